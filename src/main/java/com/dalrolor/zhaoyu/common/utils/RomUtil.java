/*
 * Each is* method passes its keywords to check. check lowercases the manufacturer, brand and
 * display strings joined by spaces, and reports whether any keyword appears in them.
 */
package com.dalrolor.zhaoyu.common.utils;

import android.os.Build;

import java.util.Locale;

/** Vendor ROM detection from the build's manufacturer, brand and display id. */
public class RomUtil {

    private static boolean check(String... names) {
        String s = (Build.MANUFACTURER + " " + Build.BRAND + " " + Build.DISPLAY).toLowerCase(Locale.ROOT);
        // A substring test, so more than one is* method can be true for the same build, for
        // example when a display id contains 360.
        for (String n : names) if (s.contains(n)) return true;
        return false;
    }

    public static boolean isMiui() { return check("xiaomi", "redmi", "miui"); }

    public static boolean isEmui() { return check("huawei", "honor", "emui"); }

    public static boolean isVivo() { return check("vivo"); }

    public static boolean isOppo() { return check("oppo", "realme"); }

    public static boolean isFlyme() { return check("meizu", "flyme"); }

    public static boolean isSmartisan() { return check("smartisan"); }

    public static boolean is360() { return check("360", "qiku"); }
}
