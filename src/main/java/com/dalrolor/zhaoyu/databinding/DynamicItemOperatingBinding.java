/*
 * Binds the six required views of the dynamic_item_operating layout: four LinearLayouts and two
 * TextViews under a LinearLayout root. The inflate overloads hand the inflated root to bind. bind
 * finds each ID in a fixed order and passes the results to the private constructor. The first ID
 * that resolves to null ends the search with a NullPointerException naming the matching field. No
 * partly bound instance is ever returned.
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

public final class DynamicItemOperatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDynamicItemAttention;

  @NonNull
  public final LinearLayout llDynamicItemChat;

  @NonNull
  public final LinearLayout llDynamicItemReport;

  @NonNull
  public final LinearLayout llDynamicItemUnlike;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvDynamicItemAttention;

  /**
   * Private, so instances only come from bind, after every view has been checked for null.
   */
  private DynamicItemOperatingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDynamicItemAttention, @NonNull LinearLayout llDynamicItemChat,
      @NonNull LinearLayout llDynamicItemReport, @NonNull LinearLayout llDynamicItemUnlike,
      @NonNull TextView tvDismiss, @NonNull TextView tvDynamicItemAttention) {
    this.rootView = rootView;
    this.llDynamicItemAttention = llDynamicItemAttention;
    this.llDynamicItemChat = llDynamicItemChat;
    this.llDynamicItemReport = llDynamicItemReport;
    this.llDynamicItemUnlike = llDynamicItemUnlike;
    this.tvDismiss = tvDismiss;
    this.tvDynamicItemAttention = tvDynamicItemAttention;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied as LayoutParams
   * until a caller adds the root to a container.
   */
  @NonNull
  public static DynamicItemOperatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, and attaching is done by addView instead; a null parent
   * with attachToParent true fails there with a NullPointerException.
   */
  @NonNull
  public static DynamicItemOperatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_item_operating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicItemOperatingBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    // Each break exits this block past the return; missingId then holds the field name assigned
    // just before the lookup that returned null.
    missingId: {
      missingId = "llDynamicItemAttention";
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth below it.
      LinearLayout llDynamicItemAttention = rootView.findViewById(R.id.ll_dynamic_item_attention);
      if (llDynamicItemAttention == null) {
        break missingId;
      }

      missingId = "llDynamicItemChat";
      LinearLayout llDynamicItemChat = rootView.findViewById(R.id.ll_dynamic_item_chat);
      if (llDynamicItemChat == null) {
        break missingId;
      }

      missingId = "llDynamicItemReport";
      LinearLayout llDynamicItemReport = rootView.findViewById(R.id.ll_dynamic_item_report);
      if (llDynamicItemReport == null) {
        break missingId;
      }

      missingId = "llDynamicItemUnlike";
      LinearLayout llDynamicItemUnlike = rootView.findViewById(R.id.ll_dynamic_item_unlike);
      if (llDynamicItemUnlike == null) {
        break missingId;
      }

      missingId = "tvDismiss";
      TextView tvDismiss = rootView.findViewById(R.id.tv_dismiss);
      if (tvDismiss == null) {
        break missingId;
      }

      missingId = "tvDynamicItemAttention";
      TextView tvDynamicItemAttention = rootView.findViewById(R.id.tv_dynamic_item_attention);
      if (tvDynamicItemAttention == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass; a root that is not a LinearLayout throws
      // a ClassCastException here.
      return new DynamicItemOperatingBinding((LinearLayout) rootView, llDynamicItemAttention,
          llDynamicItemChat, llDynamicItemReport, llDynamicItemUnlike, tvDismiss,
          tvDynamicItemAttention);
    }
    // For example, if ll_dynamic_item_attention is missing, the message names
    // "llDynamicItemAttention", and none of the other five IDs are looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
