/*
 * Keeps typed references to the views of the activity_my_wallet layout, so callers reach each one
 * through a final field instead of repeated lookups. Both inflate methods build the view tree and
 * hand it to bind, which can also wrap a tree inflated elsewhere. bind resolves all twelve
 * children by resource id and throws as soon as one is absent. Otherwise it passes them, with the
 * root cast to LinearLayout, to the private constructor.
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

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.RoundedOnclickImageView;

public final class ActivityMyWalletBinding implements ViewBinding {
/**
 * Held privately and handed out by getRoot; it is the same view bind received, cast to
 * LinearLayout.
 */
@NonNull
private final LinearLayout rootView;

/**
 * Typed as RoundedOnclickImageView, so the view under iv_avator must be that class or a subclass,
 * or the assignment in bind throws ClassCastException.
 */
@NonNull
public final RoundedOnclickImageView ivAvator;

@NonNull
public final ImageView ivBack;

@NonNull
public final ImageView ivInviteIcon;

@NonNull
public final ImageView ivMultifunctionIcon;

@NonNull
public final ImageView ivUseExplanation;

@NonNull
public final LinearLayout llWalletAddMeigui;

@NonNull
public final LinearLayout llWalletAddShouyi;

@NonNull
public final RelativeLayout rlBillingDetails;

@NonNull
public final TextView tvName;

@NonNull
public final TextView tvWalletMeiguiNumber;

@NonNull
public final TextView tvWalletShouyiNumber;

@NonNull
public final LinearLayout walletParent;

/**
 * Private, so bind is the only way to build an instance; the arguments are positional, so two
 * same-typed views passed in swapped order would still compile.
 */
private ActivityMyWalletBinding(@NonNull LinearLayout rootView,
    @NonNull RoundedOnclickImageView ivAvator, @NonNull ImageView ivBack,
    @NonNull ImageView ivInviteIcon, @NonNull ImageView ivMultifunctionIcon,
    @NonNull ImageView ivUseExplanation, @NonNull LinearLayout llWalletAddMeigui,
    @NonNull LinearLayout llWalletAddShouyi, @NonNull RelativeLayout rlBillingDetails,
    @NonNull TextView tvName, @NonNull TextView tvWalletMeiguiNumber,
    @NonNull TextView tvWalletShouyiNumber, @NonNull LinearLayout walletParent) {
  this.rootView = rootView;
  this.ivAvator = ivAvator;
  this.ivBack = ivBack;
  this.ivInviteIcon = ivInviteIcon;
  this.ivMultifunctionIcon = ivMultifunctionIcon;
  this.ivUseExplanation = ivUseExplanation;
  this.llWalletAddMeigui = llWalletAddMeigui;
  this.llWalletAddShouyi = llWalletAddShouyi;
  this.rlBillingDetails = rlBillingDetails;
  this.tvName = tvName;
  this.tvWalletMeiguiNumber = tvWalletMeiguiNumber;
  this.tvWalletShouyiNumber = tvWalletShouyiNumber;
  this.walletParent = walletParent;
}

/**
 * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root's layout
 * methods without a cast.
 */
@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the root gets no layout params from a container and stays detached until the
  // caller adds it.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater is never asked to attach; parent is still passed so that its layout params are
  // applied to root, and attaching is left to the next step.
  View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
  // When attachToParent is true, parent must be non-null because addView is called on it.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityMyWalletBinding bind(@NonNull View rootView) {
  // Looks up every required child; the first one missing is reported by its field name.
  String missingId;
  // A missing view breaks out of this labelled block with missingId already naming it, which skips
  // the return and reaches the throw; if iv_back and tv_name are both absent, the message names
  // ivBack because it is checked first.
  missingId: {
    missingId = "ivAvator";
    RoundedOnclickImageView ivAvator = rootView.findViewById(R.id.iv_avator);
    if (ivAvator == null) {
      break missingId;
    }

    missingId = "ivBack";
    ImageView ivBack = rootView.findViewById(R.id.iv_back);
    if (ivBack == null) {
      break missingId;
    }

    missingId = "ivInviteIcon";
    ImageView ivInviteIcon = rootView.findViewById(R.id.iv_invite_icon);
    if (ivInviteIcon == null) {
      break missingId;
    }

    missingId = "ivMultifunctionIcon";
    ImageView ivMultifunctionIcon = rootView.findViewById(R.id.iv_multifunction_icon);
    if (ivMultifunctionIcon == null) {
      break missingId;
    }

    missingId = "ivUseExplanation";
    ImageView ivUseExplanation = rootView.findViewById(R.id.iv_use_explanation);
    if (ivUseExplanation == null) {
      break missingId;
    }

    missingId = "llWalletAddMeigui";
    LinearLayout llWalletAddMeigui = rootView.findViewById(R.id.ll_wallet_add_meigui);
    if (llWalletAddMeigui == null) {
      break missingId;
    }

    missingId = "llWalletAddShouyi";
    LinearLayout llWalletAddShouyi = rootView.findViewById(R.id.ll_wallet_add_shouyi);
    if (llWalletAddShouyi == null) {
      break missingId;
    }

    missingId = "rlBillingDetails";
    RelativeLayout rlBillingDetails = rootView.findViewById(R.id.rl_billing_details);
    if (rlBillingDetails == null) {
      break missingId;
    }

    missingId = "tvName";
    TextView tvName = rootView.findViewById(R.id.tv_name);
    if (tvName == null) {
      break missingId;
    }

    missingId = "tvWalletMeiguiNumber";
    TextView tvWalletMeiguiNumber = rootView.findViewById(R.id.tv_wallet_meigui_number);
    if (tvWalletMeiguiNumber == null) {
      break missingId;
    }

    missingId = "tvWalletShouyiNumber";
    TextView tvWalletShouyiNumber = rootView.findViewById(R.id.tv_wallet_shouyi_number);
    if (tvWalletShouyiNumber == null) {
      break missingId;
    }

    missingId = "walletParent";
    LinearLayout walletParent = rootView.findViewById(R.id.wallet_parent);
    if (walletParent == null) {
      break missingId;
    }

    // Reached only when all twelve lookups found a view; a root that is not a LinearLayout fails
    // here with ClassCastException.
    return new ActivityMyWalletBinding((LinearLayout) rootView, ivAvator, ivBack, ivInviteIcon,
        ivMultifunctionIcon, ivUseExplanation, llWalletAddMeigui, llWalletAddShouyi,
        rlBillingDetails, tvName, tvWalletMeiguiNumber, tvWalletShouyiNumber, walletParent);
  }
  // The message carries the Java field name, not the resource id, so a missing wallet_parent is
  // reported as walletParent.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
