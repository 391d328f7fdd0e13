// Stand-in for Qiniu short-video PLShortVideoRecorder. Camera, encoder and renderer are not available
// here, so no frames are captured: the recorder keeps its settings and runs the section clock,
// calling the state listener (on the main thread) in the order a real recording would.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PLShortVideoRecorder {
    private static final long TICK_MS = 100;
    private final Handler main = new Handler(Looper.getMainLooper());
    private PLRecordStateListener listener;
    private PLCameraSetting cameraSetting;
    private PLRecordSetting recordSetting;
    private double speed = 1.0;
    private boolean prepared, ready, recording;
    private long totalMs, sectionMs, sectionStart;
    private int sections;
    private final ArrayList<Long> sectionDurations = new ArrayList<>();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!recording) return;
            sectionMs = (long) ((SystemClock.uptimeMillis() - sectionStart) / speed);
            if (listener != null) listener.onSectionRecording(sectionMs, totalMs + sectionMs, sections + 1);
            if (totalMs + sectionMs >= maxMs()) stopSection();
            else main.postDelayed(this, TICK_MS);
        }
    };

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.listener = listener;
    }

    public void prepare(GLSurfaceView preview, PLCameraSetting camera, PLMicrophoneSetting microphone,
                        PLVideoEncodeSetting videoEncode, PLAudioEncodeSetting audioEncode,
                        PLFaceBeautySetting faceBeauty, PLRecordSetting record) {
        cameraSetting = camera != null ? camera : new PLCameraSetting();
        recordSetting = record != null ? record : new PLRecordSetting();
        prepared = true;
    }

    public void setRecordSpeed(double speed) {
        if (speed > 0) this.speed = speed;
    }

    /**
     * Only the stored facing flips here; the real recorder also moves the preview to the other
     * camera.
     */
    public void switchCamera() {
        if (cameraSetting == null) return;
        cameraSetting.setCameraId(cameraSetting.getCameraId() == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
                ? PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK : PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
    }

    /** Starts a section once ready; it runs until the maximum duration or pause(). */
    public boolean beginSection() {
        if (!ready || recording || totalMs >= maxMs()) return false;
        recording = true;
        sectionMs = 0;
        sectionStart = SystemClock.uptimeMillis();
        main.post(() -> {
            if (listener != null) listener.onRecordStarted();
        });
        main.postDelayed(tick, TICK_MS);
        return true;
    }

    /** The preview "opens" here, as the camera would: onReady follows. */
    public void resume() {
        if (!prepared || ready) return;
        ready = true;
        main.post(() -> {
            if (ready && listener != null) listener.onReady();
        });
    }

    public void pause() {
        if (recording) stopSection();
        ready = false;
    }

    /**
     * Only the flags, the pending posts and the listener are cleared here; the real recorder also
     * releases its camera and encoder.
     */
    public void destroy() {
        recording = false;
        ready = false;
        prepared = false;
        main.removeCallbacksAndMessages(null);
        listener = null;
    }

    // endSection, deleteLastSection and concatSections added for StartCameraVideoActivity.
    public boolean endSection() {
        if (!recording) return false;
        stopSection();
        return true;
    }

    /**
     * Only the duration bookkeeping is undone here; the real recorder also drops the recorded
     * video of that section.
     */
    public boolean deleteLastSection() {
        if (recording || sectionDurations.isEmpty()) return false;
        long last = sectionDurations.remove(sectionDurations.size() - 1);
        totalMs -= last;
        sections--;
        if (listener != null) listener.onSectionDecreased(totalMs, last, sections);
        return true;
    }

    /** No frames were captured, so the joined file at the record setting's path holds only the section
     *  lengths; onSaveVideoFailed(-1) when there is no section or the file cannot be written. */
    public void concatSections(PLVideoSaveListener l) {
        final String path = recordSetting == null ? null : recordSetting.getVideoFilepath();
        final int count = sections;
        final StringBuilder lengths = new StringBuilder();
        for (long ms : sectionDurations) lengths.append("section ").append(ms).append(" ms\n");
        new Thread(() -> {
            try {
                if (count == 0 || path == null) throw new IOException("nothing recorded");
                File out = new File(path);
                if (out.getParentFile() != null) out.getParentFile().mkdirs();
                try (FileOutputStream os = new FileOutputStream(out)) {
                    os.write(lengths.toString().getBytes("UTF-8"));
                }
                l.onProgressUpdate(1f);
                l.onSaveVideoSuccess(path);
            } catch (IOException e) {
                l.onSaveVideoFailed(-1);
            }
        }, "PLShortVideo").start();
    }

    private long maxMs() {
        return recordSetting == null ? new PLRecordSetting().getMaxRecordDuration() : recordSetting.getMaxRecordDuration();
    }

    private void stopSection() {
        main.removeCallbacks(tick);
        recording = false;
        sectionMs = (long) ((SystemClock.uptimeMillis() - sectionStart) / speed);
        sectionMs = Math.min(sectionMs, Math.max(0, maxMs() - totalMs));
        totalMs += sectionMs;
        sections++;
        sectionDurations.add(sectionMs);
        PLRecordStateListener l = listener;
        if (l == null) return;
        l.onRecordStopped();
        l.onSectionIncreased(totalMs, sectionMs, sections);
        if (totalMs >= maxMs()) l.onRecordCompleted();
    }
}
