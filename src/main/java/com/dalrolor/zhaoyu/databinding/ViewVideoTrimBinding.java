/*
 * Binds the video trim layout: inflate builds the tree, bind finds the RangeSlider and
 * RecyclerView by ID, and the private constructor stores them with the root. Either both children
 * are present and a binding is returned, or bind throws a NullPointerException naming the missing
 * one.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.video.utils.RangeSlider;

public final class ViewVideoTrimBinding implements ViewBinding {
  /**
   * Bind casts the root to RelativeLayout, so the layout's top element must be one or
   * ClassCastException is thrown.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's RangeSlider, so the view with ID range_slider must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewVideoTrimBinding(@NonNull RelativeLayout rootView, @NonNull RangeSlider rangeSlider,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rangeSlider = rangeSlider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; a true attachToParent adds the root below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_video_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoTrimBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // range_slider is checked before recycler_view, so if both are absent the message names
    // "rangeSlider".
    missingId: {
      missingId = "rangeSlider";
      RangeSlider rangeSlider = rootView.findViewById(R.id.range_slider);
      if (rangeSlider == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewVideoTrimBinding((RelativeLayout) rootView, rangeSlider, recyclerView);
    }
    // Only reached through a break from the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
