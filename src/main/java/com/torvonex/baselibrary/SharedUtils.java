/*
 * Keeps app-wide string and boolean values in one private SharedPreferences file, opened once by
 * init and then shared through static fields by every getter and putter. Writes go through apply,
 * so they take effect in memory at once and are saved to disk in the background. The key constants
 * are the names callers pass to these methods.
 */
package com.torvonex.baselibrary;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value store over SharedPreferences. The Application must call init(Context) in
 * onCreate, before any Activity runs. Unset keys read as "" and false.
 */
public class SharedUtils {
    public static final String Token = "token";
    public static final String userID = "userid";
    public static final String Gender = "gender";
    public static final String filterBean = "filterbean";
    public static final String MOBILE = "mobile";
    public static final String merchantID = "merchantid";
    public static final String NickName = "nickname";
    public static final String PHOTOGRAPH = "photograph";

    static Context context;
    private static SharedPreferences sp;

    public static void init(Context ctx) {
        // Stores the application context so the static field does not keep an Activity alive; it
        // falls back to ctx only when getApplicationContext returns null.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        sp = context.getSharedPreferences("zhaoyu_shared", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp.getString(key, "");
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
