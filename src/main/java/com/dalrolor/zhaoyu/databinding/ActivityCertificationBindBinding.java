/*
 * Holds typed references to the certification bind layout: a confirm button, a type icon and
 * label, a message text and the embedded navigation bar. inflate parses the layout and hands its
 * root to bind. bind resolves the five views in a fixed order, turns the title bar into its own
 * nested binding, and builds the instance only when every view is found.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class ActivityCertificationBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final NavigationLayoutBinding titleBar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvType;

  private ActivityCertificationBindBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirm, @NonNull ImageView ivType,
      @NonNull NavigationLayoutBinding titleBar, @NonNull TextView tvMessage,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.ivType = ivType;
    this.titleBar = titleBar;
    this.tvMessage = tvMessage;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the layout_ attributes on the root get no container to
    // produce layout params from until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certification_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationBindBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Lookups run in field-name order, and the first one that returns null ends the block with
    // missingId still naming it; later views are not searched. For example, a layout lacking
    // iv_type throws with a message ending in ivType even if tv_message is also absent.
    missingId: {
      missingId = "btConfirm";
      Button btConfirm = rootView.findViewById(R.id.bt_confirm);
      if (btConfirm == null) {
        break missingId;
      }

      missingId = "ivType";
      ImageView ivType = rootView.findViewById(R.id.iv_type);
      if (ivType == null) {
        break missingId;
      }

      missingId = "titleBar";
      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is checked for null before NavigationLayoutBinding.bind runs, so that nested
      // bind only receives a view that was found.
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      missingId = "tvMessage";
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      return new ActivityCertificationBindBinding((LinearLayout) rootView, btConfirm, ivType,
          binding_titleBar, tvMessage, tvType);
    }
    // Reached only through a break, and missingId then holds the field name of the first view not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
