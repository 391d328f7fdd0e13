/*
 * Wraps the root of cash_management_item_layout as a RelativeLayout and exposes no child views, so
 * bind only null-checks and casts the view it receives.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class CashManagementItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CashManagementItemLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashManagementItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashManagementItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.cash_management_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashManagementItemLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the cast below would let it through, leaving getRoot to
    // return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CashManagementItemLayoutBinding((RelativeLayout) rootView);
  }
}
