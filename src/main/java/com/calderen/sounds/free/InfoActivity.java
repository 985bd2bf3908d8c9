/*
 * Shows the info screen with a banner and a next button that moves on to Settings with no
 * transition animation. When the static GlobalSettings.ENABLE_EXTERNAL_SETTINGS flag is set, it
 * instead takes a transparent theme, loads no layout, and closes itself on its first pause. Back
 * goes to MainActivity through RevSDK.onBackActivity in normal mode, or simply finishes in
 * external-settings mode.
 */
package com.calderen.sounds.free;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.revsdk.pub.ActivityRevSDK;
import com.revsdk.pub.RevSDK;
import com.revsdk.pub.settings.GlobalSettings;

public class InfoActivity extends ActivityRevSDK {

    private ImageView bt_next;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if(!GlobalSettings.ENABLE_EXTERNAL_SETTINGS){
            // requestWindowFeature must run before setContentView, or Android throws when the
            // window feature is requested.
            requestWindowFeature(Window.FEATURE_NO_TITLE);         // Comment to show action Bar and set theme in manifest
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            setContentView(R.layout.activity_info);
            setBanner(R.id.hueco_banner);

            //Configuro la acción para el boton bt_next
            bt_next = findViewById(R.id.iv_next);
            bt_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setClick();

                }
            });


        }else{
            // In this mode no content view or listener is set, so the activity lives only until
            // onPause finishes it.
            setTheme(R.style.AppTheme_Transparent);
        }

    }

    //config. de click de botón bt_next
    public void setClick() {

        //cambio a siguiente actividad
        startActivity(new Intent(this, Settings.class));
        //no quiero animacion:
        overridePendingTransition( 0, 0);
        // Finishing takes this screen off the stack, and Settings' own back handler names
        // InfoActivity as its target.
        finish();

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);



    }



    @Override
    public void onBackPressed() {

        if(!GlobalSettings.ENABLE_EXTERNAL_SETTINGS){
            RevSDK.onBackActivity(this, MainActivity.class, null);

        }else{
            finish();
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        // The flag is shared and static, so it is cleared before finishing; the next opening of
        // this screen or Settings then builds the normal layout.
        if(GlobalSettings.ENABLE_EXTERNAL_SETTINGS){
            GlobalSettings.ENABLE_EXTERNAL_SETTINGS = false;
            finish();
        }
    }




}//end de class
