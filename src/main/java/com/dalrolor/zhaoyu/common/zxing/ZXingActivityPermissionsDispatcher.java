/*
 * Checks the camera permission for ZXingActivity and requests it when missing. It calls the
 * activity's Permissions() when the permission is already held, or when a result with the matching
 * request code grants it.
 */
package com.dalrolor.zhaoyu.common.zxing;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ZXingActivityPermissionsDispatcher {
  /**
   * Request code that ties the permission prompt to its result; onRequestPermissionsResult ignores
   * any other code.
   */
  private static final int REQUEST_PERMISSIONS = 3;

  private static final String[] PERMISSION_PERMISSIONS = {"android.permission.CAMERA"};

  private ZXingActivityPermissionsDispatcher() {
  }

  static void PermissionsWithPermissionCheck(ZXingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PERMISSIONS)) {
      target.Permissions();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_PERMISSIONS, REQUEST_PERMISSIONS);
    }
  }

  static void onRequestPermissionsResult(ZXingActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PERMISSIONS:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.Permissions();
      }
      break;
      default:
      break;
    }
  }
}
