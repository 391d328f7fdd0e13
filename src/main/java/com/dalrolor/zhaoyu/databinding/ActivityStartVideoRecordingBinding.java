/*
 * Binds the activity_start_video_recording layout, a RelativeLayout root holding a GLSurfaceView,
 * three ImageViews and a RelativeLayout, to typed fields. The inflate overloads load the layout
 * and delegate to bind. bind resolves the five child IDs in field order and throws naming the
 * first one missing; otherwise the private constructor stores them as final references.
 */
package com.dalrolor.zhaoyu.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class ActivityStartVideoRecordingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stored as a plain GLSurfaceView; this class sets nothing on it, so any configuration is up to
   * the code holding the binding.
   */
  @NonNull
  public final GLSurfaceView glSurfaceView;

  @NonNull
  public final ImageView ivOpenSkinCare;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final ImageView ivReverseCamera;

  @NonNull
  public final RelativeLayout rlCancle;

  private ActivityStartVideoRecordingBinding(@NonNull RelativeLayout rootView,
      @NonNull GLSurfaceView glSurfaceView, @NonNull ImageView ivOpenSkinCare,
      @NonNull ImageView ivRecording, @NonNull ImageView ivReverseCamera,
      @NonNull RelativeLayout rlCancle) {
    this.rootView = rootView;
    this.glSurfaceView = glSurfaceView;
    this.ivOpenSkinCare = ivOpenSkinCare;
    this.ivRecording = ivRecording;
    this.ivReverseCamera = ivReverseCamera;
    this.rlCancle = rlCancle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartVideoRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityStartVideoRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the RelativeLayout root that bind casts, not
    // parent.
    View root = inflater.inflate(R.layout.activity_start_video_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartVideoRecordingBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      // If gl_surface_view is absent, the very first check breaks with missingId "glSurfaceView"
      // and no later lookup runs.
      missingId = "glSurfaceView";
      GLSurfaceView glSurfaceView = rootView.findViewById(R.id.gl_surface_view);
      if (glSurfaceView == null) {
        break missingId;
      }

      missingId = "ivOpenSkinCare";
      ImageView ivOpenSkinCare = rootView.findViewById(R.id.iv_open_skin_care);
      if (ivOpenSkinCare == null) {
        break missingId;
      }

      missingId = "ivRecording";
      ImageView ivRecording = rootView.findViewById(R.id.iv_recording);
      if (ivRecording == null) {
        break missingId;
      }

      missingId = "ivReverseCamera";
      ImageView ivReverseCamera = rootView.findViewById(R.id.iv_reverse_camera);
      if (ivReverseCamera == null) {
        break missingId;
      }

      missingId = "rlCancle";
      RelativeLayout rlCancle = rootView.findViewById(R.id.rl_cancle);
      if (rlCancle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityStartVideoRecordingBinding((RelativeLayout) rootView, glSurfaceView,
          ivOpenSkinCare, ivRecording, ivReverseCamera, rlCancle);
    }
    // Reachable only through a break, since the block ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
