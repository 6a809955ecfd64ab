/*
 * Drives TransparentWallpaperService's engine through the surface callbacks the system would make,
 * and inspects the camera with Robolectric's ShadowCamera. GenricaCamera's private fields are read
 * by reflection. Each test reads the camera's owner back from the static
 * TransparentWallpaperService.existing.
 */
package com.garlario.cutransparentscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class TransparentWallpaperServiceTest {
    /**
     * Robolectric creates the service and runs its onCreate, and JUnit builds a new instance for
     * each test.
     */
    private final TransparentWallpaperService service = Robolectric.setupService(TransparentWallpaperService.class);

    /** Starts an engine on a surface and tells it, as the system does, that the surface was created. */
    private SurfaceHolder startEngineWithSurface() {
        SurfaceHolder holder = new SurfaceView(service).getHolder();
        service.onCreateEngine().onCreate(holder);
        // The engine's onCreate is expected to fill the static existing. surfaceCreated is the
        // call that opens the camera and starts the preview.
        TransparentWallpaperService.existing.surfaceCreated(holder);
        return holder;
    }

    /**
     * cameraDevice is private, so reflection fetches the Camera that shadowOf needs.
     */
    private static Camera cameraOf(GenricaCamera genricaCamera) throws Exception {
        Field field = GenricaCamera.class.getDeclaredField("cameraDevice");
        field.setAccessible(true);
        return (Camera) field.get(genricaCamera);
    }

    @Test
    public void previewsCameraOnSurfaceAndReleasesItWhenSurfaceGoes() throws Exception {
        SurfaceHolder holder = startEngineWithSurface();
        GenricaCamera genricaCamera = TransparentWallpaperService.existing;
        Camera camera = cameraOf(genricaCamera);
        ShadowCamera shadow = shadowOf(camera);
        assertEquals(90, shadow.getDisplayOrientation());
        assertSame(holder, shadow.getPreviewDisplay());
        assertTrue(shadow.isPreviewing());
        // so that surfaceChanged stops the preview before it sets the preview size
        Field running = GenricaCamera.class.getDeclaredField("isPreviewRunning");
        running.setAccessible(true);
        // The field is read with a null target, so it is static.
        assertTrue(running.getBoolean(null));

        // Shrinking the preview size to 100x100 first means the 640 check below proves that
        // surfaceChanged chose a new size.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(100, 100);
        camera.setParameters(parameters);
        // 320x240 and 640x480 both fit
        genricaCamera.surfaceChanged(holder, PixelFormat.RGBX_8888, 700, 500);
        // On a 700x500 surface, 640x480 is the larger of the sizes that fit, so it wins over
        // 320x240.
        assertEquals(640, camera.getParameters().getPreviewSize().width);
        assertTrue(shadow.isPreviewing());

        genricaCamera.surfaceDestroyed(holder);
        assertTrue(shadow.isReleased());
    }

    @Test
    public void surfaceSmallerThanEverySizeKeepsCurrentPreviewSize() throws Exception {
        SurfaceHolder holder = startEngineWithSurface();
        Camera camera = cameraOf(TransparentWallpaperService.existing);

        // At 300x200 neither 320x240 nor 640x480 fits, so the 640x480 set up earlier is kept.
        TransparentWallpaperService.existing.surfaceChanged(holder, PixelFormat.RGBX_8888, 300, 200);
        assertEquals(640, camera.getParameters().getPreviewSize().width);
        assertEquals(480, camera.getParameters().getPreviewSize().height);
    }

    @Test
    public void newEngineReleasesPreviousEnginesCamera() throws Exception {
        startEngineWithSurface();
        Camera first = cameraOf(TransparentWallpaperService.existing);

        // The second engine replaces existing, and its setup releases the first engine's camera.
        startEngineWithSurface();
        assertTrue(shadowOf(first).isReleased());
        assertFalse(shadowOf(cameraOf(TransparentWallpaperService.existing)).isReleased());
    }
}
