/*
 * Holds typed references to the BridgeWebView and ProgressBar of the activity_js_bridge layout
 * under a RelativeLayout root. inflate creates the tree and passes it to bind. bind checks both
 * IDs and either builds the binding or throws NullPointerException naming the first missing field.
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

public final class ActivityJsBridgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BridgeWebView bridgeWebview;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityJsBridgeBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityJsBridgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJsBridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to the root, but attachment is deferred to addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_js_bridge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJsBridgeBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported when its view is missing.
    String missingId;
    missingId: {
      missingId = "bridgeWebview";
      BridgeWebView bridgeWebview = rootView.findViewById(R.id.bridge_webview);
      if (bridgeWebview == null) {
        break missingId;
      }

      missingId = "progressBar";
      // This ID keeps camel case, unlike bridge_webview, and must match the layout's id exactly.
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout. Otherwise the cast throws ClassCastException,
      // even though both children were found.
      return new ActivityJsBridgeBinding((RelativeLayout) rootView, bridgeWebview, progressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
