/*
 * Binds the media selection layout, a LinearLayout root with a RecyclerView, a nested LinearLayout
 * and two text views, to final fields. inflate inflates the layout and delegates to bind, which
 * finds all four children by ID and only then builds the instance, throwing if any is absent.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class ActivityMediaSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mediaRecycleView;

  @NonNull
  public final LinearLayout mediaSelectLayout;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView tvCancal;

  private ActivityMediaSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mediaRecycleView, @NonNull LinearLayout mediaSelectLayout,
      @NonNull TextView nextBtn, @NonNull TextView tvCancal) {
    this.rootView = rootView;
    this.mediaRecycleView = mediaRecycleView;
    this.mediaSelectLayout = mediaSelectLayout;
    this.nextBtn = nextBtn;
    this.tvCancal = tvCancal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent for its layout parameters but with attach off. It is added to
   * parent only when attachToParent is true, and that case needs parent to be non-null.
   */
  @NonNull
  public static ActivityMediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_media_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its field name.
    String missingId;
    // Lookups run in field order and stop at the first null. missingId holds the name of that
    // lookup when the break reaches the throw, so a missing next_btn gives a message ending in
    // nextBtn.
    missingId: {
      missingId = "mediaRecycleView";
      RecyclerView mediaRecycleView = rootView.findViewById(R.id.media_recycleView);
      if (mediaRecycleView == null) {
        break missingId;
      }

      missingId = "mediaSelectLayout";
      LinearLayout mediaSelectLayout = rootView.findViewById(R.id.media_select_layout);
      if (mediaSelectLayout == null) {
        break missingId;
      }

      missingId = "nextBtn";
      TextView nextBtn = rootView.findViewById(R.id.next_btn);
      if (nextBtn == null) {
        break missingId;
      }

      missingId = "tvCancal";
      TextView tvCancal = rootView.findViewById(R.id.tv_cancal);
      if (tvCancal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a root of
      // another type surfaces as ClassCastException.
      return new ActivityMediaSelectBinding((LinearLayout) rootView, mediaRecycleView,
          mediaSelectLayout, nextBtn, tvCancal);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
