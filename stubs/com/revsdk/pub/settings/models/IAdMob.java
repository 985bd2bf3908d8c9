// Stand-in for the ad SDK com.revsdk.pub, which can't be had: the AdMob ids the app gives.
package com.revsdk.pub.settings.models;

public interface IAdMob {

    String initializeKey();

    String interstitialKey();

    String bannerKey();

    String videoRewardKey();
}
