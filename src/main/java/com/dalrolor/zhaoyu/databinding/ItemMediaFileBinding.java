/*
 * Binds item_media_file, a RelativeLayout root holding one TextView and two ImageViews, and
 * exposes them as typed fields. Both inflate overloads create the tree and pass it to bind, which
 * checks each child by ID before calling the private constructor, so a returned binding never
 * holds a null child.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class ItemMediaFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView videoThumbnail;

  private ItemMediaFileBinding(@NonNull RelativeLayout rootView, @NonNull TextView durationText,
      @NonNull ImageView ivCheck, @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.ivCheck = ivCheck;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here; it receives the view only if
    // attachToParent is true, and then must be non-null.
    View root = inflater.inflate(R.layout.item_media_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaFileBinding bind(@NonNull View rootView) {
    String missingName;
    // Each missingName assignment precedes its lookup, so the throw names the first absent view;
    // e.g. if iv_check is not in the tree the message ends in "ivCheck" and video_thumbnail is not
    // looked up.
    missingId: {
      missingName = "durationText";
      TextView durationText = rootView.findViewById(R.id.duration_text);
      if (durationText == null) {
        break missingId;
      }

      missingName = "ivCheck";
      ImageView ivCheck = rootView.findViewById(R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

      missingName = "videoThumbnail";
      ImageView videoThumbnail = rootView.findViewById(R.id.video_thumbnail);
      if (videoThumbnail == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound view is a RelativeLayout.
      return new ItemMediaFileBinding((RelativeLayout) rootView, durationText, ivCheck,
          videoThumbnail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
