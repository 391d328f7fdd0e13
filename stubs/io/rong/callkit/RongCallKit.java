// Stand-in for RongCloud CallKit's RongCallKit: a call needs camera, renderer and media server, none of
// which is here, so starting one only tells the user it cannot be placed.
package io.rong.callkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class RongCallKit {
    public enum CallMediaType { CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO }

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        Log.i("RongCallKit", "call " + mediaType + " to " + targetId + " not available");
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, "通话服务不可用", Toast.LENGTH_SHORT).show());
    }
}
