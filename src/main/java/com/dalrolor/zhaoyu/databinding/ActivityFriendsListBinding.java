/*
 * Binds the activity_friends_list layout. inflate builds it from the resource, and bind finds a
 * SwipeMenuRecyclerView, a SmartRefreshLayout and the title bar by ID. The binding is constructed
 * only when all three exist; otherwise bind throws a NullPointerException naming the missing
 * field.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrolor.zhaoyu.R;

public final class ActivityFriendsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's SwipeMenuRecyclerView, so the view with ID recyclerview must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeMenuRecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  @NonNull
  public final NavigationLayoutBinding titleBar;

  private ActivityFriendsListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeMenuRecyclerView recyclerview, @NonNull SmartRefreshLayout smartrefresh,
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
  public static ActivityFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with false returns the layout's own root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_friends_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error below.
    int id;
    String name;
    // Lookups run in the order recyclerview, smartrefresh, title bar. If both recyclerview and
    // smartrefresh are missing, the error names recyclerview, since the first null ends the block.
    missingId: {
      id = R.id.recyclerview;
      name = "recyclerview";
      SwipeMenuRecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartrefresh;
      name = "smartrefresh";
      SmartRefreshLayout smartrefresh = rootView.findViewById(id);
      if (smartrefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      name = "titleBar";
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      return new ActivityFriendsListBinding((LinearLayout) rootView, recyclerview, smartrefresh,
          binding_titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
