/*
 * Wraps one android.hardware.Camera. open picks the back camera and its display rotation.
 * startPreview picks preview and picture sizes for this view and starts the preview once the
 * surface exists. surfaceReady and previewing track the surface and preview state; focus and
 * takePicture need previewing, and the surface callbacks restart or stop the preview. release
 * frees the camera, and open can then be called again.
 */
package com.dalrolor.zhaoyu.camer.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/** Preview of the back camera on a SurfaceView; a tap focuses, takePicture hands back the upright photo. */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    /**
     * Degrees from the sensor to the display orientation; it sets the preview's orientation and
     * turns taken photos upright.
     */
    private int rotation;
    private boolean surfaceReady, previewing;

    public interface OnPictureListener {
        void onPicture(Bitmap bitmap);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        setOnClickListener(v -> focus());
    }

    /** Opens the first back camera; false when the device has none or it cannot be opened. */
    public boolean open() {
        // Already open: nothing to do, so repeated calls are harmless.
        if (camera != null) return true;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing != Camera.CameraInfo.CAMERA_FACING_BACK) continue;
            try {
                camera = Camera.open(i);
            } catch (RuntimeException e) {
                return false;
            }
            int degrees = 90 * ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            // Example: a sensor at 90 with the display at ROTATION_90 (90 degrees) gives 0; the
            // same sensor with an upright display gives 90.
            rotation = (info.orientation - degrees + 360) % 360;
            camera.setDisplayOrientation(rotation);
            // With no surface yet, surfaceChanged starts the preview later.
            if (surfaceReady) startPreview();
            return true;
        }
        // No back camera was found.
        return false;
    }

    public void release() {
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        camera = null;
        // Cleared so focus and takePicture refuse until a new preview runs.
        previewing = false;
    }

    public void focus() {
        if (!previewing) return;
        try {
            // A null callback: focus runs without reporting its result.
            camera.autoFocus(null);
        } catch (RuntimeException ignored) {
            // focus mode without auto focus
        }
    }

    /** Turns the torch on or off; returns whether it is on now. */
    public boolean switchFlashLight() {
        if (camera == null) return false;
        Camera.Parameters p = camera.getParameters();
        List<String> modes = p.getSupportedFlashModes();
        // Devices without torch support keep the flash off and report false.
        if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) return false;
        boolean on = !Camera.Parameters.FLASH_MODE_TORCH.equals(p.getFlashMode());
        p.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(p);
        return on;
    }

    /** Takes a photo; false while no preview runs. A photo that cannot be decoded arrives as null and the preview restarts. */
    public boolean takePicture(OnPictureListener listener) {
        if (!previewing) return false;
        // Cleared at once so a second tap cannot start another capture while this one runs.
        previewing = false;
        camera.takePicture(null, null, (data, c) -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                // For undecodable data the preview runs again, and the listener still gets null.
                startPreview();
            } else if (rotation != 0) {
                Matrix m = new Matrix();
                m.postRotate(rotation);
                // Rotated by the display rotation so the photo stands like the preview did.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            }
            listener.onPicture(bitmap);
        });
        return true;
    }

    private void startPreview() {
        Camera.Parameters p = camera.getParameters();
        // sizes are in sensor orientation, the view in display orientation
        float ratio = rotation % 180 == 0 ? (float) getWidth() / getHeight() : (float) getHeight() / getWidth();
        Camera.Size preview = best(p.getSupportedPreviewSizes(), ratio, 1920);
        p.setPreviewSize(preview.width, preview.height);
        // The picture size follows the chosen preview's aspect, capped at 2560 px per side, so the
        // photo frames what the preview showed.
        Camera.Size picture = best(p.getSupportedPictureSizes(), (float) preview.width / preview.height, 2560);
        p.setPictureSize(picture.width, picture.height);
        if (p.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        camera.setParameters(p);
        try {
            camera.setPreviewDisplay(getHolder());
        } catch (IOException e) {
            // Without a display the preview is not started, and previewing stays false.
            return;
        }
        camera.startPreview();
        previewing = true;
    }

    /** The size nearest the ratio, the larger one on a tie, no side longer than max. */
    private static Camera.Size best(List<Camera.Size> sizes, float ratio, int max) {
        Camera.Size best = sizes.get(0);
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size s : sizes) {
            if (Math.max(s.width, s.height) > max) continue;
            float diff = Math.abs((float) s.width / s.height - ratio);
            // A ratio more than 0.01 closer wins outright; within 0.01, the larger area wins.
            // Example: for 1.78, 1920 × 1080 beats 1280 × 720 and 1440 × 1080 (1.33). If every
            // size is over max, the first listed one is returned.
            if (diff < bestDiff - 0.01f || (diff < bestDiff + 0.01f && s.width * s.height > best.width * best.height)) {
                best = s;
                bestDiff = Math.min(diff, bestDiff);
            }
        }
        return best;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null) return;
        camera.stopPreview();
        // The view size may have changed, so sizes are picked again for the new preview.
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera stays open; previewing resumes when a new surface reports its size.
        surfaceReady = false;
        previewing = false;
        if (camera != null) camera.stopPreview();
    }
}
