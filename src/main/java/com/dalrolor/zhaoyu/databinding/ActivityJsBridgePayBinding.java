/*
 * Holds typed references to the BridgeWebView and ProgressBar of the activity_js_bridge_pay layout
 * under a RelativeLayout root. It looks up the same two IDs as ActivityJsBridgeBinding,
 * bridge_webview and progressBar, so the two bindings differ only in which layout inflate loads.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.dalrolor.zhaoyu.R;

public final class ActivityJsBridgePayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BridgeWebView bridgeWebview;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityJsBridgePayBinding(@NonNull RelativeLayout rootView,
      @NonNull BridgeWebView bridgeWebview, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bridgeWebview = bridgeWebview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJsBridgePayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_ attributes on the root are not turned into layout params, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJsBridgePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_js_bridge_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJsBridgePayBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported when its view is missing.
    String missingId;
    missingId: {
      missingId = "bridgeWebview";
      // Checked first, so when both views are absent the message names bridgeWebview, not
      // progressBar.
      BridgeWebView bridgeWebview = rootView.findViewById(R.id.bridge_webview);
      if (bridgeWebview == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityJsBridgePayBinding((RelativeLayout) rootView, bridgeWebview, progressBar);
    }
    // The message carries the field name, for example "Missing required view with ID: progressBar"
    // when only the progress bar is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
