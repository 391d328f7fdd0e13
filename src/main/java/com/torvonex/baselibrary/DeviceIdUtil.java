/*
 * Caches the first id found. The lookup order is ANDROID_ID, then an id stored under deviceid,
 * then a new random id, which is then stored. synchronized keeps two first calls from producing
 * different ids.
 */
package com.torvonex.baselibrary;

import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/** Device id (machinecode): ANDROID_ID, else a random id kept in SharedUtils. */
public class DeviceIdUtil {
    private static String deviceId;

    public static synchronized String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) return deviceId;
        String id = Settings.Secure.getString(SharedUtils.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = SharedUtils.getString("deviceid");
            if (TextUtils.isEmpty(id)) {
                // 32 hex characters.
                id = UUID.randomUUID().toString().replace("-", "");
                SharedUtils.putString("deviceid", id);
            }
        }
        return deviceId = id;
    }
}
