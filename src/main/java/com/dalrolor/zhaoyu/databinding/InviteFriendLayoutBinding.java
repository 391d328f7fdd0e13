/*
 * Binds invite_friend_layout, rooted at a RelativeLayout, and exposes five required children: two
 * ImageViews (one of them a RoundedImageView from the makeramen library), a nested RelativeLayout
 * and two TextViews. inflate only builds the tree and hands it to bind. bind resolves every child
 * by ID and alone calls the private constructor, so callers get either a binding holding all five
 * views or an exception naming the first one not found.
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

public final class InviteFriendLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final RoundedImageView ivInviteFriend;

  @NonNull
  public final RelativeLayout rlLoadView;

  @NonNull
  public final TextView tvCopywriting;

  @NonNull
  public final TextView tvUsername;

  private InviteFriendLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCode,
      @NonNull RoundedImageView ivInviteFriend, @NonNull RelativeLayout rlLoadView,
      @NonNull TextView tvCopywriting, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivInviteFriend = ivInviteFriend;
    this.rlLoadView = rlLoadView;
    this.tvCopywriting = tvCopywriting;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static InviteFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.invite_friend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendLayoutBinding bind(@NonNull View rootView) {
    String missingName;
    // Lookups run in declared order and stop at the first absent ID; e.g. with iv_code present but
    // iv_invite_friend absent, the message ends in "ivInviteFriend" and the three later IDs are
    // never checked.
    missingId: {
      missingName = "ivCode";
      ImageView ivCode = rootView.findViewById(R.id.iv_code);
      if (ivCode == null) {
        break missingId;
      }

      missingName = "ivInviteFriend";
      // The type is inferred from the assignment, so a view with this ID that is not a
      // RoundedImageView throws ClassCastException here rather than yielding null.
      RoundedImageView ivInviteFriend = rootView.findViewById(R.id.iv_invite_friend);
      if (ivInviteFriend == null) {
        break missingId;
      }

      missingName = "rlLoadView";
      RelativeLayout rlLoadView = rootView.findViewById(R.id.rl_load_view);
      if (rlLoadView == null) {
        break missingId;
      }

      missingName = "tvCopywriting";
      TextView tvCopywriting = rootView.findViewById(R.id.tv_copywriting);
      if (tvCopywriting == null) {
        break missingId;
      }

      missingName = "tvUsername";
      TextView tvUsername = rootView.findViewById(R.id.tv_username);
      if (tvUsername == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new InviteFriendLayoutBinding((RelativeLayout) rootView, ivCode, ivInviteFriend,
          rlLoadView, tvCopywriting, tvUsername);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
