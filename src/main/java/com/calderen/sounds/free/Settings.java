/*
 * Lets the user pick a frequency value (0–15000) and a volume (0–12) with two seek bars and shows
 * each value live. On OK it commits both to the default SharedPreferences under "freq" and "vol",
 * then replaces itself with OnOffActivity. The fields freq and vol are the working copy: they are
 * loaded from prefs at startup and overwritten by the seek bar listeners, so OK saves whatever the
 * bars last reported. Like InfoActivity, it builds no layout when
 * GlobalSettings.ENABLE_EXTERNAL_SETTINGS is set and finishes on its first pause after clearing
 * the flag; back goes to InfoActivity through RevSDK.
 */
package com.calderen.sounds.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.revsdk.pub.ActivityRevSDK;
import com.revsdk.pub.RevSDK;
import com.revsdk.pub.settings.GlobalSettings;

public class Settings extends ActivityRevSDK {


    SharedPreferences prefs;
    /**
     * The working values are written by the seek bar listeners and by the startup load, and read
     * when OK is pressed.
     */
    int freq;
    int vol;
    private ImageView bt_ok;
    private TextView text_freq;
    private TextView text_vol;
    int frequency;
    int volume;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(!GlobalSettings.ENABLE_EXTERNAL_SETTINGS){
            requestWindowFeature(Window.FEATURE_NO_TITLE);         // Comment to show action Bar and set theme in manifest
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            setContentView(R.layout.activity_settings);
            setBanner(R.id.hueco_banner);

            prefs   = PreferenceManager.getDefaultSharedPreferences(this);



            text_freq = findViewById(R.id.tv_freque);
            text_vol = findViewById(R.id.tv_volumen);

            Typeface tf = Typeface.createFromAsset(getAssets(), "ChangaOne-Regular.ttf");
            // The frequency label is one twentieth of the screen width and the volume label one
            // eighteenth; on a screen 1080 px wide that gives 54 px and 60 px.
            text_freq.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDisplayMetrics().widthPixels/20);
            text_freq.setTypeface(tf);
            text_freq.setTextColor(Color.WHITE);
            //////////////
            text_vol.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDisplayMetrics().widthPixels/18);
            text_vol.setTypeface(tf);
            text_vol.setTextColor(Color.WHITE);


            SeekBar simpleSeekBar_freq = findViewById(R.id.seekBar_fr);
            // Context.getColor(int) requires API level 23.
            simpleSeekBar_freq.setBackgroundColor(getColor(R.color.colorFondo));
            // Definimos valor Maximo
            simpleSeekBar_freq.setMax(15000);

            // perform seek bar change listener event used for getting the progress value
            simpleSeekBar_freq.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                int progressChangedValue_freq = 0;

                // This fires for user drags and also for the setProgress call below, so the label
                // and freq follow the bar in both cases.
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    progressChangedValue_freq = progress;
                    text_freq.setText(progressChangedValue_freq + " KHz");
                    freq = progressChangedValue_freq;}

                public void onStartTrackingTouch(SeekBar seekBar) {}
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });

            SeekBar simpleSeekBarVol = findViewById(R.id.seekBarVol);
            simpleSeekBarVol.setBackgroundColor(getColor(R.color.colorFondo));
            // A maximum of 12 keeps vol within the range that OnOffActivity passes to
            // setStreamVolume.
            simpleSeekBarVol.setMax(12); // Definimos valor Maximo

            simpleSeekBarVol.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                int progressChangedValue_vol = 0;

                // This mirrors the frequency listener: the label and vol follow every progress
                // change.
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    progressChangedValue_vol = progress;
                    text_vol.setText(String.valueOf(progressChangedValue_vol));
                    vol = progressChangedValue_vol;

                }

                public void onStartTrackingTouch(SeekBar seekBar) {}
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });


            //Recuperar información de SHAREDPREFS freq con default 7500hz / vol con default 6
            freq = prefs.getInt("freq", 7500);
            // The listeners are attached before these values are applied, so a changing
            // setProgress refreshes the fields and labels through them.
            vol  = prefs.getInt("vol", 6);

            //ASIGNAR los valores recuperados
            simpleSeekBar_freq.setProgress(freq);
            simpleSeekBarVol.setProgress(vol);

            //MUESTRO los valores recuperados
            text_freq.setText((String.valueOf(freq) + " KHz"));
            // setProgress does not notify the listener when the value equals the bar's current
            // progress (for example a saved volume of 0), so both labels are set directly here.
            text_vol.setText(String.valueOf(vol));


            // configurar boton
            bt_ok = findViewById(R.id.iv_ok);
            bt_ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //Guardar los datos preferencias freq y vol en el dispositivo
                    prefs.edit().putInt("freq", freq).commit();
                    // Each commit writes synchronously on the UI thread before the screen changes,
                    // so OnOffActivity reads the new values when it starts.
                    prefs.edit().putInt("vol", vol).commit();

                    //cambio a siguiente actividad
                    startActivity(new Intent(Settings.this, OnOffActivity.class));
                    //no quiero animacion:
                    overridePendingTransition( 0, 0);
                    // Finishing removes Settings from the stack; OnOffActivity's back handler
                    // names Settings as its target.
                    finish();
                }
            });
        }else{
            // In external-settings mode nothing is inflated, and the activity lasts only until
            // onPause finishes it.
            setTheme(R.style.AppTheme_Transparent);
        }


    }


    @Override
    public void onBackPressed() {

        if(!GlobalSettings.ENABLE_EXTERNAL_SETTINGS){
            RevSDK.onBackActivity(this, InfoActivity.class, null);
        }else{
            finish();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(GlobalSettings.ENABLE_EXTERNAL_SETTINGS){
            // The static flag is cleared before finishing so that the next opening builds the
            // normal layout.
            GlobalSettings.ENABLE_EXTERNAL_SETTINGS = false;
            finish();
        }
    }

}//end de class
