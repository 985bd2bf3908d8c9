/*
 * Robolectric tests that start the app as the launcher does. They check the launch screen's banner
 * and its move to InfoActivity, that back there just finishes it, and that the manifest both
 * declares and requests the app's C2D_MESSAGE permission. assertOpened, which the other screen
 * tests share, checks that a move started the expected screen and finished the one it left.
 */
package com.calderen.sounds.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app started as its users start it: the launcher intent from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsMainWithBannerAndOpensInfo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launcher entry rather than from MainActivity.class,
        // so the test follows whichever activity the launcher would start.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

        ViewGroup banner = main.findViewById(R.id.hueco_banner);
        // The banner's first child carries the key that RevSDK.init received, so this passes only
        // if the screen hands over Claves before it calls setBanner.
        assertEquals(new Claves().bannerKey(), ((TextView) banner.getChildAt(0)).getText().toString());

        main.findViewById(R.id.iv_next).performClick();
        assertOpened(main, InfoActivity.class);
    }

    /** Every move between the app's screens opens the next one and closes the one it leaves. */
    static void assertOpened(Activity from, Class<?> to) {
        // getNextStartedActivity takes the oldest started intent off the queue, so each call sees
        // the next one.
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void backOnMainLeavesTheApp() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void manifestDeclaresAndUsesTheAppPermission() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // getPermissionInfo throws when the permission is not declared, which fails the test
        // through the throws clause.
        assertNotNull(pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0));
        PackageInfo info = pm.getPackageInfo("com.calderen.sounds.free", PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
    }
}
