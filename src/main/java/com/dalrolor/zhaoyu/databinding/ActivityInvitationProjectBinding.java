/*
 * Binds the activity_invitation_project layout. bind finds a RecyclerView and the title bar by ID
 * beneath the inflated root and wraps the title bar in a NavigationLayoutBinding. The binding is
 * built only when both exist; otherwise bind throws a NullPointerException naming the missing
 * field.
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

import com.dalrolor.zhaoyu.R;

/**
 * Exposes only the list and the title bar; the root is reached through getRoot as a LinearLayout.
 */
public final class ActivityInvitationProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final NavigationLayoutBinding titleBar;

  private ActivityInvitationProjectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull NavigationLayoutBinding titleBar) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the returned view is the layout root, not the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_invitation_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationProjectBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error below.
    int id;
    String name;
    // recyclerview is checked first, so a layout missing both views reports recyclerview and never
    // titleBar.
    missingId: {
      id = R.id.recyclerview;
      name = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      name = "titleBar";
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      // Constructed only after both lookups succeed; a non-LinearLayout root still fails at this
      // cast.
      return new ActivityInvitationProjectBinding((LinearLayout) rootView, recyclerview,
          binding_titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
