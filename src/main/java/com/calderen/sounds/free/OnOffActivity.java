/*
 * Plays a looping sound on demand and shows an on/off state. onCreate builds the screen and forces
 * the off state. The activate and deactivate buttons swap which of two button layers is visible
 * and start or release the MediaPlayer, and the volume is pushed to the system music stream from
 * the saved "vol" preference. Pressing back while playing opens a confirmation layer: its yes
 * button clears sound_on and retries back, which then goes to Settings through RevSDK, and its no
 * button only hides the layer.
 */
package com.calderen.sounds.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.revsdk.pub.ActivityRevSDK;
import com.revsdk.pub.RevSDK;

public class OnOffActivity extends ActivityRevSDK {

    private ImageView bt_act;
    private ImageView bt_deact;
    private LinearLayout capa_activate;
    private LinearLayout capa_deactivate;
    private LinearLayout capa_emergente;
    private LinearLayout capa_on;
    private MediaPlayer player;
    private boolean sound_on;
    /**
     * The default shared preferences, the same store that Settings writes "freq" and "vol" into.
     */
    SharedPreferences prefs;
    private FrameLayout yes; //botones
    private FrameLayout no;
    private ImageView iv_state;
    private TextView text_freq;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);         // Comment to show action Bar and set theme in manifest
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_on_off);

        setBanner(R.id.hueco_banner);

        // sound_on decides whether back leaves the screen or asks for confirmation first.
        sound_on = false;

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        capa_activate = findViewById(R.id.capa_activate);
        capa_deactivate = findViewById(R.id.capa_deactivate);
        capa_on = findViewById(R.id.capa_on);

        bt_act = findViewById(R.id.iv_activ);
        bt_deact = findViewById(R.id.iv_deact);

        capa_emergente = findViewById(R.id.capa_emergente);
        // The confirmation layer stays hidden until back is pressed while sound_on is true.
        capa_emergente.setVisibility(View.GONE);

        yes   = findViewById(R.id.fr_yes);
        no    = findViewById(R.id.fr_no);

        iv_state = findViewById(R.id.iv_state);
        text_freq = findViewById(R.id.edit_freq);



        Typeface tf = Typeface.createFromAsset(getAssets(), "ChangaOne-Regular.ttf");

        // The text size is one twentieth of the screen width in pixels; for example, a screen 1080
        // px wide gives 54 px.
        text_freq.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDisplayMetrics().widthPixels/20);
        text_freq.setTypeface(tf);
        text_freq.setTextColor(Color.WHITE);


        // Running deactivate once at start sets the off image, the "0 Hrz" label and the activate
        // layer; stopPlaying does nothing here because player is still null.
        OnclickDeactivate();


        bt_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnclickActivate();
            }
        });

        bt_deact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnclickDeactivate();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sound_on is cleared first so that onBackPressed takes the navigation branch
                // instead of showing the dialog again.
                sound_on = false;
                onBackPressed();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capa_emergente.setVisibility(View.GONE);
            }
        });



    }//end onCreate




    private void OnclickActivate(){
        sound_on = true;
        start_sonido();
        iv_state.setImageResource(R.mipmap.on);
        // The label shows the saved "freq" value, or 15 if none is stored; the sound played is
        // always the same raw resource.
        text_freq.setText(prefs.getInt("freq", 15) +" Hrz");

        capa_deactivate.setVisibility(View.VISIBLE);
        capa_activate.setVisibility(View.GONE);

    }
    private void OnclickDeactivate(){
        sound_on = false;
        stopPlaying();
        iv_state.setImageResource(R.mipmap.off);
        text_freq.setText("0 Hrz");

        capa_deactivate.setVisibility(View.GONE);
        capa_activate.setVisibility(View.VISIBLE);
    }

    private void start_sonido(){

        // Releasing any earlier player first means repeated activate taps leave only one looping
        // player.
        stopPlaying();
        // If creation, volume setting or start throws, the exception is ignored and player may
        // stay null or unstarted.
        try {
            player = MediaPlayer.create(this, R.raw.fliesound);
            asigna_volumen();
            player.setLooping(true);
            player.start();
        } catch (Exception e) {
        }

    }

    private void asigna_volumen(){
        try {
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            // The stored value is passed as the music stream index, defaulting to 6 as Settings
            // does, where the seek bar limits it to 0–12; flags 0 means no system volume UI is
            // shown.
            int vol = prefs.getInt("vol", 6);
            audio.setStreamVolume(AudioManager.STREAM_MUSIC,
                    vol, // volumen de 0 a 12
                    0);// se puede utilizar FLAG_SHOW_UI para mostrar el dialogo del sistema
        } catch (Exception e) {
        }
    }

    private void stopPlaying() {
        // The null check lets this run before anything has played, and setting player to null
        // keeps later calls from touching a released player.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onBackPressed() {
        // While the sound is on, back shows the confirmation layer instead of leaving.
        if(sound_on){
            capa_emergente.setVisibility(View.VISIBLE);

        }
        else {
            RevSDK.onBackActivity(this, Settings.class, null);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // interrumpir el sonido cuando se finaliza la app
        if (player != null ) {
            // The player is stopped and released here only if it is still playing at destruction.
            if (player.isPlaying() ) {
                player.stop();
                player.release();
                player = null;
            }
        }


    }


}
