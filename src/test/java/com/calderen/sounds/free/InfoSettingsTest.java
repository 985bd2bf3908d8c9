/*
 * Robolectric tests for InfoActivity and Settings. InfoActivity runs full screen with one banner
 * view, leads on to Settings and back to MainActivity. Settings shows the stored or default
 * frequency and volume on two seek bars, stores them on OK and opens OnOffActivity. The last test
 * turns on the static GlobalSettings.ENABLE_EXTERNAL_SETTINGS switch, which gives both screens the
 * transparent theme, no banner and a plain finish on back, and it relies on the first pause to
 * turn the switch off again.
 */
package com.calderen.sounds.free;

import static com.calderen.sounds.free.MainActivityTest.assertOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.revsdk.pub.settings.GlobalSettings;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InfoSettingsTest {

    /**
     * These are the test application's default preferences, the same store that Settings reads its
     * values from and writes them to.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void infoIsFullScreenNextOpensSettingsBackOpensMain() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // FLAG_FULLSCREEN is one bit of the flags mask, so it is tested with a bitwise and, since
        // other flags may be set too.
        assertTrue((info.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // There is exactly one child: the view that setBanner added to the slot.
        assertEquals(1, ((ViewGroup) info.findViewById(R.id.hueco_banner)).getChildCount());
        info.findViewById(R.id.iv_next).performClick();
        assertOpened(info, Settings.class);
        assertEquals(0, shadowOf(info).getPendingTransitionEnterAnimationResourceId());

        // A new screen is built because the first one is already finishing after the click.
        info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        info.onBackPressed();
        assertOpened(info, MainActivity.class);
    }

    @Test
    public void settingsShowDefaultsThenStoredValuesAndBackOpensInfo() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertShows(settings, 7500, "7500 KHz", 6, "6");
        // The frequency bar runs from 0 to 15000 and the volume bar from 0 to 12, so the defaults
        // of 7500 and 6 sit at half of each.
        assertEquals(15000, bar(settings, R.id.seekBar_fr).getMax());
        assertEquals(12, bar(settings, R.id.seekBarVol).getMax());
        settings.onBackPressed();
        assertOpened(settings, InfoActivity.class);

        // commit writes at once, so the next Settings built reads 1234 and 0. A stored 0 must show
        // as 0, not fall back to the default 6.
        prefs.edit().putInt("freq", 1234).putInt("vol", 0).commit();
        assertShows(Robolectric.buildActivity(Settings.class).setup().get(), 1234, "1234 KHz", 0, "0");
    }

    @Test
    public void movedBarsUpdateLabelsAndOkStoresThemThenOpensOnOff() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // setProgress from code reports fromUser as false, so the labels checked below change only
        // if the screen updates them regardless of that flag.
        bar(settings, R.id.seekBar_fr).setProgress(120);
        bar(settings, R.id.seekBarVol).setProgress(11);
        assertShows(settings, 120, "120 KHz", 11, "11");

        settings.findViewById(R.id.iv_ok).performClick();
        assertEquals(120, prefs.getInt("freq", -1));
        assertEquals(11, prefs.getInt("vol", -1));
        assertOpened(settings, OnOffActivity.class);
    }

    @Test
    public void externalModeIsTransparentBackFinishesAndFirstPauseClearsIt() {
        for (Class<? extends Activity> screen : Arrays.asList(InfoActivity.class, Settings.class)) {
            // The switch is set on each pass, since the pause at the end of the pass turns it off.
            GlobalSettings.ENABLE_EXTERNAL_SETTINGS = true;
            Activity shown = Robolectric.buildActivity(screen).setup().get();
            assertEquals(R.style.AppTheme_Transparent, (int) shadowOf(shown).callGetThemeResId());
            assertNull(shown.findViewById(R.id.hueco_banner));
            shown.onBackPressed();
            assertTrue(shown.isFinishing());
            assertNull(shadowOf(shown).getNextStartedActivity());

            // Back only finished the first screen without pausing it, so the switch is still on
            // when this one is paused.
            ActivityController<? extends Activity> paused = Robolectric.buildActivity(screen).setup().pause();
            assertFalse(GlobalSettings.ENABLE_EXTERNAL_SETTINGS);
            assertTrue(paused.get().isFinishing());
            // With the switch off, a new screen of the same kind shows its banner again.
            assertNotNull(Robolectric.buildActivity(screen).setup().get().findViewById(R.id.hueco_banner));
        }
    }

    private static SeekBar bar(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * This checks each bar's position together with its label, so a label that lags behind its bar
     * fails.
     */
    private static void assertShows(Activity screen, int freq, String freqLabel, int vol, String volLabel) {
        assertEquals(freq, bar(screen, R.id.seekBar_fr).getProgress());
        assertEquals(freqLabel, ((TextView) screen.findViewById(R.id.tv_freque)).getText().toString());
        assertEquals(vol, bar(screen, R.id.seekBarVol).getProgress());
        assertEquals(volLabel, ((TextView) screen.findViewById(R.id.tv_volumen)).getText().toString());
    }
}
