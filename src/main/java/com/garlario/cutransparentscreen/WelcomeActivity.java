/*
 * Shows the welcome layout and puts up the system camera prompt as soon as it is created. The
 * set_wallpaper button then hands the system an intent that names this app's wallpaper service, so
 * the user lands directly on that wallpaper's preview.
 */
package com.garlario.cutransparentscreen;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Asks for the camera that the wallpaper shows, and opens the system's live-wallpaper preview of
 * TransparentWallpaperService.
 */
public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
        // Request code 0 is not read anywhere in this class.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);

        findViewById(R.id.set_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                // Without this component extra, the system would have no wallpaper named to
                // preview.
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(WelcomeActivity.this, TransparentWallpaperService.class));
                startActivity(intent);
            }
        });
    }
}
