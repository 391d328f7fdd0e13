/*
 * Wraps the dynamicreport_item_layout tree, whose only exposed view is its LinearLayout root;
 * inflate builds the tree and passes it to bind, which checks and casts the root.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class DynamicreportItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DynamicreportItemLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicreportItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicreportItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamicreport_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicreportItemLayoutBinding bind(@NonNull View rootView) {
    // The explicit check means a null root fails here with the message rootView, instead of
    // producing a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed here. A root that is not a LinearLayout throws
    // ClassCastException.
    return new DynamicreportItemLayoutBinding((LinearLayout) rootView);
  }
}
