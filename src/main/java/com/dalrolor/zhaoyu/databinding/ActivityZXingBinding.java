/*
 * Binds the activity_z_xing layout. The inflate overloads build the view tree, and bind resolves
 * its six child views by id, in order, throwing on the first one that is absent. The resulting
 * instance exposes them as non-null final fields next to a FrameLayout root. Among them are a
 * SurfaceView and a ViewfinderView from the com.king.zxing library.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.king.zxing.ViewfinderView;
import com.dalrolor.zhaoyu.R;

public final class ActivityZXingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityZXingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTorch,
      @NonNull RelativeLayout rlBack, @NonNull SurfaceView surfaceView,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvTitle,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivTorch = ivTorch;
    this.rlBack = rlBack;
    this.surfaceView = surfaceView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZXingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZXingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent, if given, only shapes the
    // root's LayoutParams before the optional addView below, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_z_xing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZXingBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, used in the error message.
    String missingId;
    // For example, if no view has R.id.surfaceView, the break skips the constructor and the thrown
    // message ends in surfaceView; the views found before it are simply discarded.
    missingId: {
      missingId = "ivTorch";
      ImageView ivTorch = rootView.findViewById(R.id.ivTorch);
      if (ivTorch == null) {
        break missingId;
      }

      missingId = "rlBack";
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      missingId = "surfaceView";
      SurfaceView surfaceView = rootView.findViewById(R.id.surfaceView);
      if (surfaceView == null) {
        break missingId;
      }

      missingId = "titleBar";
      RelativeLayout titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewfinderView";
      ViewfinderView viewfinderView = rootView.findViewById(R.id.viewfinderView);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityZXingBinding((FrameLayout) rootView, ivTorch, rlBack, surfaceView,
          titleBar, tvTitle, viewfinderView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
