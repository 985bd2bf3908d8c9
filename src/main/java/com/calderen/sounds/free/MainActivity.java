/*
 * Launch screen: hands the ad keys to RevSDK, runs full screen without a title bar, fills the
 * banner slot and, when the next image is tapped, opens InfoActivity without animation and closes
 * itself.
 */
package com.calderen.sounds.free;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.revsdk.pub.ActivityRevSDK;
import com.revsdk.pub.RevSDK;

public class MainActivity extends ActivityRevSDK {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Las claves de anuncios llegan al SDK antes del primer banner
        Claves claves = new Claves();
        RevSDK.init(claves, claves);

        // Android accepts a window feature request only before content is set, so this call must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        // This must follow setContentView, since the slot it fills is looked up in the inflated
        // layout.
        setBanner(R.id.hueco_banner);

        findViewById(R.id.iv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //cambio a siguiente actividad, sin animacion
                startActivity(new Intent(MainActivity.this, InfoActivity.class));
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }
}
