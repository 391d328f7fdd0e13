/*
 * Holds typed references to a plain View and a ViewPager from the activity_look_images layout
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind, which finds both
 * by ID and returns a binding only when both exist.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalrolor.zhaoyu.R;

public final class ActivityLookImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any view class under view_line satisfies the lookup without a cast failure.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager vpLookIamges;

  private ActivityLookImagesBinding(@NonNull ConstraintLayout rootView, @NonNull View viewLine,
      @NonNull ViewPager vpLookIamges) {
    this.rootView = rootView;
    this.viewLine = viewLine;
    this.vpLookIamges = vpLookIamges;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params. Attachment is left to addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_look_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookImagesBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported when its view is missing.
    String missingId;
    missingId: {
      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      missingId = "vpLookIamges";
      ViewPager vpLookIamges = rootView.findViewById(R.id.vp_look_iamges);
      if (vpLookIamges == null) {
        break missingId;
      }

      return new ActivityLookImagesBinding((ConstraintLayout) rootView, viewLine, vpLookIamges);
    }
    // If view_line is absent, the message names viewLine even when vp_look_iamges is also missing,
    // since view_line is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
