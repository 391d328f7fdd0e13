// Stand-in for Qiniu short-video PLShortVideoTrimmer. No codec work is done: "trimming" copies the source
// to the destination on a worker thread (the range is not applied), reporting progress and then
// onSaveVideoSuccess(destination), onSaveVideoFailed(-1) on an I/O error, or onSaveVideoCanceled.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public class PLShortVideoTrimmer {
    /**
     * Only FAST exists here; the real enum also has ACCURATE, and trim reads no mode anyway.
     */
    public enum TRIM_MODE { FAST }

    private final String src;
    private final String dst;
    private AtomicBoolean cancelled = new AtomicBoolean();

    public PLShortVideoTrimmer(Context context, String src, String dst) {
        this.src = src;
        this.dst = dst;
    }

    public void trim(long beginMs, long endMs, TRIM_MODE mode, PLVideoSaveListener listener) {
        cancelled = new AtomicBoolean();
        copy(src, dst, listener, cancelled);
    }

    public void cancelTrim() {
        cancelled.set(true);
    }

    public void destroy() {
        cancelled.set(true);
    }

    static void copy(String src, String dst, PLVideoSaveListener l, AtomicBoolean cancelled) {
        new Thread(() -> {
            File in = new File(src), out = new File(dst);
            try {
                if (!in.isFile()) throw new IOException("no such file: " + src);
                File dir = out.getParentFile();
                if (dir != null) dir.mkdirs();
                long size = in.length(), done = 0;
                int last = -1;
                try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[64 * 1024];
                    for (int n; !cancelled.get() && (n = is.read(buf)) > 0; ) {
                        os.write(buf, 0, n);
                        done += n;
                        int pct = (int) (done * 100 / size);
                        if (pct != last) l.onProgressUpdate((last = pct) / 100f);
                    }
                }
                if (cancelled.get()) {
                    out.delete();
                    l.onSaveVideoCanceled();
                } else {
                    l.onSaveVideoSuccess(dst);
                }
            } catch (IOException e) {
                out.delete();
                l.onSaveVideoFailed(-1);
            }
        }, "PLShortVideo").start();
    }
}
