/*
 * Live wallpaper whose engine attaches a GenricaCamera to its surface so the camera preview
 * becomes the wallpaper. The static field holds the most recent camera, so a new engine releases
 * the previous one's device before creating its own.
 */
package com.garlario.cutransparentscreen;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class TransparentWallpaperService extends WallpaperService {
    public static GenricaCamera existing;

    private class MyWallpaperEngine extends Engine {
        GenricaCamera camera;

        public void onCreate(SurfaceHolder surfaceHolder) {
            if (this.camera == null) {
                // Errors while releasing the old camera are ignored, so the new one is still
                // created.
                try {
                    if (TransparentWallpaperService.existing != null) {
                        TransparentWallpaperService.existing.destroyExisting();
                    }
                } catch (Exception e) {
                }
                this.camera = new GenricaCamera(surfaceHolder, TransparentWallpaperService.this.getBaseContext());
                existing = this.camera;
            }
            // The camera registers its callback before super.onCreate.
            super.onCreate(surfaceHolder);
        }
    }

    public WallpaperService.Engine onCreateEngine() {
        return new MyWallpaperEngine();
    }

    public void onCreate() {
        super.onCreate();
    }

    public void onDestroy() {
        super.onDestroy();
    }
}
