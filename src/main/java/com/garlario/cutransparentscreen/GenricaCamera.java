/*
 * Connects a back-facing camera to a SurfaceHolder and runs the preview from the surface's
 * lifecycle callbacks. surfaceCreated opens the camera, rotates it 90 degrees and starts the
 * preview. surfaceChanged stops the preview, sets the largest supported preview size that fits the
 * new surface, and restarts it. surfaceDestroyed releases the camera through destroyExisting. The
 * preview flag is static, so every instance shares it.
 */
package com.garlario.cutransparentscreen;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.widget.Toast;

public class GenricaCamera implements Callback {
    private Camera cameraDevice = null;
    private SurfaceHolder cameraSurfaceHolder = null;
    /**
     * Shared by all instances, so destroyExisting on any one of them clears it for the others.
     */
    private static boolean isPreviewRunning;

    // Largest supported preview size that fits within the given bounds
    private static Size getBestPreviewSize(int cWidth, int cHeight, Parameters parameters) {
        Size ret = null;
        for (Size s : parameters.getSupportedPreviewSizes()) {
            // For bounds 1080x1920, a 1920x1080 size is too wide, while 1280x720 (921600 pixels)
            // beats 640x480. The method returns null if no size fits or the list is empty.
            if (s.width <= cWidth && s.height <= cHeight && (ret == null || s.width * s.height > ret.width * ret.height)) {
                ret = s;
            }
        }
        return ret;
    }

    public void destroyExisting() {
        if (this.cameraDevice != null) {
            this.cameraDevice.stopPreview();
            this.cameraDevice.setPreviewCallback(null);
            this.cameraDevice.release();
            // Setting this to null makes a later surfaceCreated open a fresh camera instead of
            // using the released one.
            this.cameraDevice = null;
        }
        isPreviewRunning = false;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (this.cameraDevice != null) {
            // The preview is stopped before its size is changed, and started again afterwards.
            if (isPreviewRunning) {
                this.cameraDevice.stopPreview();
            }
            Parameters parameters = this.cameraDevice.getParameters();
            Size size = getBestPreviewSize(width, height, parameters);
            // If no size fits, the camera keeps its current preview size.
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            this.cameraDevice.setParameters(parameters);
            this.cameraDevice.startPreview();
            isPreviewRunning = true;
        }
    }

    public GenricaCamera(SurfaceHolder surfaceHolder, Context c) {
        context = c;
        this.cameraSurfaceHolder = surfaceHolder;
        // Sets the holder type before registering this object for surface callbacks.
        this.cameraSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        this.cameraSurfaceHolder.addCallback(this);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // A camera that is still open is reused, and only its preview is started again.
            if (this.cameraDevice == null) {
                this.cameraDevice = Camera.open();
                this.cameraDevice.setDisplayOrientation(90);
                this.cameraDevice.setPreviewDisplay(this.cameraSurfaceHolder);
            }
            this.cameraDevice.startPreview();
            isPreviewRunning = true;
        } catch (Exception e) {
        	Toast.makeText(context, "Can't create preview!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        if (this.cameraDevice != null) {
            destroyExisting();
        }
    }

    private Context context;
}
