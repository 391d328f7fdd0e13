/*
 * Pulls count evenly spaced thumbnails from a video off the UI thread and feeds them one at a time
 * to the listener. doInBackground grabs the frame at the middle of each equal slice of the
 * duration, crops it and publishes it. onProgressUpdate then runs on the UI thread and forwards
 * that bitmap. Cancelling the task stops the loop before the next frame.
 */
package com.dalrolor.zhaoyu.video.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;

/**
 * Reads count thumbnails spread evenly over a video, each cropped to width x height, and hands them
 * one by one to the listener on the UI thread (null for a frame that could not be read).
 */
public class LoadFrameTask extends AsyncTask<Void, Bitmap, Void> {

    public interface OnLoadFrameListener {
        void onFrameReady(Bitmap bitmap);
    }

    private final PLMediaFile mediaFile;
    private final int count;
    private final int width;
    private final int height;
    private final OnLoadFrameListener listener;

    public LoadFrameTask(Context context, PLMediaFile mediaFile, int count, int width, int height, OnLoadFrameListener listener) {
        this.mediaFile = mediaFile;
        this.count = count;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mediaFile.getFilePath());
            // The step is in microseconds, the unit getFrameAtTime takes, and max(1, count) avoids
            // dividing by zero. Example: 10,000 ms with count 5 gives a step of 2,000,000, so
            // frames come from 1, 3, 5, 7 and 9 seconds.
            long step = mediaFile.getDurationMs() * 1000 / Math.max(1, count);
            for (int i = 0; i < count && !isCancelled(); i++) {
                Bitmap frame = null;
                // Catching here rather than only outside keeps the loop going past one bad frame.
                try {
                    frame = retriever.getFrameAtTime(i * step + step / 2, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                } catch (RuntimeException ignored) {
                }
                publishProgress(frame != null && width > 0 && height > 0
                        ? ThumbnailUtils.extractThumbnail(frame, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT) : frame);
            }
        } catch (RuntimeException ignored) {
            // unreadable file: no frames
        } finally {
            try {
                // This runs even when setDataSource fails, so the native retriever is freed either
                // way.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Bitmap... frames) {
        if (listener != null) listener.onFrameReady(frames[0]);
    }
}
