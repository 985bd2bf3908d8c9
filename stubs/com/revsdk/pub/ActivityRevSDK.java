// Stand-in for the ad SDK com.revsdk.pub, which can't be had: a plain Activity whose banner is a
// placeholder labelled with the banner key that the app handed to RevSDK.init.
package com.revsdk.pub;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

public class ActivityRevSDK extends Activity {

    public void setBanner(int id) {
        TextView banner = new TextView(this);
        banner.setText(RevSDK.adMob == null ? null : RevSDK.adMob.bannerKey());
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setTextColor(Color.BLACK);
        ((ViewGroup) findViewById(id)).addView(banner);
    }
}
