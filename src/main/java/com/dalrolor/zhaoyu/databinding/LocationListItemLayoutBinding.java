/*
 * Binds location_list_item_layout, a LinearLayout root with a single required TextView child.
 * inflate builds the tree and delegates to bind, the only caller of the private constructor, so a
 * returned binding always has a non-null tvLocation.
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

public final class LocationListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocation;

  private LocationListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the view is added manually, so parent
    // must be non-null then.
    View root = inflater.inflate(R.layout.location_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationListItemLayoutBinding bind(@NonNull View rootView) {
    String missingName;
    // With one child there is one possible failure: if tv_location is absent the message ends in
    // "tvLocation".
    missingId: {
      missingName = "tvLocation";
      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LocationListItemLayoutBinding((LinearLayout) rootView, tvLocation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
