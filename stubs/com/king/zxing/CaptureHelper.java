// Stand-in for zxing-lite 1.x (com.king.zxing): shows the back camera (android.hardware.Camera)
// in the SurfaceView, decodes preview frames with the served zxing core on a worker thread and
// hands the text to the OnCaptureCallback, with optional beep and vibration. A tap asks for
// autofocus; the torch view toggles the flash. When the callback returns true, scanning pauses
// until restartPreviewAndDecode; otherwise it goes on.
package com.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CaptureHelper implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "CaptureHelper";
    private final Activity activity;
    private final SurfaceView surfaceView;
    private final View torch;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final MultiFormatReader reader = new MultiFormatReader();
    private OnCaptureCallback callback;
    private Camera camera;
    private ToneGenerator tone;
    private boolean beep, vibrate, hasSurface, resumed, paused;

    /**
     * viewfinderView is not used here.
     */
    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.torch = ivTorch;
        if (torch != null) torch.setOnClickListener(v -> toggleTorch());
    }

    public void playBeep(boolean playBeep) {
        beep = playBeep;
    }

    public void vibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setOnCaptureCallback(OnCaptureCallback callback) {
        this.callback = callback;
    }

    public void onCreate() {
        surfaceView.getHolder().addCallback(this);
    }

    public void onResume() {
        resumed = true;
        if (hasSurface) openCamera();
    }

    public void onPause() {
        resumed = false;
        closeCamera();
    }

    public void onDestroy() {
        closeCamera();
        decoder.shutdownNow();
        if (tone != null) tone.release();
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (camera == null || event.getActionMasked() != MotionEvent.ACTION_UP) return false;
        try {
            camera.autoFocus(null);
        } catch (RuntimeException e) {
            Log.w(TAG, "autofocus", e);
        }
        return true;
    }

    public void restartPreviewAndDecode() {
        paused = false;
        requestFrame();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (resumed) openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        closeCamera();
    }

    private void openCamera() {
        if (camera != null) return;
        try {
            camera = Camera.open();
            if (camera == null) return;
            Camera.Parameters p = camera.getParameters();
            List<String> modes = p.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(p);
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            requestFrame();
        } catch (RuntimeException | IOException e) {
            Log.w(TAG, "camera unavailable", e);
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    private void requestFrame() {
        if (camera != null && !paused) camera.setOneShotPreviewCallback(this);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        Camera.Size size = cam.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        decoder.execute(() -> {
            String text = decode(data, w, h);
            main.post(() -> {
                if (text != null) deliver(text);
                else requestFrame();
            });
        });
    }

    private String decode(byte[] yuv, int w, int h) {
        try {
            // The whole preview frame is decoded here, while the library decodes only the part
            // under the viewfinder's frame.
            Result r = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(yuv, w, h, 0, 0, w, h, false))));
            return r.getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void deliver(String text) {
        if (decoder.isShutdown()) return;
        paused = true;
        try {
            if (beep) {
                if (tone == null) tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
                tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            }
            if (vibrate) ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        } catch (RuntimeException e) {
            Log.w(TAG, "beep/vibrate", e);
        }
        // When the callback is missing or returns false, scanning simply restarts here. In that
        // case the library instead sets RESULT_OK with the scanned text on the activity and
        // finishes it.
        if (callback == null || !callback.onResultCallback(text)) restartPreviewAndDecode();
    }

    private void toggleTorch() {
        if (camera == null) return;
        try {
            Camera.Parameters p = camera.getParameters();
            boolean on = !Camera.Parameters.FLASH_MODE_TORCH.equals(p.getFlashMode());
            p.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(p);
            torch.setSelected(on);
        } catch (RuntimeException e) {
            Log.w(TAG, "torch", e);
        }
    }
}
