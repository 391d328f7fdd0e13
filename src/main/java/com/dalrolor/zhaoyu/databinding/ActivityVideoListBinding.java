/*
 * Holds typed references to the views of the activity_video_list layout, so callers reach them as
 * fields instead of looking each one up. Either inflate overload builds the view tree from that
 * layout and hands its root to bind, which also works on a tree inflated elsewhere. bind looks up
 * thirteen views by ID in a fixed order and wraps the title bar in its own
 * NavigationLayoutBinding. It stops at the first ID it cannot find by throwing a
 * NullPointerException that names that field. All fields are final and set once, so an instance
 * stays tied to one inflated tree.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;
import com.dalrolor.zhaoyu.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llPopular;

  @NonNull
  public final LinearLayout llVideoInvite;

  @NonNull
  public final LinearLayout llVideoPrice;

  @NonNull
  public final LinearLayout llVideoRecord;

  /**
   * This is a binding for the included navigation layout rather than a raw View; bind builds it
   * from the view with ID title_bar.
   */
  @NonNull
  public final NavigationLayoutBinding titleBar;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final Banner videoListBanner;

  @NonNull
  public final ViewPager videoListViewpager;

  @NonNull
  public final LinearLayout videolistFilter;

  @NonNull
  public final View viewAttention;

  @NonNull
  public final View viewPopular;

  private ActivityVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAttention, @NonNull LinearLayout llPopular,
      @NonNull LinearLayout llVideoInvite, @NonNull LinearLayout llVideoPrice,
      @NonNull LinearLayout llVideoRecord, @NonNull NavigationLayoutBinding titleBar,
      @NonNull TextView tvAttention, @NonNull TextView tvPopular, @NonNull Banner videoListBanner,
      @NonNull ViewPager videoListViewpager, @NonNull LinearLayout videolistFilter,
      @NonNull View viewAttention, @NonNull View viewPopular) {
    this.rootView = rootView;
    this.llAttention = llAttention;
    this.llPopular = llPopular;
    this.llVideoInvite = llVideoInvite;
    this.llVideoPrice = llVideoPrice;
    this.llVideoRecord = llVideoRecord;
    this.titleBar = titleBar;
    this.tvAttention = tvAttention;
    this.tvPopular = tvPopular;
    this.videoListBanner = videoListBanner;
    this.videoListViewpager = videoListViewpager;
    this.videolistFilter = videolistFilter;
    this.viewAttention = viewAttention;
    this.viewPopular = viewPopular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent only for the root's
    // layout params. Attaching happens separately below, so bind always receives the layout's own
    // root and never the parent, which its LinearLayout cast depends on.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      // Lookups run in field order, and findViewById searches rootView and all its descendants. If
      // several IDs are absent, only the first one in this order is reported.
      LinearLayout llAttention = rootView.findViewById(R.id.ll_attention);
      if (llAttention == null) {
        missingId = "llAttention";
        break missingId;
      }

      LinearLayout llPopular = rootView.findViewById(R.id.ll_popular);
      if (llPopular == null) {
        missingId = "llPopular";
        break missingId;
      }

      LinearLayout llVideoInvite = rootView.findViewById(R.id.ll_video_invite);
      if (llVideoInvite == null) {
        missingId = "llVideoInvite";
        break missingId;
      }

      LinearLayout llVideoPrice = rootView.findViewById(R.id.ll_video_price);
      if (llVideoPrice == null) {
        missingId = "llVideoPrice";
        break missingId;
      }

      LinearLayout llVideoRecord = rootView.findViewById(R.id.ll_video_record);
      if (llVideoRecord == null) {
        missingId = "llVideoRecord";
        break missingId;
      }

      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }
      // Reached only once title_bar exists; the nested binding is built from that subtree, so its
      // lookups are relative to title_bar rather than rootView.
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      TextView tvAttention = rootView.findViewById(R.id.tv_attention);
      if (tvAttention == null) {
        missingId = "tvAttention";
        break missingId;
      }

      TextView tvPopular = rootView.findViewById(R.id.tv_popular);
      if (tvPopular == null) {
        missingId = "tvPopular";
        break missingId;
      }

      Banner videoListBanner = rootView.findViewById(R.id.video_list_banner);
      if (videoListBanner == null) {
        missingId = "videoListBanner";
        break missingId;
      }

      ViewPager videoListViewpager = rootView.findViewById(R.id.video_list_viewpager);
      if (videoListViewpager == null) {
        missingId = "videoListViewpager";
        break missingId;
      }

      LinearLayout videolistFilter = rootView.findViewById(R.id.videolist_filter);
      if (videolistFilter == null) {
        missingId = "videolistFilter";
        break missingId;
      }

      View viewAttention = rootView.findViewById(R.id.view_attention);
      if (viewAttention == null) {
        missingId = "viewAttention";
        break missingId;
      }

      View viewPopular = rootView.findViewById(R.id.view_popular);
      if (viewPopular == null) {
        missingId = "viewPopular";
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child ID was found.
      return new ActivityVideoListBinding((LinearLayout) rootView, llAttention, llPopular,
          llVideoInvite, llVideoPrice, llVideoRecord, binding_titleBar, tvAttention, tvPopular,
          videoListBanner, videoListViewpager, videolistFilter, viewAttention, viewPopular);
    }
    // Reached only through a break, so missingId is always assigned. For example, a tree that has
    // ll_attention but lacks ll_popular gives a message ending in llPopular.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
