package com.torvonex.baselibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class StringUtils {

    /** UTF-8 text to Base64 on one line. */
    public static String getBase64(String str) {
        if (str == null) return "";
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Base64 (line breaks allowed) back to UTF-8 text; "" for empty or malformed input. */
    public static String decodingBase64(String str) {
        if (TextUtils.isEmpty(str)) return "";
        try {
            return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** Reads an asset file as UTF-8 text; "" if it cannot be read. */
    public static String getJson(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Distance in km as shown in lists: metres below 1 km, else km with one decimal. */
    public static String setDistance(String distance) {
        if (TextUtils.isEmpty(distance)) return "";
        try {
            double km = Double.parseDouble(distance.trim());
            if (km < 0) return "";
            if (km < 1) return Math.round(km * 1000) + "m";
            return String.format(Locale.US, "%.1fkm", km);
        } catch (NumberFormatException e) {
            return distance;
        }
    }
}
