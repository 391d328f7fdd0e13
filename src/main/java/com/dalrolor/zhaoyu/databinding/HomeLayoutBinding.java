/*
 * Wraps the home_layout tree, which is a LinearLayout root with eleven child views. These include
 * custom SumeImageView and SumeTextView widgets, a RecyclerView, a SmartRefreshLayout, nested
 * layouts and text views. inflate builds the tree and delegates to bind. bind checks the eleven
 * IDs one by one and builds the binding only when every lookup succeeds, so its public fields are
 * never null.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.SumeImageView;
import com.dalrolor.zhaoyu.common.customview.SumeTextView;

public final class HomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SumeImageView chat;

  @NonNull
  public final TextView homeUserGender;

  @NonNull
  public final TextView homeUserLocation;

  @NonNull
  public final SumeImageView jsbridge;

  @NonNull
  public final LinearLayout llExposure;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final SumeImageView measure;

  @NonNull
  public final RecyclerView onlinePeople;

  @NonNull
  public final SmartRefreshLayout onlineSmart;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SumeTextView tvOnlineNumer;

  /**
   * The constructor is private, so instances come only from bind, which has already verified every
   * argument.
   */
  private HomeLayoutBinding(@NonNull LinearLayout rootView, @NonNull SumeImageView chat,
      @NonNull TextView homeUserGender, @NonNull TextView homeUserLocation,
      @NonNull SumeImageView jsbridge, @NonNull LinearLayout llExposure,
      @NonNull LinearLayout llFilter, @NonNull SumeImageView measure,
      @NonNull RecyclerView onlinePeople, @NonNull SmartRefreshLayout onlineSmart,
      @NonNull RelativeLayout rlTitle, @NonNull SumeTextView tvOnlineNumer) {
    this.rootView = rootView;
    this.chat = chat;
    this.homeUserGender = homeUserGender;
    this.homeUserLocation = homeUserLocation;
    this.jsbridge = jsbridge;
    this.llExposure = llExposure;
    this.llFilter = llFilter;
    this.measure = measure;
    this.onlinePeople = onlinePeople;
    this.onlineSmart = onlineSmart;
    this.rlTitle = rlTitle;
    this.tvOnlineNumer = tvOnlineNumer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the returned root has no parent, and the caller must add it to a
    // container for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With a non-null parent it only derives layout params, and
    // the attach step follows explicitly.
    View root = inflater.inflate(R.layout.home_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    // Eleven lookups share this single exit. The name reported is the binding field name, not the
    // resource ID, so a missing tv_online_numer yields tvOnlineNumer.
    missingId: {
      // findViewById returns the first match found depth-first from the root, so a duplicated ID
      // binds the first occurrence in tree order.
      SumeImageView chat = rootView.findViewById(R.id.chat);
      if (chat == null) {
        missingId = "chat";
        break missingId;
      }
      TextView homeUserGender = rootView.findViewById(R.id.home_user_gender);
      if (homeUserGender == null) {
        missingId = "homeUserGender";
        break missingId;
      }
      TextView homeUserLocation = rootView.findViewById(R.id.home_user_location);
      if (homeUserLocation == null) {
        missingId = "homeUserLocation";
        break missingId;
      }
      SumeImageView jsbridge = rootView.findViewById(R.id.jsbridge);
      if (jsbridge == null) {
        missingId = "jsbridge";
        break missingId;
      }
      LinearLayout llExposure = rootView.findViewById(R.id.ll_exposure);
      if (llExposure == null) {
        missingId = "llExposure";
        break missingId;
      }
      LinearLayout llFilter = rootView.findViewById(R.id.ll_filter);
      if (llFilter == null) {
        missingId = "llFilter";
        break missingId;
      }
      SumeImageView measure = rootView.findViewById(R.id.measure);
      if (measure == null) {
        missingId = "measure";
        break missingId;
      }
      // The lookups do not depend on each other. Reordering them only changes which name is
      // reported when several are missing.
      RecyclerView onlinePeople = rootView.findViewById(R.id.online_people);
      if (onlinePeople == null) {
        missingId = "onlinePeople";
        break missingId;
      }
      SmartRefreshLayout onlineSmart = rootView.findViewById(R.id.online_smart);
      if (onlineSmart == null) {
        missingId = "onlineSmart";
        break missingId;
      }
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        missingId = "rlTitle";
        break missingId;
      }
      SumeTextView tvOnlineNumer = rootView.findViewById(R.id.tv_online_numer);
      if (tvOnlineNumer == null) {
        missingId = "tvOnlineNumer";
        break missingId;
      }
      // The root cast assumes home_layout's top element is a LinearLayout; a different root type
      // throws ClassCastException here.
      return new HomeLayoutBinding((LinearLayout) rootView, chat, homeUserGender, homeUserLocation,
          jsbridge, llExposure, llFilter, measure, onlinePeople, onlineSmart, rlTitle,
          tvOnlineNumer);
    }
    // String.concat appends the name. missingId is always assigned before any break reaches this
    // line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
