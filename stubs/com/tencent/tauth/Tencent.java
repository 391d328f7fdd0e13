// Stand-in for the QQ SDK's Tencent (QQ sign-in). Signing in is the QQ app's work: login starts its
// sign-in screen for a result (action com.tencent.mobileqq.LOGIN in the QQ app's package, extras
// "appid" and "scope"), and the activity's onActivityResult hands the answer to onActivityResultData.
// The QQ app answers RESULT_OK with the sign-in's JSON (access_token, openid, ...) in the extra
// "response", or RESULT_CANCELED. There is never a lasting session.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int REQUEST_LOGIN = 0x5151;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isSessionValid() {
        return false;
    }

    /** Starts the QQ app's sign-in for a result; without the QQ app the listener gets onError and -1 is returned. */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (!isQQInstalled(activity)) {
            if (listener != null) listener.onError(new UiError(-1, "QQ not installed", "app " + appId));
            return -1;
        }
        activity.startActivityForResult(new Intent(QQ_PACKAGE + ".LOGIN").setPackage(QQ_PACKAGE)
                .putExtra("appid", appId).putExtra("scope", scope), REQUEST_LOGIN);
        return 0;
    }

    /** Hands the QQ app's answer to the listener; false when the result is not a QQ sign-in's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) return false;
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
            return true;
        }
        String json = data == null ? null : data.getStringExtra("response");
        JSONObject response = null;
        try {
            if (resultCode == Activity.RESULT_OK && json != null) response = new JSONObject(json);
        } catch (JSONException e) {
            json = e.getMessage();
        }
        if (response != null) listener.onComplete(response);
        else listener.onError(new UiError(resultCode, "QQ sign-in failed", json));
        return true;
    }
}
