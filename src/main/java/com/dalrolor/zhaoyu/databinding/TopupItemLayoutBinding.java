/*
 * Binds the topup_item_layout resource: a LinearLayout root plus an inner LinearLayout and two
 * TextViews found by id. inflate creates the tree and defers to bind. bind checks the three views
 * in field order and either returns a binding whose fields are all non-null or throws naming the
 * first one missing.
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

import com.dalrolor.zhaoyu.R;

public final class TopupItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id like the others. findViewById also tests the view it is called on, so this is
   * the root itself if the root carries R.id.top_up_item_layout.
   */
  @NonNull
  public final LinearLayout topUpItemLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private TopupItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topUpItemLayout, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.topUpItemLayout = topUpItemLayout;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topup_item_layout, parent, false);
    // Requires a non-null parent when attachToParent is true. The root is added after inflation so
    // that bind still receives the root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by that name.
    String missingView;
    missingId: {
      missingView = "topUpItemLayout";
      LinearLayout topUpItemLayout = rootView.findViewById(R.id.top_up_item_layout);
      if (topUpItemLayout == null) {
        break missingId;
      }

      missingView = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingView = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        // Example: a tree with tv_name but no tv_price reaches this break with missingView set to
        // "tvPrice", producing the message "Missing required view with ID: tvPrice".
        break missingId;
      }

      // The root is cast without a check; a root of another class throws ClassCastException here.
      return new TopupItemLayoutBinding((LinearLayout) rootView, topUpItemLayout, tvName, tvPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
