/*
 * Binds the news result row layout: inflate builds the view tree, then bind resolves four child
 * views by ID and hands them, with the root, to the private constructor. A NullPointerException
 * carrying the field name replaces a binding whenever any of the four is absent, so holders never
 * see a half-filled object.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class ViewHolderNewsResultBinding implements ViewBinding {
  /**
   * Bind casts the inflated root to LinearLayout, so the layout must have one at its top or bind
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageview;

  /**
   * A second LinearLayout found by its own ID below the root; it is held apart from rootView.
   */
  @NonNull
  public final LinearLayout lineatlayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleSub;

  private ViewHolderNewsResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageview, @NonNull LinearLayout lineatlayout,
      @NonNull TextView textTitle, @NonNull TextView textTitleSub) {
    this.rootView = rootView;
    this.ivImageview = ivImageview;
    this.lineatlayout = lineatlayout;
    this.textTitle = textTitle;
    this.textTitleSub = textTitleSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderNewsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNewsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is joined below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_news_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNewsResultBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Each check sets missingId before its lookup, so a break leaves the name of the view that
    // failed; checking the first view first means a missing iv_imageview is reported even if
    // others are missing too.
    missingId: {
      missingId = "ivImageview";
      ImageView ivImageview = rootView.findViewById(R.id.iv_imageview);
      if (ivImageview == null) {
        break missingId;
      }

      missingId = "lineatlayout";
      LinearLayout lineatlayout = rootView.findViewById(R.id.lineatlayout);
      if (lineatlayout == null) {
        break missingId;
      }

      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      missingId = "textTitleSub";
      TextView textTitleSub = rootView.findViewById(R.id.text_title_sub);
      if (textTitleSub == null) {
        break missingId;
      }

      return new ViewHolderNewsResultBinding((LinearLayout) rootView, ivImageview, lineatlayout,
          textTitle, textTitleSub);
    }
    // Only a break gets here, e.g. "Missing required view with ID: textTitle" when text_title is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
