/*
 * Holds typed references to the seven child views of the activity_invite_video_list_item layout
 * under a LinearLayout root. inflate builds the tree and hands it to bind. bind looks up the
 * children one by one in the order of the constructor's parameters and returns a binding only when
 * all seven are found.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.RoundedOnclickImageView;

public final class ActivityInviteVideoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedOnclickImageView ivAvator;

  @NonNull
  public final RoundedImageView ivGender;

  @NonNull
  public final ImageView ivSvip;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnclickInviteVideo;

  private ActivityInviteVideoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedOnclickImageView ivAvator, @NonNull RoundedImageView ivGender,
      @NonNull ImageView ivSvip, @NonNull ImageView ivVip, @NonNull TextView tvAge,
      @NonNull TextView tvName, @NonNull TextView tvOnclickInviteVideo) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.ivGender = ivGender;
    this.ivSvip = ivSvip;
    this.ivVip = ivVip;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvOnclickInviteVideo = tvOnclickInviteVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not turned into layout params
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent, while the add step stays in the explicit addView call. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_invite_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteVideoListItemBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported when its view is missing.
    String missingId;
    missingId: {
      missingId = "ivAvator";
      // Each findViewById result is cast to the declared view type on assignment. If the view with
      // that ID is of an incompatible class, this throws ClassCastException rather than reaching
      // the null check.
      RoundedOnclickImageView ivAvator = rootView.findViewById(R.id.iv_avator);
      if (ivAvator == null) {
        break missingId;
      }

      missingId = "ivGender";
      RoundedImageView ivGender = rootView.findViewById(R.id.iv_gender);
      if (ivGender == null) {
        break missingId;
      }

      missingId = "ivSvip";
      ImageView ivSvip = rootView.findViewById(R.id.iv_svip);
      if (ivSvip == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "tvAge";
      TextView tvAge = rootView.findViewById(R.id.tv_age);
      if (tvAge == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvOnclickInviteVideo";
      TextView tvOnclickInviteVideo = rootView.findViewById(R.id.tv_onclick_invite_video);
      if (tvOnclickInviteVideo == null) {
        break missingId;
      }

      // Every local is non-null here, matching the @NonNull fields. The root cast requires the
      // passed view to be a LinearLayout.
      return new ActivityInviteVideoListItemBinding((LinearLayout) rootView, ivAvator, ivGender,
          ivSvip, ivVip, tvAge, tvName, tvOnclickInviteVideo);
    }
    // missingId holds the field name, not the resource name, of the first view not found. For
    // example, a layout lacking iv_vip but having the three earlier views reports "ivVip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
