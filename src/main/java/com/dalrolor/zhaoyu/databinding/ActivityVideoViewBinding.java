/*
 * Wraps the activity_video_view layout, whose only required child is a JzvdStdTikTok player with
 * ID videoplayer under a RelativeLayout root. inflate builds the tree and calls bind. bind returns
 * the binding when the player is found; otherwise it throws a NullPointerException naming
 * videoplayer.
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
import com.dalrolor.zhaoyu.video.jzvd.JzvdStdTikTok;

public final class ActivityVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JzvdStdTikTok videoplayer;

  private ActivityVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull JzvdStdTikTok videoplayer) {
    this.rootView = rootView;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      JzvdStdTikTok videoplayer = rootView.findViewById(R.id.videoplayer);
      if (videoplayer == null) {
        missingId = "videoplayer";
        break missingId;
      }
      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityVideoViewBinding((RelativeLayout) rootView, videoplayer);
    }
    // With only one lookup, the message here can only end in videoplayer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
