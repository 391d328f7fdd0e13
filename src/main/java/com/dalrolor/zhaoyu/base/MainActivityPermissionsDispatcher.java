/*
 * Gates the location start in MainActivity behind the fine and coarse location permissions.
 * permissionWithPermissionCheck calls permission() at once when both are held. Otherwise it shows
 * the activity's rationale dialog or asks the system directly. The system's answer returns through
 * onRequestPermissionsResult, matched on the request code, and the rationale dialog's buttons act
 * through the nested request object.
 */
package com.dalrolor.zhaoyu.base;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  private static final int REQUEST_PERMISSION = 1;

  private static final String[] PERMISSION_PERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private MainActivityPermissionsDispatcher() {
  }

  /**
   * The rationale is shown only when the system reports one is due, usually after an earlier
   * denial. Otherwise the system dialog is requested directly with request code 1.
   */
  static void permissionWithPermissionCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PERMISSION)) {
      target.permission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PERMISSION)) {
        target.showRationale(new MainActivityPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_PERMISSION, REQUEST_PERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.permission();
      } else {
        // A denial for which no rationale would be shown is treated as permanent and goes to
        // neverAskAgain; any other denial goes to permissionDenied.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PERMISSION)) {
          target.neverAskAgain();
        } else {
          target.permissionDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class MainActivityPermissionPermissionRequest implements PermissionRequest {
    /**
     * Holds the activity weakly so a pending rationale dialog does not keep it alive. Once the
     * activity is collected, proceed and cancel do nothing.
     */
    private final WeakReference<MainActivity> weakTarget;

    private MainActivityPermissionPermissionRequest(MainActivity target) {
      this.weakTarget = new WeakReference<MainActivity>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_PERMISSION, REQUEST_PERMISSION);
    }

    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.permissionDenied();
    }
  }
}
