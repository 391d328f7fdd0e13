/*
 * Binds me_banner_vp_view_1_layout, a LinearLayout root holding three TextViews and a
 * RelativeLayout. inflate builds the tree and passes it to bind, which resolves each child by ID
 * and alone calls the private constructor. The IDs and root type match
 * MeBannerVpView2LayoutBinding exactly, so bind checks only those and accepts any tree that has
 * them, whichever layout it was inflated from.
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

public final class MeBannerVpView1LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btBanner;

  @NonNull
  public final RelativeLayout rlJoinMembership;

  @NonNull
  public final TextView tvBannerContont;

  @NonNull
  public final TextView tvBannerTitle;

  private MeBannerVpView1LayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btBanner,
      @NonNull RelativeLayout rlJoinMembership, @NonNull TextView tvBannerContont,
      @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
    this.btBanner = btBanner;
    this.rlJoinMembership = rlJoinMembership;
    this.tvBannerContont = tvBannerContont;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeBannerVpView1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeBannerVpView1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true the view is added after inflation, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.me_banner_vp_view_1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeBannerVpView1LayoutBinding bind(@NonNull View rootView) {
    String missingName;
    // missingName is updated before each lookup so the throw reports the first absent child; e.g.
    // with bt_banner and rl_join_membership present but tv_banner_contont absent, the message ends
    // in "tvBannerContont".
    missingId: {
      missingName = "btBanner";
      TextView btBanner = rootView.findViewById(R.id.bt_banner);
      if (btBanner == null) {
        break missingId;
      }

      missingName = "rlJoinMembership";
      RelativeLayout rlJoinMembership = rootView.findViewById(R.id.rl_join_membership);
      if (rlJoinMembership == null) {
        break missingId;
      }

      missingName = "tvBannerContont";
      TextView tvBannerContont = rootView.findViewById(R.id.tv_banner_contont);
      if (tvBannerContont == null) {
        break missingId;
      }

      missingName = "tvBannerTitle";
      TextView tvBannerTitle = rootView.findViewById(R.id.tv_banner_title);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MeBannerVpView1LayoutBinding((LinearLayout) rootView, btBanner, rlJoinMembership,
          tvBannerContont, tvBannerTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
