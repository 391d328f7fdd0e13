/*
 * Gives typed access to the views of message_friends_list_item_layout, whose root is a
 * SwipeItemLayout from the com.aitsuki.swipe library rather than a plain layout. The inflate
 * overloads create the tree and pass its root to bind, which searches eight child views by ID in
 * order and stops at the first missing one with a NullPointerException naming it. When all are
 * present, the private constructor stores them in final fields, and getRoot returns the
 * SwipeItemLayout.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aitsuki.swipe.SwipeItemLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.RoundedOnclickImageView;

/**
 * getRoot is declared to return SwipeItemLayout, narrowing the View return type of the ViewBinding
 * interface, so callers get the swipe container without a cast.
 */
public final class MessageFriendsListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  /**
   * Uses the project's RoundedOnclickImageView, while MeLayoutBinding types its iv_avator view as
   * RoundedImageView, so the same ID maps to different classes in the two layouts.
   */
  @NonNull
  public final RoundedOnclickImageView ivAvator;

  @NonNull
  public final RoundedImageView ivGender;

  @NonNull
  public final ImageView ivSvip;

  @NonNull
  public final ImageView ivVip;

  /**
   * Found by ID right_menu anywhere under the root; bind checks only that it exists and is a
   * TextView, not where it sits inside the swipe container.
   */
  @NonNull
  public final TextView rightMenu;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnclickInviteVideo;

  private MessageFriendsListItemLayoutBinding(@NonNull SwipeItemLayout rootView,
      @NonNull RoundedOnclickImageView ivAvator, @NonNull RoundedImageView ivGender,
      @NonNull ImageView ivSvip, @NonNull ImageView ivVip, @NonNull TextView rightMenu,
      @NonNull TextView tvAge, @NonNull TextView tvName,
      @NonNull TextView tvOnclickInviteVideo) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.ivGender = ivGender;
    this.ivSvip = ivSvip;
    this.ivVip = ivVip;
    this.rightMenu = rightMenu;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvOnclickInviteVideo = tvOnclickInviteVideo;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFriendsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFriendsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, passing parent still gives the root layout parameters from parent
    // while leaving attachment to the caller.
    View root = inflater.inflate(R.layout.message_friends_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFriendsListItemLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its field name.
    String missingId;
    // If, say, iv_gender is absent after ivAvator was found, missingId is ivGender at the break
    // and the remaining six lookups are skipped.
    missingId: {
      missingId = "ivAvator";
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

      missingId = "rightMenu";
      TextView rightMenu = rootView.findViewById(R.id.right_menu);
      if (rightMenu == null) {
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

      // The cast requires the root to be a SwipeItemLayout; binding a tree with another top view
      // throws ClassCastException here, after every child was found.
      return new MessageFriendsListItemLayoutBinding((SwipeItemLayout) rootView, ivAvator, ivGender,
          ivSvip, ivVip, rightMenu, tvAge, tvName, tvOnclickInviteVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
