/*
 * Wraps the dynamic_vp_layout view tree, which has a RelativeLayout root holding a RecyclerView
 * and a SmartRefreshLayout. inflate builds the tree and hands it to bind, and bind can also be
 * called directly on an already inflated root. bind resolves each child by ID once and keeps the
 * references in final fields, so later code reaches them without further lookups.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrolor.zhaoyu.R;

public final class DynamicVpLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dynamicList;

  @NonNull
  public final SmartRefreshLayout dynamicRefresh;

  private DynamicVpLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dynamicList, @NonNull SmartRefreshLayout dynamicRefresh) {
    this.rootView = rootView;
    this.dynamicList = dynamicList;
    this.dynamicRefresh = dynamicRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicVpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored, as LayoutInflater does for a null
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the parent only supplies layout params. The add happens
    // explicitly below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_vp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicVpLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      RecyclerView dynamicList = rootView.findViewById(R.id.dynamic_list);
      if (dynamicList == null) {
        missingId = "dynamicList";
        break missingId;
      }
      SmartRefreshLayout dynamicRefresh = rootView.findViewById(R.id.dynamic_refresh);
      if (dynamicRefresh == null) {
        missingId = "dynamicRefresh";
        break missingId;
      }
      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DynamicVpLayoutBinding((RelativeLayout) rootView, dynamicList, dynamicRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
