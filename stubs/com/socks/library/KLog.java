// Stand-in for KLog (com.socks.library): logs a JSON string pretty-printed through android.util.Log.
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KLog {
    private KLog() {
    }

    public static void json(String json) {
        String out = json;
        try {
            String s = json == null ? "" : json.trim();
            out = s.startsWith("[") ? new JSONArray(s).toString(4) : new JSONObject(s).toString(4);
        } catch (JSONException e) {
            // not JSON: logged as it is
        }
        Log.d("KLog", String.valueOf(out));
    }
}
