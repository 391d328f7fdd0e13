/*
 * Binds the video_list_vp_fragment_layout resource, a LinearLayout root holding a RecyclerView and
 * a SmartRefreshLayout. inflate creates the tree and always passes the inflated root to bind. bind
 * looks up the RecyclerView, then the SmartRefreshLayout, and returns a binding only when both
 * exist; otherwise it throws naming the missing field.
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
import com.dalrolor.zhaoyu.R;

public final class VideoListVpFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById searches every descendant of the root, so nesting this view inside smartrefresh
   * or any other container does not affect binding.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  private VideoListVpFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartrefresh) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.smartrefresh = smartrefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListVpFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListVpFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_list_vp_fragment_layout, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    // The root is added only after inflation, so bind receives the root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListVpFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by that name.
    String missingView;
    missingId: {
      missingView = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingView = "smartrefresh";
      SmartRefreshLayout smartrefresh = rootView.findViewById(R.id.smartrefresh);
      if (smartrefresh == null) {
        // If recyclerview was already missing, the block broke earlier and this lookup never runs,
        // so the message names recyclerview.
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so any other root class throws
      // ClassCastException.
      return new VideoListVpFragmentLayoutBinding((LinearLayout) rootView, recyclerview,
          smartrefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
