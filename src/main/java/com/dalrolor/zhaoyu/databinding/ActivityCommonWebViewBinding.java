/*
 * Binds the common web view layout: a LinearLayout root holding the navigation bar and a
 * BridgeWebView from the jsbridge library. inflate parses the layout and hands its root to bind.
 * bind resolves the title bar first, wrapping it in a NavigationLayoutBinding, then the web view,
 * and throws a NullPointerException naming whichever is missing first.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.dalrolor.zhaoyu.R;

public final class ActivityCommonWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationLayoutBinding titleBar;

  /**
   * Typed as BridgeWebView, so the view under id webView must be that class or a subclass; another
   * type fails with ClassCastException in bind.
   */
  @NonNull
  public final BridgeWebView webView;

  private ActivityCommonWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationLayoutBinding titleBar, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached by hand only when attachToParent is true, which needs a non-null parent.
   * Passing parent to the inflater still supplies layout params either way.
   */
  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebViewBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // The title bar is checked before the web view, so if both are absent the message names
    // titleBar.
    missingId: {
      missingId = "titleBar";
      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      missingId = "webView";
      BridgeWebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityCommonWebViewBinding((LinearLayout) rootView, binding_titleBar, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
