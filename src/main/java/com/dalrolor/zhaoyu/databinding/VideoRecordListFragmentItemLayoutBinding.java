/*
 * Turns the item layout resource into a typed holder: inflate creates the view tree, bind looks up
 * twelve child views by ID under the root, and the private constructor stores the root and those
 * views in final fields. Callers go through inflate or bind and never construct the class
 * directly, and all three entry points end in bind. If any required child is absent, no binding is
 * made and bind throws a NullPointerException naming the first missing field.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.RoundedOnclickImageView;

public final class VideoRecordListFragmentItemLayoutBinding implements ViewBinding {
  /**
   * Reached by callers only through getRoot. Bind casts the inflated root to RelativeLayout, so
   * the layout's top element must be one or bind fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is a view found under the root by bind. None is ever null in a constructed
   * binding, because bind throws before it reaches the constructor with a missing view.
   */
  @NonNull
  public final RoundedImageView backgroundIamge;

  @NonNull
  public final RoundedOnclickImageView ivAvator;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIsonline;

  @NonNull
  public final ImageView ivRecordType;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnclickAttention;

  @NonNull
  public final TextView tvOnclickInviteVideo;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind, after every argument has passed its null check.
   */
  private VideoRecordListFragmentItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView backgroundIamge, @NonNull RoundedOnclickImageView ivAvator,
      @NonNull ImageView ivDelete, @NonNull ImageView ivIsonline,
      @NonNull ImageView ivRecordType, @NonNull TextView tvCallTime, @NonNull TextView tvIncome,
      @NonNull TextView tvIncomeTitle, @NonNull TextView tvName,
      @NonNull TextView tvOnclickAttention, @NonNull TextView tvOnclickInviteVideo,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.backgroundIamge = backgroundIamge;
    this.ivAvator = ivAvator;
    this.ivDelete = ivDelete;
    this.ivIsonline = ivIsonline;
    this.ivRecordType = ivRecordType;
    this.tvCallTime = tvCallTime;
    this.tvIncome = tvIncome;
    this.tvIncomeTitle = tvIncomeTitle;
    this.tvName = tvName;
    this.tvOnclickAttention = tvOnclickAttention;
    this.tvOnclickInviteVideo = tvOnclickInviteVideo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRecordListFragmentItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoRecordListFragmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false so it can still supply the root's
    // layout params; attaching happens by hand below. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.video_record_list_fragment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRecordListFragmentItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // The labeled block lets a failed lookup jump straight to the throw while missingId still
    // holds that view's field name; full success returns from inside the block instead.
    missingId: {
      // Lookups run in field order, so the first absent view is the one reported: with both
      // iv_delete and tv_time missing, the message ends in "ivDelete".
      missingId = "backgroundIamge";
      // findViewById searches the root and its descendants and yields null when no view has the
      // ID.
      RoundedImageView backgroundIamge = rootView.findViewById(R.id.background_iamge);
      if (backgroundIamge == null) {
        break missingId;
      }

      missingId = "ivAvator";
      RoundedOnclickImageView ivAvator = rootView.findViewById(R.id.iv_avator);
      if (ivAvator == null) {
        break missingId;
      }

      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "ivIsonline";
      ImageView ivIsonline = rootView.findViewById(R.id.iv_isonline);
      if (ivIsonline == null) {
        break missingId;
      }

      missingId = "ivRecordType";
      ImageView ivRecordType = rootView.findViewById(R.id.iv_record_type);
      if (ivRecordType == null) {
        break missingId;
      }

      missingId = "tvCallTime";
      TextView tvCallTime = rootView.findViewById(R.id.tv_call_time);
      if (tvCallTime == null) {
        break missingId;
      }

      missingId = "tvIncome";
      TextView tvIncome = rootView.findViewById(R.id.tv_income);
      if (tvIncome == null) {
        break missingId;
      }

      missingId = "tvIncomeTitle";
      TextView tvIncomeTitle = rootView.findViewById(R.id.tv_income_title);
      if (tvIncomeTitle == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvOnclickAttention";
      TextView tvOnclickAttention = rootView.findViewById(R.id.tv_onclick_attention);
      if (tvOnclickAttention == null) {
        break missingId;
      }

      missingId = "tvOnclickInviteVideo";
      TextView tvOnclickInviteVideo = rootView.findViewById(R.id.tv_onclick_invite_video);
      if (tvOnclickInviteVideo == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      return new VideoRecordListFragmentItemLayoutBinding((RelativeLayout) rootView,
          backgroundIamge, ivAvator, ivDelete, ivIsonline, ivRecordType, tvCallTime, tvIncome,
          tvIncomeTitle, tvName, tvOnclickAttention, tvOnclickInviteVideo, tvTime);
    }
    // Reached only through a break. A missing tv_name, for example, gives "Missing required view
    // with ID: tvName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
