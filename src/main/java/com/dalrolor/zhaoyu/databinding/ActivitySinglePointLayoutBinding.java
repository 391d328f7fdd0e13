/*
 * Binds the activity_single_point_layout layout, a RelativeLayout root holding a MapView and
 * EditText, TextView, CardView, ImageView and layout children, to typed public fields. The inflate
 * overloads load the layout and delegate to bind. bind resolves twelve child IDs in field order
 * and either builds the binding or throws an exception that names the first absent field.
 * Instances hold only final view references, set once by the private constructor.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.dalrolor.zhaoyu.R;

public final class ActivitySinglePointLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById also matches rootView itself, so if the root carries the activity_main ID, this
   * field and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final EditText addressChild;

  @NonNull
  public final TextView addressParent;

  /**
   * This field and confirmChooseAddress2 are found under IDs spelled exactly like the fields,
   * unlike the underscore IDs used for the other views here.
   */
  @NonNull
  public final TextView confirmChooseAddress;

  @NonNull
  public final CardView confirmChooseAddress2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLook;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final MapView map;

  @NonNull
  public final RelativeLayout titleTab;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ActivitySinglePointLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull EditText addressChild,
      @NonNull TextView addressParent, @NonNull TextView confirmChooseAddress,
      @NonNull CardView confirmChooseAddress2, @NonNull ImageView ivBack,
      @NonNull ImageView ivLook, @NonNull ImageView ivNext, @NonNull LinearLayout llLayout,
      @NonNull MapView map, @NonNull RelativeLayout titleTab, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.addressChild = addressChild;
    this.addressParent = addressParent;
    this.confirmChooseAddress = confirmChooseAddress;
    this.confirmChooseAddress2 = confirmChooseAddress2;
    this.ivBack = ivBack;
    this.ivLook = ivLook;
    this.ivNext = ivNext;
    this.llLayout = llLayout;
    this.map = map;
    this.titleTab = titleTab;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinglePointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivitySinglePointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the RelativeLayout root rather than parent; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_single_point_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every ID below and must itself be a RelativeLayout, or the cast in the
   * return throws ClassCastException.
   */
  @NonNull
  public static ActivitySinglePointLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      // For example, if activity_main and address_child are found but address_parent is not,
      // missingId is "addressParent" at the break and the message ends in that field name.
      missingId = "activityMain";
      RelativeLayout activityMain = rootView.findViewById(R.id.activity_main);
      if (activityMain == null) {
        break missingId;
      }

      missingId = "addressChild";
      EditText addressChild = rootView.findViewById(R.id.address_child);
      if (addressChild == null) {
        break missingId;
      }

      missingId = "addressParent";
      TextView addressParent = rootView.findViewById(R.id.address_parent);
      if (addressParent == null) {
        break missingId;
      }

      missingId = "confirmChooseAddress";
      TextView confirmChooseAddress = rootView.findViewById(R.id.confirmChooseAddress);
      if (confirmChooseAddress == null) {
        break missingId;
      }

      missingId = "confirmChooseAddress2";
      CardView confirmChooseAddress2 = rootView.findViewById(R.id.confirmChooseAddress2);
      if (confirmChooseAddress2 == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivLook";
      ImageView ivLook = rootView.findViewById(R.id.iv_look);
      if (ivLook == null) {
        break missingId;
      }

      missingId = "ivNext";
      ImageView ivNext = rootView.findViewById(R.id.iv_next);
      if (ivNext == null) {
        break missingId;
      }

      missingId = "llLayout";
      LinearLayout llLayout = rootView.findViewById(R.id.ll_layout);
      if (llLayout == null) {
        break missingId;
      }

      missingId = "map";
      // Typed as the 2D map library's MapView, so the view under R.id.map must be that class or a
      // subclass.
      MapView map = rootView.findViewById(R.id.map);
      if (map == null) {
        break missingId;
      }

      missingId = "titleTab";
      RelativeLayout titleTab = rootView.findViewById(R.id.title_tab);
      if (titleTab == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed.
      return new ActivitySinglePointLayoutBinding((RelativeLayout) rootView, activityMain,
          addressChild, addressParent, confirmChooseAddress, confirmChooseAddress2, ivBack, ivLook,
          ivNext, llLayout, map, titleTab, tvTitle);
    }
    // Reachable only through a break, since the block ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
