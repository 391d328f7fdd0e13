/*
 * Binds the twelve required views of the dynamic_layout layout. These are a Banner, a ViewPager,
 * three LinearLayouts, three TextViews and four plain Views. The inflate overloads produce the
 * tree and pass its root to bind. bind looks up every ID in the order the fields are declared and
 * constructs the binding only when none is null. The first missing ID stops the lookups and raises
 * a NullPointerException that names its field.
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

public final class DynamicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Banner comes from the com.youth.banner library, so the view at dynamic_banner must be that
   * class or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final Banner dynamicBanner;

  /**
   * Typed as the androidx ViewPager; the view at dynamic_viewpager must be a ViewPager or a
   * subclass of it.
   */
  @NonNull
  public final ViewPager dynamicViewpager;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llPopular;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvUpdate;

  /**
   * viewAttention, viewBar, viewPopular and viewUpdate are typed as plain View, so any view type
   * with their IDs satisfies bind.
   */
  @NonNull
  public final View viewAttention;

  @NonNull
  public final View viewBar;

  @NonNull
  public final View viewPopular;

  @NonNull
  public final View viewUpdate;

  /**
   * Twelve child parameters follow the root; the three TextViews, and likewise the four Views,
   * share a type, so swapping any two of them in bind's call would still compile but attach the
   * wrong views to the fields.
   */
  private DynamicLayoutBinding(@NonNull LinearLayout rootView, @NonNull Banner dynamicBanner,
      @NonNull ViewPager dynamicViewpager, @NonNull LinearLayout llAttention,
      @NonNull LinearLayout llPopular, @NonNull LinearLayout llUpdate,
      @NonNull TextView tvAttention, @NonNull TextView tvPopular, @NonNull TextView tvUpdate,
      @NonNull View viewAttention, @NonNull View viewBar, @NonNull View viewPopular,
      @NonNull View viewUpdate) {
    this.rootView = rootView;
    this.dynamicBanner = dynamicBanner;
    this.dynamicViewpager = dynamicViewpager;
    this.llAttention = llAttention;
    this.llPopular = llPopular;
    this.llUpdate = llUpdate;
    this.tvAttention = tvAttention;
    this.tvPopular = tvPopular;
    this.tvUpdate = tvUpdate;
    this.viewAttention = viewAttention;
    this.viewBar = viewBar;
    this.viewPopular = viewPopular;
    this.viewUpdate = viewUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; the root is added to parent here only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    // The lookups run banner, pager, LinearLayouts, TextViews, then Views; when several views are
    // missing, only the earliest in this order is reported.
    missingId: {
      missingId = "dynamicBanner";
      Banner dynamicBanner = rootView.findViewById(R.id.dynamic_banner);
      if (dynamicBanner == null) {
        break missingId;
      }

      missingId = "dynamicViewpager";
      ViewPager dynamicViewpager = rootView.findViewById(R.id.dynamic_viewpager);
      if (dynamicViewpager == null) {
        break missingId;
      }

      missingId = "llAttention";
      LinearLayout llAttention = rootView.findViewById(R.id.ll_attention);
      if (llAttention == null) {
        break missingId;
      }

      missingId = "llPopular";
      LinearLayout llPopular = rootView.findViewById(R.id.ll_popular);
      if (llPopular == null) {
        break missingId;
      }

      missingId = "llUpdate";
      LinearLayout llUpdate = rootView.findViewById(R.id.ll_update);
      if (llUpdate == null) {
        break missingId;
      }

      missingId = "tvAttention";
      TextView tvAttention = rootView.findViewById(R.id.tv_attention);
      if (tvAttention == null) {
        break missingId;
      }

      missingId = "tvPopular";
      TextView tvPopular = rootView.findViewById(R.id.tv_popular);
      if (tvPopular == null) {
        break missingId;
      }

      missingId = "tvUpdate";
      TextView tvUpdate = rootView.findViewById(R.id.tv_update);
      if (tvUpdate == null) {
        break missingId;
      }

      missingId = "viewAttention";
      View viewAttention = rootView.findViewById(R.id.view_attention);
      if (viewAttention == null) {
        break missingId;
      }

      missingId = "viewBar";
      View viewBar = rootView.findViewById(R.id.view_bar);
      if (viewBar == null) {
        break missingId;
      }

      missingId = "viewPopular";
      View viewPopular = rootView.findViewById(R.id.view_popular);
      if (viewPopular == null) {
        break missingId;
      }

      missingId = "viewUpdate";
      View viewUpdate = rootView.findViewById(R.id.view_update);
      if (viewUpdate == null) {
        break missingId;
      }

      // Called only once all twelve lookups succeed; the cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new DynamicLayoutBinding((LinearLayout) rootView, dynamicBanner, dynamicViewpager,
          llAttention, llPopular, llUpdate, tvAttention, tvPopular, tvUpdate, viewAttention, viewBar,
          viewPopular, viewUpdate);
    }
    // For example, if view_bar and view_update are both absent, the eleven lookups before
    // view_update stop at view_bar, and the message ends in "viewBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
