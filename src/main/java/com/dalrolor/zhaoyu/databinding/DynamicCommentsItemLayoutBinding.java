/*
 * Binds the six required views of the dynamic_comments_item_layout layout under a LinearLayout
 * root. These are a like icon, a like count, an avatar, and three text fields. Inflating or
 * binding an existing view both go through bind. bind checks the IDs in order and creates the
 * instance only when every lookup is non-null. The first missing view stops the search, and bind
 * throws a NullPointerException naming that field.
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

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.RoundedOnclickImageView;

public final class DynamicCommentsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final TextView tvLikeNumber;

  /**
   * Typed as the app's RoundedOnclickImageView, so the view at user_avator must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundedOnclickImageView userAvator;

  @NonNull
  public final TextView userContent;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTimer;

  private DynamicCommentsItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLikeIcon, @NonNull TextView tvLikeNumber,
      @NonNull RoundedOnclickImageView userAvator, @NonNull TextView userContent,
      @NonNull TextView userName, @NonNull TextView userTimer) {
    this.rootView = rootView;
    this.ivLikeIcon = ivLikeIcon;
    this.tvLikeNumber = tvLikeNumber;
    this.userAvator = userAvator;
    this.userContent = userContent;
    this.userName = userName;
    this.userTimer = userTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicCommentsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * bind runs after addView, so when attachToParent is true and a view is missing, the exception
   * is thrown after the root is already inside parent.
   */
  @NonNull
  public static DynamicCommentsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_comments_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicCommentsItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    // The label block lets each failed lookup jump straight to the throw while missingId keeps the
    // name of the view that failed.
    missingId: {
      missingId = "ivLikeIcon";
      ImageView ivLikeIcon = rootView.findViewById(R.id.iv_like_icon);
      if (ivLikeIcon == null) {
        break missingId;
      }

      missingId = "tvLikeNumber";
      TextView tvLikeNumber = rootView.findViewById(R.id.tv_like_number);
      if (tvLikeNumber == null) {
        break missingId;
      }

      missingId = "userAvator";
      RoundedOnclickImageView userAvator = rootView.findViewById(R.id.user_avator);
      if (userAvator == null) {
        break missingId;
      }

      missingId = "userContent";
      TextView userContent = rootView.findViewById(R.id.user_content);
      if (userContent == null) {
        break missingId;
      }

      missingId = "userName";
      TextView userName = rootView.findViewById(R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      missingId = "userTimer";
      TextView userTimer = rootView.findViewById(R.id.user_timer);
      if (userTimer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast then requires the root to be a
      // LinearLayout.
      return new DynamicCommentsItemLayoutBinding((LinearLayout) rootView, ivLikeIcon, tvLikeNumber,
          userAvator, userContent, userName, userTimer);
    }
    // For example, if every view except user_timer is present, all six lookups run and the message
    // names "userTimer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
