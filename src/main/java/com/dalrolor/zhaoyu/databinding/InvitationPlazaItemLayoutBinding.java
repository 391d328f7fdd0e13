/*
 * Wraps the invitation_plaza_item_layout tree, which is a LinearLayout root and sixteen child
 * views: two ImageViews, twelve TextViews, a RoundedOnclickImageView and a RoundedImageView.
 * inflate builds the tree and delegates to bind. bind resolves all sixteen IDs in declaration
 * order and constructs the binding only once every lookup has succeeded, so callers can read any
 * public field without a null check.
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

/**
 * Instances cannot change once built: every field is final and is assigned exactly once in the
 * constructor.
 */
public final class InvitationPlazaItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSvip;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView postContent;

  @NonNull
  public final TextView postJoinNumber;

  @NonNull
  public final TextView postLocation;

  @NonNull
  public final TextView postLocationDistance;

  @NonNull
  public final TextView postMonery;

  @NonNull
  public final TextView postMoneryType;

  @NonNull
  public final TextView postPayType;

  @NonNull
  public final TextView postSignature;

  @NonNull
  public final TextView postTime;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final RoundedOnclickImageView userAvator;

  @NonNull
  public final TextView userConstellation;

  /**
   * The field is typed as RoundedImageView, so the view at user_gender in the layout must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final RoundedImageView userGender;

  @NonNull
  public final TextView userName;

  /**
   * Argument order mirrors the field order and the lookup order in bind. The constructor stores
   * references and validates nothing.
   */
  private InvitationPlazaItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSvip, @NonNull ImageView ivVip, @NonNull TextView postContent,
      @NonNull TextView postJoinNumber, @NonNull TextView postLocation,
      @NonNull TextView postLocationDistance, @NonNull TextView postMonery,
      @NonNull TextView postMoneryType, @NonNull TextView postPayType,
      @NonNull TextView postSignature, @NonNull TextView postTime, @NonNull TextView userAge,
      @NonNull RoundedOnclickImageView userAvator, @NonNull TextView userConstellation,
      @NonNull RoundedImageView userGender, @NonNull TextView userName) {
    this.rootView = rootView;
    this.ivSvip = ivSvip;
    this.ivVip = ivVip;
    this.postContent = postContent;
    this.postJoinNumber = postJoinNumber;
    this.postLocation = postLocation;
    this.postLocationDistance = postLocationDistance;
    this.postMonery = postMonery;
    this.postMoneryType = postMoneryType;
    this.postPayType = postPayType;
    this.postSignature = postSignature;
    this.postTime = postTime;
    this.userAge = userAge;
    this.userAvator = userAvator;
    this.userConstellation = userConstellation;
    this.userGender = userGender;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationPlazaItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout_ attributes are ignored when there is no parent, as LayoutInflater does
    // for a null root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationPlazaItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.invitation_plaza_item_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationPlazaItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    // Sixteen sequential lookups feed one exit. The first null assigns its field name and breaks
    // to the throw after the block, and no lookup after a failure is run.
    missingId: {
      // ivSvip and ivVip are both required; a layout lacking either one fails the whole bind, not
      // just that field.
      ImageView ivSvip = rootView.findViewById(R.id.iv_svip);
      if (ivSvip == null) {
        missingId = "ivSvip";
        break missingId;
      }
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        missingId = "ivVip";
        break missingId;
      }
      TextView postContent = rootView.findViewById(R.id.post_content);
      if (postContent == null) {
        missingId = "postContent";
        break missingId;
      }
      TextView postJoinNumber = rootView.findViewById(R.id.post_join_number);
      if (postJoinNumber == null) {
        missingId = "postJoinNumber";
        break missingId;
      }
      TextView postLocation = rootView.findViewById(R.id.post_location);
      if (postLocation == null) {
        missingId = "postLocation";
        break missingId;
      }
      TextView postLocationDistance = rootView.findViewById(R.id.post_location_distance);
      if (postLocationDistance == null) {
        missingId = "postLocationDistance";
        break missingId;
      }
      // post_monery and post_monery_type are separate IDs, and both must exist for bind to get
      // past this point.
      TextView postMonery = rootView.findViewById(R.id.post_monery);
      if (postMonery == null) {
        missingId = "postMonery";
        break missingId;
      }
      TextView postMoneryType = rootView.findViewById(R.id.post_monery_type);
      if (postMoneryType == null) {
        missingId = "postMoneryType";
        break missingId;
      }
      TextView postPayType = rootView.findViewById(R.id.post_pay_type);
      if (postPayType == null) {
        missingId = "postPayType";
        break missingId;
      }
      TextView postSignature = rootView.findViewById(R.id.post_signature);
      if (postSignature == null) {
        missingId = "postSignature";
        break missingId;
      }
      TextView postTime = rootView.findViewById(R.id.post_time);
      if (postTime == null) {
        missingId = "postTime";
        break missingId;
      }
      TextView userAge = rootView.findViewById(R.id.user_age);
      if (userAge == null) {
        missingId = "userAge";
        break missingId;
      }
      // The generic findViewById casts to the declared type, so a view at user_avator that is not
      // a RoundedOnclickImageView throws ClassCastException rather than being reported missing.
      RoundedOnclickImageView userAvator = rootView.findViewById(R.id.user_avator);
      if (userAvator == null) {
        missingId = "userAvator";
        break missingId;
      }
      TextView userConstellation = rootView.findViewById(R.id.user_constellation);
      if (userConstellation == null) {
        missingId = "userConstellation";
        break missingId;
      }
      RoundedImageView userGender = rootView.findViewById(R.id.user_gender);
      if (userGender == null) {
        missingId = "userGender";
        break missingId;
      }
      // This is the last lookup. A layout missing only user_name still runs the fifteen lookups
      // above before it throws with userName.
      TextView userName = rootView.findViewById(R.id.user_name);
      if (userName == null) {
        missingId = "userName";
        break missingId;
      }
      // Reached only when all sixteen views were found. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new InvitationPlazaItemLayoutBinding((LinearLayout) rootView, ivSvip, ivVip, postContent,
          postJoinNumber, postLocation, postLocationDistance, postMonery, postMoneryType,
          postPayType, postSignature, postTime, userAge, userAvator, userConstellation, userGender,
          userName);
    }
    // The message names the binding field, not the resource ID, so a missing
    // post_location_distance is reported as postLocationDistance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
