/*
 * Robolectric tests for OnOffActivity, which loops the fliesound raw sound at a frequency and
 * volume taken from preferences. Every MediaPlayer the screen creates is collected, so a test can
 * check that the newest one plays in a loop and that all of them end released. The tests also
 * follow the back key: while the sound plays, back first shows a yes/no layer, and otherwise it
 * goes straight to Settings.
 */
package com.calderen.sounds.free;

import static com.calderen.sounds.free.MainActivityTest.assertOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class OnOffActivityTest {

    /**
     * The create listener in open fills this list, oldest first.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<OnOffActivity> controller;
    private OnOffActivity screen;

    @Before
    public void open() {
        // ShadowMediaPlayer plays only sources it has MediaInfo for. This one lasts 1000 ms and
        // prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                "android.resource://com.calderen.sounds.free/" + R.raw.fliesound), new MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        controller = Robolectric.buildActivity(OnOffActivity.class).setup();
        screen = controller.get();
    }

    @Test
    public void activateLoopsTheSoundAtDefaultsThenStoredValuesAndDeactivateReleasesEveryPlayer() {
        assertOff();
        // With nothing stored, activation uses frequency 15 and volume 6.
        assertOn(15, 6);
        screen.findViewById(R.id.iv_deact).performClick();
        // Every player, not just the last, must be released, so deactivation leaves none behind.
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
        assertOff();

        // These values are stored after the screen was created, so the next activation passing
        // shows that the screen reads preferences when activated, not only at create.
        PreferenceManager.getDefaultSharedPreferences(screen).edit().putInt("freq", 300).putInt("vol", 11).commit();
        assertOn(300, 11);
        // Tearing the screen down while it is on must also release the playing player.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(lastPlayer()).getState());
    }

    @Test
    public void backWhileOnAsksFirstNoStaysYesLeavesToSettings() {
        assertOn(15, 6);
        screen.onBackPressed();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.capa_emergente).getVisibility());
        // The first back while on only asks, and nothing is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.fr_no).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.capa_emergente).getVisibility());
        // No closes the layer and leaves the sound playing.
        assertTrue(lastPlayer().isPlaying());
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        screen.findViewById(R.id.fr_yes).performClick();
        assertOpened(screen, Settings.class);
    }

    @Test
    public void backWhileOffLeavesToSettings() {
        screen.onBackPressed();
        assertOpened(screen, Settings.class);
    }

    private void assertOn(int freq, int vol) {
        screen.findViewById(R.id.iv_activ).performClick();
        MediaPlayer player = lastPlayer();
        assertTrue(player.isLooping() && player.isPlaying());
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(vol, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The label is the frequency followed by " Hrz", such as "15 Hrz" for the defaults.
        assertState(freq + " Hrz", R.mipmap.on, View.GONE, View.VISIBLE);
    }

    private MediaPlayer lastPlayer() {
        // This is the player made by the latest activation; with none created, it throws.
        return players.get(players.size() - 1);
    }

    private void assertOff() {
        assertState("0 Hrz", R.mipmap.off, View.VISIBLE, View.GONE);
        assertEquals(View.GONE, screen.findViewById(R.id.capa_emergente).getVisibility());
    }

    private void assertState(String label, int image, int activate, int deactivate) {
        assertEquals(label, ((TextView) screen.findViewById(R.id.edit_freq)).getText().toString());
        ImageView state = screen.findViewById(R.id.iv_state);
        // getCreatedFromResId tells which mipmap the shown drawable came from.
        assertEquals(image, shadowOf(state.getDrawable()).getCreatedFromResId());
        assertEquals(activate, screen.findViewById(R.id.capa_activate).getVisibility());
        assertEquals(deactivate, screen.findViewById(R.id.capa_deactivate).getVisibility());
    }
}
