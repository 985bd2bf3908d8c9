/*
 * Supplies the StartApp and AdMob identifiers that the RevSDK ad interfaces ask for, each returned
 * as a fixed string from an overridden method.
 */
package com.calderen.sounds.free;

import com.revsdk.pub.settings.models.IAdMob;
import com.revsdk.pub.settings.models.IStartApp;

public class Claves implements IStartApp, IAdMob {

    /** StartApp */
    @Override public String developerID() { return "YOUR_STARTAPP_DEVELOPER_ID"; }
    @Override public String appID() { return "YOUR_STARTAPP_APP_ID"; }

    /** AdMob*/
    @Override public String initializeKey() { return "YOUR_ADMOB_APP_ID"; }
    @Override public String interstitialKey() { return "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"; }
    @Override public String bannerKey() { return "YOUR_ADMOB_BANNER_UNIT_ID"; }
    @Override public String videoRewardKey() { return "YOUR_ADMOB_REWARDED_UNIT_ID"; }


}
