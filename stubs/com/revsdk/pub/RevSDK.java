// Stand-in for the ad SDK com.revsdk.pub, which can't be had: it keeps the app's ad keys and moves
// back between screens. No ad service is reached.
package com.revsdk.pub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.revsdk.pub.settings.models.IAdMob;
import com.revsdk.pub.settings.models.IStartApp;

public class RevSDK {

    static IStartApp startApp;
    static IAdMob adMob;

    public static void init(IStartApp startAppKeys, IAdMob adMobKeys) {
        startApp = startAppKeys;
        adMob = adMobKeys;
    }

    public static void onBackActivity(Activity activity, Class<?> target, Bundle extras) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
