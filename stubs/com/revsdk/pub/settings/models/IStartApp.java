// Stand-in for the ad SDK com.revsdk.pub, which can't be had: the StartApp ids the app gives.
package com.revsdk.pub.settings.models;

public interface IStartApp {

    String developerID();

    String appID();
}
