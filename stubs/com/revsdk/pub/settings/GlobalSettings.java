// Stand-in for the ad SDK com.revsdk.pub, which can't be had: the external settings switch.
package com.revsdk.pub.settings;

public class GlobalSettings {

    public static boolean ENABLE_EXTERNAL_SETTINGS = false;
}
