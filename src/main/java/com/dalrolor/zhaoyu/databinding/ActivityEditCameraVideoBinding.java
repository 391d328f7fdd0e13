/*
 * Binds the five required views of the activity_edit_camera_video layout, including a VideoView,
 * to final fields on a LinearLayout root. inflate creates the layout and defers to bind. bind
 * looks up each view by ID in field order and throws NullPointerException naming the first one
 * missing.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class ActivityEditCameraVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Here titleBar is a plain RelativeLayout found by ID. In ActivityDynamicDetailBinding the same
   * name holds a nested binding.
   */
  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Typed only as View, so callers must cast it to use anything beyond View's own methods.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final VideoView videoview;

  private ActivityEditCameraVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout titleBar, @NonNull View titleView,
      @NonNull TextView tvRight, @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.rlBack = rlBack;
    this.titleBar = titleBar;
    this.titleView = titleView;
    this.tvRight = tvRight;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCameraVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCameraVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. Attaching is done
    // afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_edit_camera_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCameraVideoBinding bind(@NonNull View rootView) {
    // Name of the field whose view could not be found
    String missingId;
    // missingId is overwritten before every lookup, so at the throw it names the first view, in
    // this order, that was not found.
    missingId: {
      missingId = "rlBack";
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      missingId = "titleBar";
      RelativeLayout titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "titleView";
      View titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "videoview";
      VideoView videoview = rootView.findViewById(R.id.videoview);
      if (videoview == null) {
        break missingId;
      }

      // All five lookups succeeded here; the cast still assumes the layout root is a LinearLayout.
      return new ActivityEditCameraVideoBinding((LinearLayout) rootView, rlBack, titleBar,
          titleView, tvRight, videoview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
