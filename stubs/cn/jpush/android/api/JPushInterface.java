// Stand-in for JPush's JPushInterface (push service). The push service is not reachable here, so the
// device never registers and the registration id stays empty, as before a first registration.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** Start-up call for the push service; nothing to start here. */
    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
