/*
 * Binds the activity_invitation_plaza layout. inflate builds it, and bind finds two RecyclerViews,
 * two LinearLayouts, a SmartRefreshLayout, a Banner and the title bar. The binding is built only
 * when all seven are present; otherwise bind throws a NullPointerException named after the first
 * missing field. The root is cast to LinearLayout.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.dalrolor.zhaoyu.R;

public final class ActivityInvitationPlazaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * gridViewTag and recyclerview are both plain RecyclerViews found by different IDs; this binding
   * sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView gridViewTag;

  @NonNull
  public final LinearLayout invitationTagShow;

  @NonNull
  public final LinearLayout invitePlazaFilter;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  @NonNull
  public final NavigationLayoutBinding titleBar;

  /**
   * Typed as Banner, so the view with ID video_list_banner must be a Banner or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final Banner videoListBanner;

  private ActivityInvitationPlazaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gridViewTag, @NonNull LinearLayout invitationTagShow,
      @NonNull LinearLayout invitePlazaFilter, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartrefresh, @NonNull NavigationLayoutBinding titleBar,
      @NonNull Banner videoListBanner) {
    this.rootView = rootView;
    this.gridViewTag = gridViewTag;
    this.invitationTagShow = invitationTagShow;
    this.invitePlazaFilter = invitePlazaFilter;
    this.recyclerview = recyclerview;
    this.smartrefresh = smartrefresh;
    this.titleBar = titleBar;
    this.videoListBanner = videoListBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationPlazaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationPlazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent. The parent, if any, only
    // supplies LayoutParams, and attachToParent true then requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_invitation_plaza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationPlazaBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error below.
    int id;
    String name;
    // Lookups run in field order. Example: if invite_plaza_filter is absent, gridViewTag and
    // invitationTagShow are found, the third lookup breaks, and the message names
    // invitePlazaFilter.
    missingId: {
      id = R.id.gridView_tag;
      name = "gridViewTag";
      RecyclerView gridViewTag = rootView.findViewById(id);
      if (gridViewTag == null) {
        break missingId;
      }

      id = R.id.invitation_tag_show;
      name = "invitationTagShow";
      LinearLayout invitationTagShow = rootView.findViewById(id);
      if (invitationTagShow == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter;
      name = "invitePlazaFilter";
      LinearLayout invitePlazaFilter = rootView.findViewById(id);
      if (invitePlazaFilter == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      name = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartrefresh;
      name = "smartrefresh";
      SmartRefreshLayout smartrefresh = rootView.findViewById(id);
      if (smartrefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      name = "titleBar";
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Bound right after it is found, before the banner is looked up.
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      id = R.id.video_list_banner;
      name = "videoListBanner";
      Banner videoListBanner = rootView.findViewById(id);
      if (videoListBanner == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast to LinearLayout can still throw if
      // the root has another class.
      return new ActivityInvitationPlazaBinding((LinearLayout) rootView, gridViewTag,
          invitationTagShow, invitePlazaFilter, recyclerview, smartrefresh, binding_titleBar,
          videoListBanner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
