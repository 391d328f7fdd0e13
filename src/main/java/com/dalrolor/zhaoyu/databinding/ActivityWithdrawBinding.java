/*
 * Holds typed references to the views of the activity_withdraw layout, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind resolves each child by id in a fixed order and fails on the first one that is
 * absent. Only a fully resolved set reaches the private constructor, so every public field is
 * non-null once an instance exists. getRoot returns the same RelativeLayout that bind received.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.BounceZoomScrollView;

/**
 * Instances cannot change after construction: every field is final, is set once in the
 * constructor, and has no setter.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept under its RelativeLayout type; it is the outer view of
   * the layout, not one of the children listed below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btWithdraw;

  @NonNull
  public final TextView btWithdrawText;

  @NonNull
  public final EditText etWithdrawNumber;

  @NonNull
  public final RoundedImageView ivAvator;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout llUserWithdrawType;

  @NonNull
  public final TextView llUserWithdrawTypeContent;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvAllWith;

  @NonNull
  public final TextView tvKetixian;

  @NonNull
  public final TextView tvKetixian2;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWithNumber;

  @NonNull
  public final TextView withdrawTermsService;

  @NonNull
  public final BounceZoomScrollView zoomScroll;

  /**
   * Private, so an instance can only come from bind, which has already null-checked each argument.
   */
  private ActivityWithdrawBinding(@NonNull RelativeLayout rootView, @NonNull Button btWithdraw,
      @NonNull TextView btWithdrawText, @NonNull EditText etWithdrawNumber,
      @NonNull RoundedImageView ivAvator, @NonNull LinearLayout llUserInfo,
      @NonNull RelativeLayout llUserWithdrawType, @NonNull TextView llUserWithdrawTypeContent,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlTitleBar,
      @NonNull TextView tvAllWith, @NonNull TextView tvKetixian, @NonNull TextView tvKetixian2,
      @NonNull TextView tvRight, @NonNull TextView tvTitle, @NonNull TextView tvUsername,
      @NonNull TextView tvWithNumber, @NonNull TextView withdrawTermsService,
      @NonNull BounceZoomScrollView zoomScroll) {
    this.rootView = rootView;
    this.btWithdraw = btWithdraw;
    this.btWithdrawText = btWithdrawText;
    this.etWithdrawNumber = etWithdrawNumber;
    this.ivAvator = ivAvator;
    this.llUserInfo = llUserInfo;
    this.llUserWithdrawType = llUserWithdrawType;
    this.llUserWithdrawTypeContent = llUserWithdrawTypeContent;
    this.rlBack = rlBack;
    this.rlTitleBar = rlTitleBar;
    this.tvAllWith = tvAllWith;
    this.tvKetixian = tvKetixian;
    this.tvKetixian2 = tvKetixian2;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
    this.tvWithNumber = tvWithNumber;
    this.withdrawTermsService = withdrawTermsService;
    this.zoomScroll = zoomScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no LayoutParams from a container and is not
    // attached anywhere; the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build matching
    // LayoutParams; attaching is done separately below, which keeps the inflated root, not the
    // parent, as what bind receives.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent calls addView on null and throws
      // NullPointerException, so a parent is required whenever attaching is requested.
      parent.addView(root);
    }
    // Every binding, however it was created, passes through the same lookups and checks in bind.
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, used in the error message.
    String missingId;
    // The labeled block is the single exit for all lookups: each failed lookup breaks out to the
    // throw after the block, while the success path returns from inside the block and never
    // reaches that throw.
    missingId: {
      missingId = "btWithdraw";
      // findViewById searches rootView and its descendants and yields null when no view carries
      // the id; the result is assigned to the declared type, so a view of another class under that
      // id throws ClassCastException here.
      Button btWithdraw = rootView.findViewById(R.id.bt_withdraw);
      if (btWithdraw == null) {
        break missingId;
      }

      missingId = "btWithdrawText";
      TextView btWithdrawText = rootView.findViewById(R.id.bt_withdraw_text);
      if (btWithdrawText == null) {
        break missingId;
      }

      missingId = "etWithdrawNumber";
      EditText etWithdrawNumber = rootView.findViewById(R.id.et_withdraw_number);
      if (etWithdrawNumber == null) {
        break missingId;
      }

      missingId = "ivAvator";
      RoundedImageView ivAvator = rootView.findViewById(R.id.iv_avator);
      if (ivAvator == null) {
        break missingId;
      }

      missingId = "llUserInfo";
      LinearLayout llUserInfo = rootView.findViewById(R.id.ll_user_info);
      if (llUserInfo == null) {
        break missingId;
      }

      missingId = "llUserWithdrawType";
      RelativeLayout llUserWithdrawType = rootView.findViewById(R.id.ll_user_withdraw_type);
      if (llUserWithdrawType == null) {
        break missingId;
      }

      missingId = "llUserWithdrawTypeContent";
      TextView llUserWithdrawTypeContent = rootView.findViewById(R.id.ll_user_withdraw_type_content);
      if (llUserWithdrawTypeContent == null) {
        break missingId;
      }

      missingId = "rlBack";
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      missingId = "rlTitleBar";
      RelativeLayout rlTitleBar = rootView.findViewById(R.id.rl_title_bar);
      if (rlTitleBar == null) {
        break missingId;
      }

      missingId = "tvAllWith";
      TextView tvAllWith = rootView.findViewById(R.id.tv_all_with);
      if (tvAllWith == null) {
        break missingId;
      }

      missingId = "tvKetixian";
      TextView tvKetixian = rootView.findViewById(R.id.tv_ketixian);
      if (tvKetixian == null) {
        break missingId;
      }

      missingId = "tvKetixian2";
      TextView tvKetixian2 = rootView.findViewById(R.id.tv_ketixian_2);
      if (tvKetixian2 == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvUsername";
      TextView tvUsername = rootView.findViewById(R.id.tv_username);
      if (tvUsername == null) {
        break missingId;
      }

      missingId = "tvWithNumber";
      TextView tvWithNumber = rootView.findViewById(R.id.tv_with_number);
      if (tvWithNumber == null) {
        break missingId;
      }

      missingId = "withdrawTermsService";
      TextView withdrawTermsService = rootView.findViewById(R.id.withdraw_terms_service);
      if (withdrawTermsService == null) {
        break missingId;
      }

      missingId = "zoomScroll";
      BounceZoomScrollView zoomScroll = rootView.findViewById(R.id.zoomScroll);
      if (zoomScroll == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a RelativeLayout; any other root class
      // throws ClassCastException.
      return new ActivityWithdrawBinding((RelativeLayout) rootView, btWithdraw, btWithdrawText,
          etWithdrawNumber, ivAvator, llUserInfo, llUserWithdrawType, llUserWithdrawTypeContent,
          rlBack, rlTitleBar, tvAllWith, tvKetixian, tvKetixian2, tvRight, tvTitle, tvUsername,
          tvWithNumber, withdrawTermsService, zoomScroll);
    }
    // Reached only through a break. missingId holds the field name, not the resource id, so a
    // missing R.id.iv_avator is reported as "Missing required view with ID: ivAvator".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
