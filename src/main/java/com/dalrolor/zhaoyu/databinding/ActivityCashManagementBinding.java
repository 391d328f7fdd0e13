/*
 * Holds direct references to the cash management layout's list, its refresh container and its
 * embedded navigation bar, so callers reach these views through fields instead of repeated
 * findViewById calls. Both inflate overloads end in bind. bind finds each required view under the
 * root and throws a NullPointerException naming the first one that is absent.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrolor.zhaoyu.R;

public final class ActivityCashManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  /**
   * Binding for the included navigation bar. It wraps the view found under title_bar instead of
   * holding that view directly.
   */
  @NonNull
  public final NavigationLayoutBinding titleBar;

  private ActivityCashManagementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartrefresh,
      @NonNull NavigationLayoutBinding titleBar) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.smartrefresh = smartrefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach set to false, so the root gets layout params from parent
   * but the inflater returns the root itself. The root is then added by hand when attachToParent
   * is true, which requires a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityCashManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cash_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashManagementBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // missingId is set before each lookup so a break leaves the name of the view that failed.
    // Example: if recyclerview is found but smartrefresh is not, the message ends in smartrefresh.
    // The name is the field name, so a missing title_bar is reported as titleBar.
    missingId: {
      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "smartrefresh";
      SmartRefreshLayout smartrefresh = rootView.findViewById(R.id.smartrefresh);
      if (smartrefresh == null) {
        break missingId;
      }

      missingId = "titleBar";
      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups succeed.
      return new ActivityCashManagementBinding((LinearLayout) rootView, recyclerview, smartrefresh,
          binding_titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
