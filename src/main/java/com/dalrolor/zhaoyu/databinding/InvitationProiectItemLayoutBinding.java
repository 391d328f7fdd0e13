/*
 * Wraps the invitation_proiect_item_layout view tree, whose root is a LinearLayout, and exposes
 * its recyclerview and tag_title children as typed fields. Both inflate overloads end in bind,
 * which looks up each child by ID and is the only caller of the private constructor, so a binding
 * that exists holds non-null views.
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

public final class InvitationProiectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tagTitle;

  private InvitationProiectItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tagTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tagTitle = tagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static InvitationProiectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationProiectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand lets parent still supply layout params when not
    // attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.invitation_proiect_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationProiectItemLayoutBinding bind(@NonNull View rootView) {
    String missingName;
    // missingName is set before each lookup, so a failed lookup breaks to the throw with the first
    // absent child's name, e.g. "tagTitle" when only tag_title is absent.
    missingId: {
      missingName = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingName = "tagTitle";
      TextView tagTitle = rootView.findViewById(R.id.tag_title);
      if (tagTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view passed to bind is not a LinearLayout.
      return new InvitationProiectItemLayoutBinding((LinearLayout) rootView, recyclerview,
          tagTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
