/*
 * Wraps a layout that exposes no child views: inflate builds it and bind stores only the root.
 * Unlike the other bindings, the root is kept as a plain View, so any top element type is
 * accepted.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class ViewLineLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewLineLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is left without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineLayoutBinding bind(@NonNull View rootView) {
    // The only check bind makes, as there are no child IDs to resolve; a null root fails here with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLineLayoutBinding(rootView);
  }
}
