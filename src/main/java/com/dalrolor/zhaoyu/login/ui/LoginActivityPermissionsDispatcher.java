/*
 * Puts LoginActivity.permission() behind four runtime permissions, two for storage and two for
 * location. If all are held the callback runs at once. Otherwise either the activity shows its
 * rationale dialog, whose confirm path requests them, or the system request is made directly with
 * code 0. The result comes back through LoginActivity.onRequestPermissionsResult and calls
 * permission() only when verifyPermissions accepts the grants; a denial does nothing here.
 */
package com.dalrolor.zhaoyu.login.ui;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ConstantConditions")
final class LoginActivityPermissionsDispatcher {
  private static final String[] PERMISSION_PERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private static final int REQUEST_PERMISSION = 0;

  private LoginActivityPermissionsDispatcher() {
  }

  static void permissionWithPermissionCheck(@NonNull LoginActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PERMISSION)) {
      target.permission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PERMISSION)) {
        target.rationale(new LoginActivityPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_PERMISSION, REQUEST_PERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull LoginActivity target, int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.permission();
      }
      break;
      default:
      break;
    }
  }

  private static final class LoginActivityPermissionPermissionRequest implements PermissionRequest {
    /**
     * Held weakly, so if the activity has been collected before the user answers the dialog,
     * proceed returns without requesting.
     */
    private final WeakReference<LoginActivity> weakTarget;

    private LoginActivityPermissionPermissionRequest(LoginActivity target) {
      this.weakTarget = new WeakReference<LoginActivity>(target);
    }

    @Override
    public void proceed() {
      LoginActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_PERMISSION, REQUEST_PERMISSION);
    }

    @Override
    public void cancel() {
    }
  }
}
