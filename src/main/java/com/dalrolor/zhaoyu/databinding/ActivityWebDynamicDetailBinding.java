/*
 * Exposes the BridgeWebView and ProgressBar of the activity_web_dynamic_detail layout under a
 * RelativeLayout root. Both inflate overloads end in bind, which checks bridge_webview first and
 * progressBar second. A tree lacking both views therefore reports only bridgeWebview. A successful
 * bind stores the three views in final fields tied to that one tree.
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

public final class ActivityWebDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BridgeWebView bridgeWebview;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityWebDynamicDetailBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityWebDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. The root is added on the next lines, so bind
    // always sees the layout's own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebDynamicDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      BridgeWebView bridgeWebview = rootView.findViewById(R.id.bridge_webview);
      if (bridgeWebview == null) {
        missingId = "bridgeWebview";
        break missingId;
      }

      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }

      // Requires a RelativeLayout root; otherwise the cast throws ClassCastException.
      return new ActivityWebDynamicDetailBinding((RelativeLayout) rootView, bridgeWebview,
          progressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
