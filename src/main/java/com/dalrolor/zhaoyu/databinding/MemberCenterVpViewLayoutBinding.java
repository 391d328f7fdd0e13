/*
 * Gives typed access to an image view and three text views inside the member_center_vp_view_layout
 * resource, whose root must be a RelativeLayout. Its field names and IDs match those of
 * MemberCenterVpViewInviteLayoutBinding, but both inflate overloads read this other layout before
 * calling bind. bind looks up iv_imageview, tv_contont, tv_submit and tv_title in that order and
 * either builds the binding through the private constructor or throws a NullPointerException
 * naming the first absent view.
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

public final class MemberCenterVpViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImageview;

  @NonNull
  public final TextView tvContont;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private MemberCenterVpViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImageview, @NonNull TextView tvContont, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImageview = ivImageview;
    this.tvContont = tvContont;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, the view a caller must add to a container
    // after inflating without attaching.
    return rootView;
  }

  @NonNull
  public static MemberCenterVpViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCenterVpViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_center_vp_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCenterVpViewLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its field name.
    String missingId;
    // Worked case: if tv_contont is missing, missingId is tvContont at the break, so tv_submit and
    // tv_title are not searched and the message names tvContont.
    missingId: {
      missingId = "ivImageview";
      ImageView ivImageview = rootView.findViewById(R.id.iv_imageview);
      if (ivImageview == null) {
        break missingId;
      }

      missingId = "tvContont";
      TextView tvContont = rootView.findViewById(R.id.tv_contont);
      if (tvContont == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast is the last check and
      // throws ClassCastException for a root that is not a RelativeLayout.
      return new MemberCenterVpViewLayoutBinding((RelativeLayout) rootView, ivImageview, tvContont,
          tvSubmit, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
