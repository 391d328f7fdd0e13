// Stand-in for Qiniu short-video PLShortVideoTranscoder. No codec work is done: the clip area, size,
// bitrate and rotation are kept but not applied; the source is copied to the destination on a worker
// thread with the same callbacks as PLShortVideoTrimmer.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public class PLShortVideoTranscoder {
    private final String src;
    private final String dst;
    private final int[] clipArea = new int[4];
    private AtomicBoolean cancelled = new AtomicBoolean();

    public PLShortVideoTranscoder(Context context, String src, String dst) {
        this.src = src;
        this.dst = dst;
    }

    public void setClipArea(int x, int y, int width, int height) {
        clipArea[0] = x;
        clipArea[1] = y;
        clipArea[2] = width;
        clipArea[3] = height;
    }

    public boolean transcode(int width, int height, int bitrate, int rotation, PLVideoSaveListener listener) {
        cancelled = new AtomicBoolean();
        PLShortVideoTrimmer.copy(src, dst, listener, cancelled);
        return true;
    }

    public void cancelTranscode() {
        cancelled.set(true);
    }
}
