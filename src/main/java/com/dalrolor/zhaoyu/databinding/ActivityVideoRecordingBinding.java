/*
 * Gives typed access to the activity_video_recording layout: a RecyclerView, a SmartRefreshLayout
 * and the included title bar wrapped as a NavigationLayoutBinding. The inflate overloads build the
 * tree and delegate to bind. bind looks up the three IDs in order and throws a
 * NullPointerException naming the first one that is absent.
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

public final class ActivityVideoRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  @NonNull
  public final NavigationLayoutBinding titleBar;

  private ActivityVideoRecordingBinding(@NonNull LinearLayout rootView,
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
  public static ActivityVideoRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent then decides whether the root is
    // added, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_video_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecordingBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        missingId = "recyclerview";
        break missingId;
      }

      SmartRefreshLayout smartrefresh = rootView.findViewById(R.id.smartrefresh);
      if (smartrefresh == null) {
        missingId = "smartrefresh";
        break missingId;
      }

      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }
      // Built only after title_bar is found, and only from that subtree.
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      // Needs a LinearLayout root; any other root type fails this cast with ClassCastException.
      return new ActivityVideoRecordingBinding((LinearLayout) rootView, recyclerview, smartrefresh,
          binding_titleBar);
    }
    // missingId is set on every path that reaches here. A tree with recyclerview present but no
    // smartrefresh reports smartrefresh and never looks up title_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
