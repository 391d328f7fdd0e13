/*
 * Holds typed references to the views of the activity_filter_location_layout: a text input, an
 * AMap 2D MapView, a RecyclerView, their containers and the included title bar. bind looks up six
 * views by ID in a fixed order, wraps the title bar in a NavigationLayoutBinding and hands all of
 * them to the private constructor, or it throws a NullPointerException naming the first missing
 * field. The inflate overloads only inflate the layout, optionally add it to a parent, and then
 * call bind.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.dalrolor.zhaoyu.R;

public final class ActivityFilterLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final EditText keyWord;

  /**
   * Only stored here; the binding calls none of the MapView methods.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlMap;

  /**
   * A nested binding built from the view with ID title_bar, so its children are reached through
   * NavigationLayoutBinding's fields.
   */
  @NonNull
  public final NavigationLayoutBinding titleBar;

  private ActivityFilterLocationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull EditText keyWord, @NonNull MapView map,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlMap,
      @NonNull NavigationLayoutBinding titleBar) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.keyWord = keyWord;
    this.map = map;
    this.recyclerview = recyclerview;
    this.rlMap = rlMap;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_filter_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterLocationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingId;
    // A miss at any step breaks to the throw with missingId set. For example, an absent
    // recyclerview gives a message ending in "recyclerview" after the first three lookups succeed.
    missingId: {
      id = R.id.activity_main;
      missingId = "activityMain";
      LinearLayout activityMain = rootView.findViewById(id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.keyWord;
      missingId = "keyWord";
      EditText keyWord = rootView.findViewById(id);
      if (keyWord == null) {
        break missingId;
      }

      id = R.id.map;
      missingId = "map";
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_map;
      missingId = "rlMap";
      RelativeLayout rlMap = rootView.findViewById(id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.title_bar;
      missingId = "titleBar";
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      // rootView must be a LinearLayout, because the root field is typed that way; otherwise the
      // cast fails with a ClassCastException.
      return new ActivityFilterLocationLayoutBinding((LinearLayout) rootView, activityMain, keyWord,
          map, recyclerview, rlMap, binding_titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
