/*
 * Binds the activity_topup_rose layout, a LinearLayout root, to typed fields, including a
 * RecyclerView, a RoundedOnclickImageView, several TextViews and a nested binding for the title
 * bar. The inflate overloads load the layout and delegate to bind, which resolves eleven child IDs
 * in field order and throws naming the first missing one. The title bar is the one child not
 * stored as a view. bind finds it by ID and passes it to NavigationLayoutBinding.bind, and the
 * returned binding becomes the titleBar field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.RoundedOnclickImageView;

public final class ActivityTopupRoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedOnclickImageView ivAvator;

  @NonNull
  public final RelativeLayout rlViewIntegralProgress;

  @NonNull
  public final RecyclerView roseList;

  /**
   * Holds a NavigationLayoutBinding rather than a View, so callers reach the title bar's contents
   * through that object.
   */
  @NonNull
  public final NavigationLayoutBinding titleBar;

  @NonNull
  public final RelativeLayout topUpBlanceView;

  @NonNull
  public final TextView tvConfirmAdd;

  @NonNull
  public final TextView tvRose;

  @NonNull
  public final TextView tvUserIntegral;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUsername;

  /**
   * Typed as plain View, so any view class under view_integral_progress is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewIntegralProgress;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every lookup
   * has succeeded.
   */
  private ActivityTopupRoseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedOnclickImageView ivAvator,
      @NonNull RelativeLayout rlViewIntegralProgress, @NonNull RecyclerView roseList,
      @NonNull NavigationLayoutBinding titleBar, @NonNull RelativeLayout topUpBlanceView,
      @NonNull TextView tvConfirmAdd, @NonNull TextView tvRose, @NonNull TextView tvUserIntegral,
      @NonNull TextView tvUserLevel, @NonNull TextView tvUsername,
      @NonNull View viewIntegralProgress) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.rlViewIntegralProgress = rlViewIntegralProgress;
    this.roseList = roseList;
    this.titleBar = titleBar;
    this.topUpBlanceView = topUpBlanceView;
    this.tvConfirmAdd = tvConfirmAdd;
    this.tvRose = tvRose;
    this.tvUserIntegral = tvUserIntegral;
    this.tvUserLevel = tvUserLevel;
    this.tvUsername = tvUsername;
    this.viewIntegralProgress = viewIntegralProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopupRoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityTopupRoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the LinearLayout root that bind casts; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_topup_rose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every ID below and must itself be a LinearLayout for the cast in the
   * return.
   */
  @NonNull
  public static ActivityTopupRoseBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      // For example, with iv_avator and rl_view_integral_progress present but rose_list absent,
      // the break leaves missingId as "roseList" and the message names that field.
      missingId = "ivAvator";
      RoundedOnclickImageView ivAvator = rootView.findViewById(R.id.iv_avator);
      if (ivAvator == null) {
        break missingId;
      }

      missingId = "rlViewIntegralProgress";
      RelativeLayout rlViewIntegralProgress = rootView.findViewById(R.id.rl_view_integral_progress);
      if (rlViewIntegralProgress == null) {
        break missingId;
      }

      missingId = "roseList";
      RecyclerView roseList = rootView.findViewById(R.id.rose_list);
      if (roseList == null) {
        break missingId;
      }

      missingId = "titleBar";
      // Looked up as a plain View, because it is only handed to NavigationLayoutBinding.bind
      // instead of being stored directly.
      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, top_up_blance_view and
      // the later IDs are never checked.
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      missingId = "topUpBlanceView";
      RelativeLayout topUpBlanceView = rootView.findViewById(R.id.top_up_blance_view);
      if (topUpBlanceView == null) {
        break missingId;
      }

      missingId = "tvConfirmAdd";
      TextView tvConfirmAdd = rootView.findViewById(R.id.tv_confirm_add);
      if (tvConfirmAdd == null) {
        break missingId;
      }

      missingId = "tvRose";
      TextView tvRose = rootView.findViewById(R.id.tv_rose);
      if (tvRose == null) {
        break missingId;
      }

      missingId = "tvUserIntegral";
      TextView tvUserIntegral = rootView.findViewById(R.id.tv_user_integral);
      if (tvUserIntegral == null) {
        break missingId;
      }

      missingId = "tvUserLevel";
      TextView tvUserLevel = rootView.findViewById(R.id.tv_user_level);
      if (tvUserLevel == null) {
        break missingId;
      }

      missingId = "tvUsername";
      TextView tvUsername = rootView.findViewById(R.id.tv_username);
      if (tvUsername == null) {
        break missingId;
      }

      missingId = "viewIntegralProgress";
      View viewIntegralProgress = rootView.findViewById(R.id.view_integral_progress);
      if (viewIntegralProgress == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw title bar view, into the titleBar slot.
      return new ActivityTopupRoseBinding((LinearLayout) rootView, ivAvator,
          rlViewIntegralProgress, roseList, binding_titleBar, topUpBlanceView, tvConfirmAdd, tvRose,
          tvUserIntegral, tvUserLevel, tvUsername, viewIntegralProgress);
    }
    // Reachable only through a break, since the block ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
