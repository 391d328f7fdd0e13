// Stand-in for Qiniu short-video PLMediaFile: duration, frame size and bitrate of a video file, read
// with the platform's MediaMetadataRetriever (0 where the platform cannot read them).
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;

import java.io.File;

public class PLMediaFile {
    private long durationMs;
    private int width;
    private int height;
    private int bitrate;
    private final String path;

    public PLMediaFile(String path) {
        this.path = path;
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            durationMs = num(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            width = (int) num(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = (int) num(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            bitrate = (int) num(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        } catch (RuntimeException e) {
            // unreadable file: the values stay 0
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
        // No bitrate tag: the average over the file.
        if (bitrate == 0 && durationMs > 0 && path != null) bitrate = (int) (new File(path).length() * 8000 / durationMs);
    }

    private static long num(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long getDurationMs() {
        return durationMs;
    }

    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }

    public int getVideoBitrate() {
        return bitrate;
    }

    // Added for LoadFrameTask, which reads the thumbnails from the file itself.
    public String getFilePath() {
        return path;
    }

    public void release() {
    }
}
