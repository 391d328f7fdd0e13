/*
 * Holds typed references to the views of the activity_inviter_friend layout: a LinearLayout root
 * containing four LinearLayouts, a ViewPager and a title bar bound through
 * NavigationLayoutBinding. bind checks the six IDs in field order and either returns a fully
 * populated binding or throws NullPointerException naming the first absent one. The inflate
 * overloads only create the tree before delegating to bind.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalrolor.zhaoyu.R;

public final class ActivityInviterFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final LinearLayout llSaveLocation;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatCircle;

  @NonNull
  public final NavigationLayoutBinding titleBar;

  @NonNull
  public final ViewPager vpIamge;

  private ActivityInviterFriendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicator, @NonNull LinearLayout llSaveLocation,
      @NonNull LinearLayout llWechat, @NonNull LinearLayout llWechatCircle,
      @NonNull NavigationLayoutBinding titleBar, @NonNull ViewPager vpIamge) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.llSaveLocation = llSaveLocation;
    this.llWechat = llWechat;
    this.llWechatCircle = llWechatCircle;
    this.titleBar = titleBar;
    this.vpIamge = vpIamge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviterFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviterFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inviter_friend, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation finishes and before bind, so bind sees the same root
      // either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviterFriendBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported when its view is missing.
    String missingId;
    missingId: {
      missingId = "indicator";
      LinearLayout indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "llSaveLocation";
      LinearLayout llSaveLocation = rootView.findViewById(R.id.ll_save_location);
      if (llSaveLocation == null) {
        break missingId;
      }

      missingId = "llWechat";
      LinearLayout llWechat = rootView.findViewById(R.id.ll_wechat);
      if (llWechat == null) {
        break missingId;
      }

      missingId = "llWechatCircle";
      LinearLayout llWechatCircle = rootView.findViewById(R.id.ll_wechat_circle);
      if (llWechatCircle == null) {
        break missingId;
      }

      missingId = "titleBar";
      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is created as soon as the title bar is found, before vpIamge is
      // checked. So if vp_iamge is missing, NavigationLayoutBinding.bind has already run on the
      // title bar even though this method then throws.
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      missingId = "vpIamge";
      ViewPager vpIamge = rootView.findViewById(R.id.vp_iamge);
      if (vpIamge == null) {
        break missingId;
      }

      return new ActivityInviterFriendBinding((LinearLayout) rootView, indicator, llSaveLocation,
          llWechat, llWechatCircle, binding_titleBar, vpIamge);
    }
    // Example: a root containing indicator and ll_save_location but no ll_wechat stops at the
    // third check and throws with the message "Missing required view with ID: llWechat".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
