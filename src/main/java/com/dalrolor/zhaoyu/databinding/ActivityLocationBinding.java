/*
 * Holds typed references to the views of the activity_location layout: a RecyclerView, a MapView
 * and a title bar wrapped in NavigationLayoutBinding, all under a LinearLayout root. bind resolves
 * them in that order and builds the binding only if each is found. Otherwise it throws
 * NullPointerException with the first missing field name.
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

import com.amap.api.maps2d.MapView;
import com.dalrolor.zhaoyu.R;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listLocation;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final NavigationLayoutBinding titleBar;

  private ActivityLocationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listLocation, @NonNull MapView mapView,
      @NonNull NavigationLayoutBinding titleBar) {
    this.rootView = rootView;
    this.listLocation = listLocation;
    this.mapView = mapView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to decide where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported when its view is missing.
    String missingId;
    missingId: {
      missingId = "listLocation";
      RecyclerView listLocation = rootView.findViewById(R.id.list_location);
      if (listLocation == null) {
        break missingId;
      }

      missingId = "mapView";
      // This ID is camel case, while the other two use underscores; the missing-view message still
      // reports the field name.
      MapView mapView = rootView.findViewById(R.id.mapView);
      if (mapView == null) {
        break missingId;
      }

      missingId = "titleBar";
      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built only after the title bar passes its null check, so
      // NavigationLayoutBinding.bind never receives null here.
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      return new ActivityLocationBinding((LinearLayout) rootView, listLocation, mapView,
          binding_titleBar);
    }
    // For example, a root with list_location but no mapView throws "Missing required view with ID:
    // mapView" before the title bar is examined.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
