/*
 * Gives typed access to the seventeen views of the vertical_list_item_layout resource, whose root
 * is a RelativeLayout; among them are views of classes such as LikeButton, RoundedImageView and
 * JzvdStdTikTok. inflate turns the layout into a view tree and always hands the inflated root to
 * bind, and bind can also be called on an existing tree. bind searches the tree once per view in a
 * fixed order and returns a binding only when all seventeen are present, so callers can use every
 * public field without null checks. Fields are final and assigned once in the private constructor,
 * so an instance never changes which views it refers to.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.like.LikeButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.RoundedOnclickImageView;
import com.dalrolor.zhaoyu.video.jzvd.JzvdStdTikTok;
import com.dalrolor.zhaoyu.video.wight.Likelayout;

public final class VerticalListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedOnclickImageView ivAvator;

  /**
   * Typed as LinearLayout, because that is the type bind assigns from R.id.iv_invite; only
   * LinearLayout and View methods are available on it.
   */
  @NonNull
  public final LinearLayout ivInvite;

  @NonNull
  public final RoundedImageView ivIsAttention;

  @NonNull
  public final LikeButton ivLikeIcon;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final Likelayout likelayout;

  @NonNull
  public final LinearLayout llRightOperating;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout rlAttention;

  @NonNull
  public final RelativeLayout rlStartTag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnclickVideoInvite;

  @NonNull
  public final TextView tvSpeakNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final JzvdStdTikTok videoplayer;

  /**
   * Private and unchecked: it trusts bind to pass seventeen non-null views in the same order as
   * its parameters. Reordering the parameters must be matched in the call at the end of bind, or
   * views of the same type, such as the six TextViews, would silently land in the wrong fields.
   */
  private VerticalListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedOnclickImageView ivAvator, @NonNull LinearLayout ivInvite,
      @NonNull RoundedImageView ivIsAttention, @NonNull LikeButton ivLikeIcon,
      @NonNull ImageView ivSpeak, @NonNull Likelayout likelayout,
      @NonNull LinearLayout llRightOperating, @NonNull LinearLayout llTag,
      @NonNull RelativeLayout rlAttention, @NonNull RelativeLayout rlStartTag,
      @NonNull TextView tvContent, @NonNull TextView tvLikeNumber, @NonNull TextView tvName,
      @NonNull TextView tvOnclickVideoInvite, @NonNull TextView tvSpeakNumber,
      @NonNull TextView tvTime, @NonNull JzvdStdTikTok videoplayer) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.ivInvite = ivInvite;
    this.ivIsAttention = ivIsAttention;
    this.ivLikeIcon = ivLikeIcon;
    this.ivSpeak = ivSpeak;
    this.likelayout = likelayout;
    this.llRightOperating = llRightOperating;
    this.llTag = llTag;
    this.rlAttention = rlAttention;
    this.rlStartTag = rlStartTag;
    this.tvContent = tvContent;
    this.tvLikeNumber = tvLikeNumber;
    this.tvName = tvName;
    this.tvOnclickVideoInvite = tvOnclickVideoInvite;
    this.tvSpeakNumber = tvSpeakNumber;
    this.tvTime = tvTime;
    this.videoplayer = videoplayer;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to resolve the root's LayoutParams. Attaching is left to the branch
    // below, so bind is always given the inflated root.
    View root = inflater.inflate(R.layout.vertical_list_item_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by that name.
    String missingView;
    // Lookups run in field order and stop at the first null, so a layout missing several ids
    // reports only the earliest. Example: missing both tv_time and videoplayer yields a message
    // naming tvTime, and videoplayer is never searched.
    missingId: {
      missingView = "ivAvator";
      // findViewById's result is cast to the declared type on assignment. An id pointing at a view
      // of another class therefore throws ClassCastException here instead of reaching the null
      // message.
      RoundedOnclickImageView ivAvator = rootView.findViewById(R.id.iv_avator);
      if (ivAvator == null) {
        break missingId;
      }

      missingView = "ivInvite";
      LinearLayout ivInvite = rootView.findViewById(R.id.iv_invite);
      if (ivInvite == null) {
        break missingId;
      }

      missingView = "ivIsAttention";
      RoundedImageView ivIsAttention = rootView.findViewById(R.id.iv_isAttention);
      if (ivIsAttention == null) {
        break missingId;
      }

      missingView = "ivLikeIcon";
      LikeButton ivLikeIcon = rootView.findViewById(R.id.iv_like_icon);
      if (ivLikeIcon == null) {
        break missingId;
      }

      missingView = "ivSpeak";
      ImageView ivSpeak = rootView.findViewById(R.id.iv_speak);
      if (ivSpeak == null) {
        break missingId;
      }

      missingView = "likelayout";
      Likelayout likelayout = rootView.findViewById(R.id.likelayout);
      if (likelayout == null) {
        break missingId;
      }

      missingView = "llRightOperating";
      LinearLayout llRightOperating = rootView.findViewById(R.id.ll_right_operating);
      if (llRightOperating == null) {
        break missingId;
      }

      missingView = "llTag";
      LinearLayout llTag = rootView.findViewById(R.id.ll_tag);
      if (llTag == null) {
        break missingId;
      }

      missingView = "rlAttention";
      RelativeLayout rlAttention = rootView.findViewById(R.id.rl_attention);
      if (rlAttention == null) {
        break missingId;
      }

      missingView = "rlStartTag";
      RelativeLayout rlStartTag = rootView.findViewById(R.id.rl_start_tag);
      if (rlStartTag == null) {
        break missingId;
      }

      missingView = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingView = "tvLikeNumber";
      TextView tvLikeNumber = rootView.findViewById(R.id.tv_like_number);
      if (tvLikeNumber == null) {
        break missingId;
      }

      missingView = "tvName";
      // Searches only rootView and its descendants, so the same id used in other layouts does not
      // interfere as long as this tree holds one view with it.
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingView = "tvOnclickVideoInvite";
      TextView tvOnclickVideoInvite = rootView.findViewById(R.id.tv_onclick_video_invite);
      if (tvOnclickVideoInvite == null) {
        break missingId;
      }

      missingView = "tvSpeakNumber";
      TextView tvSpeakNumber = rootView.findViewById(R.id.tv_speak_number);
      if (tvSpeakNumber == null) {
        break missingId;
      }

      missingView = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingView = "videoplayer";
      // Last lookup. Once it succeeds, every earlier local has already passed its null check,
      // which is what the unchecked constructor below relies on.
      JzvdStdTikTok videoplayer = rootView.findViewById(R.id.videoplayer);
      if (videoplayer == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another class throws ClassCastException
      // after all lookups have succeeded.
      return new VerticalListItemLayoutBinding((RelativeLayout) rootView, ivAvator, ivInvite,
          ivIsAttention, ivLikeIcon, ivSpeak, likelayout, llRightOperating, llTag, rlAttention,
          rlStartTag, tvContent, tvLikeNumber, tvName, tvOnclickVideoInvite, tvSpeakNumber, tvTime,
          videoplayer);
    }
    // Reached only through a break. missingView is assigned before every break, so the message
    // always names one of the seventeen fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
