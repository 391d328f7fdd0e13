// Stand-in for zxing-lite 1.x (com.king.zxing): receives a decoded code; returning true means the
// caller handled it and scanning stays paused until restartPreviewAndDecode.
package com.king.zxing;

public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
