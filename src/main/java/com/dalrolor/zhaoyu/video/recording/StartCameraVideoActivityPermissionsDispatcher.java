/*
 * Runs StartCameraVideoActivity.permission() only once camera and audio-recording permissions are
 * held. permissionWithPermissionCheck calls it directly if both are already granted, and otherwise
 * asks the system using request code 2. The activity must forward its permission results to
 * onRequestPermissionsResult so a grant then triggers permission().
 */
package com.dalrolor.zhaoyu.video.recording;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StartCameraVideoActivityPermissionsDispatcher {
    private static final int REQUEST_PERMISSION = 2;

    private static final String[] PERMISSION_PERMISSION = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    private StartCameraVideoActivityPermissionsDispatcher() {
    }

    static void permissionWithPermissionCheck(StartCameraVideoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PERMISSION)) {
            target.permission();
        } else {
                ActivityCompat.requestPermissions(target, PERMISSION_PERMISSION, REQUEST_PERMISSION);
        }
    }

    static void onRequestPermissionsResult(StartCameraVideoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // A denial does nothing, since no denied or rationale callback exists here.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.permission();
                }
                break;
            // Other request codes are ignored, so the activity can forward every result here.
            default:
                break;
        }
    }
}
