/*
 * Builds WelcomeActivity through its full lifecycle under Robolectric. It checks the permission
 * request and the intent the button sends, using the shadow's record of started intents rather
 * than launching anything.
 */
package com.garlario.cutransparentscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void asksForCameraAndButtonOpensWallpaperPreview() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // This holds the latest requestPermissions call, so an array of just CAMERA shows nothing
        // else was asked for.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(welcome).getLastRequestedPermission().requestedPermissions);

        welcome.findViewById(R.id.set_wallpaper).performClick();
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        ComponentName wallpaper = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        // ComponentName equality compares package and class.
        assertEquals(new ComponentName(welcome, TransparentWallpaperService.class), wallpaper);
    }
}
