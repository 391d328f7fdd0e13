/*
 * Wraps the home_online_people_item_layout tree, which is a LinearLayout root holding a
 * RoundedOnclickImageView, a RelativeLayout and two TextViews. inflate builds the tree and passes
 * it to bind. bind resolves the four children in order and throws on the first one that is absent,
 * so any binding it returns has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.RoundedOnclickImageView;

public final class HomeOnlinePeopleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedOnclickImageView ivAvator;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes views that bind has already resolved; the constructor performs no checks itself.
   */
  private HomeOnlinePeopleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedOnclickImageView ivAvator, @NonNull RelativeLayout rlBg,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.rlBg = rlBg;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOnlinePeopleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOnlinePeopleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. The parent only supplies layout params, and the optional
    // add follows.
    View root = inflater.inflate(R.layout.home_online_people_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOnlinePeopleItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    // Example: a layout with iv_avator and rl_bg but no tv_name stops at the third lookup and
    // throws Missing required view with ID: tvName, without ever searching for tv_time.
    missingId: {
      RoundedOnclickImageView ivAvator = rootView.findViewById(R.id.iv_avator);
      if (ivAvator == null) {
        missingId = "ivAvator";
        break missingId;
      }
      RelativeLayout rlBg = rootView.findViewById(R.id.rl_bg);
      if (rlBg == null) {
        missingId = "rlBg";
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }
      // Casting the root to LinearLayout requires the layout's top element to be one; otherwise
      // this throws ClassCastException.
      return new HomeOnlinePeopleItemLayoutBinding((LinearLayout) rootView, ivAvator, rlBg, tvName,
          tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
