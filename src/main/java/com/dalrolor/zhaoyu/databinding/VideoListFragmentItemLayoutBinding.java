/*
 * Binds the video_list_fragment_item_layout resource: a RelativeLayout root with a
 * RoundedImageView, three TextViews and a LinearLayout found by id. inflate produces the tree and
 * passes its root to bind. bind finds the five views in field order and either returns a binding
 * holding all of them or throws a NullPointerException naming the first absent one. The holder
 * keeps no state beyond these final references.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalrolor.zhaoyu.R;

public final class VideoListFragmentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView coverIamge;

  @NonNull
  public final TextView coverName;

  @NonNull
  public final TextView coverTag;

  @NonNull
  public final LinearLayout llBarrage;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only caller. It stores its arguments without checks because bind has
   * already rejected nulls.
   */
  private VideoListFragmentItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView coverIamge, @NonNull TextView coverName,
      @NonNull TextView coverTag, @NonNull LinearLayout llBarrage, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.coverIamge = coverIamge;
    this.coverName = coverName;
    this.coverTag = coverTag;
    this.llBarrage = llBarrage;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListFragmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListFragmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the new root. The parent, when present,
    // only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.video_list_fragment_item_layout, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListFragmentItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by that name.
    String missingView;
    missingId: {
      missingView = "coverIamge";
      // The assignment casts findViewById's result to RoundedImageView, so a view of another class
      // under this id throws ClassCastException.
      RoundedImageView coverIamge = rootView.findViewById(R.id.cover_iamge);
      if (coverIamge == null) {
        break missingId;
      }

      missingView = "coverName";
      TextView coverName = rootView.findViewById(R.id.cover_name);
      if (coverName == null) {
        break missingId;
      }

      missingView = "coverTag";
      TextView coverTag = rootView.findViewById(R.id.cover_tag);
      if (coverTag == null) {
        break missingId;
      }

      missingView = "llBarrage";
      LinearLayout llBarrage = rootView.findViewById(R.id.ll_barrage);
      if (llBarrage == null) {
        break missingId;
      }

      missingView = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        // Example: if only tv_status is missing, the four earlier lookups succeed and this break
        // sets the message to "Missing required view with ID: tvStatus".
        break missingId;
      }

      // The root is cast to RelativeLayout unchecked; any other root class throws
      // ClassCastException.
      return new VideoListFragmentItemLayoutBinding((RelativeLayout) rootView, coverIamge,
          coverName, coverTag, llBarrage, tvStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
