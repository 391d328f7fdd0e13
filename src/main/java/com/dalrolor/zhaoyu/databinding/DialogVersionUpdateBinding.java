/*
 * Binds the seven required views of the dialog_version_update layout to public final fields: three
 * plain View dividers and four TextViews. The inflate overloads create the tree and pass its root
 * to bind. bind checks each ID in declaration order and builds the instance only when all seven
 * are present. Otherwise it throws a NullPointerException that names the first field it could not
 * fill.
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

public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView updateLaterTv;

  @NonNull
  public final TextView updateNowTv;

  @NonNull
  public final TextView versionContentTv;

  @NonNull
  public final TextView versionUpdateTv;

  private DialogVersionUpdateBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull TextView updateLaterTv,
      @NonNull TextView updateNowTv, @NonNull TextView versionContentTv,
      @NonNull TextView versionUpdateTv) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.updateLaterTv = updateLaterTv;
    this.updateNowTv = updateNowTv;
    this.versionContentTv = versionContentTv;
    this.versionUpdateTv = versionUpdateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's own layout attributes into LayoutParams,
   * and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, even without attaching, lets the inflater create LayoutParams of the
    // parent's type for the root before the optional addView below.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    // A break leaves this block, skips the return, and falls through to the throw, with missingId
    // still holding the name set just before the failed lookup.
    missingId: {
      missingId = "divider1";
      // The dividers are typed as plain View, so any view with the ID matches; the TextView
      // lookups below instead require a TextView or a subclass of it.
      View divider1 = rootView.findViewById(R.id.divider_1);
      if (divider1 == null) {
        break missingId;
      }

      missingId = "divider2";
      View divider2 = rootView.findViewById(R.id.divider_2);
      if (divider2 == null) {
        break missingId;
      }

      missingId = "divider3";
      View divider3 = rootView.findViewById(R.id.divider_3);
      if (divider3 == null) {
        break missingId;
      }

      missingId = "updateLaterTv";
      TextView updateLaterTv = rootView.findViewById(R.id.updateLaterTv);
      if (updateLaterTv == null) {
        break missingId;
      }

      missingId = "updateNowTv";
      TextView updateNowTv = rootView.findViewById(R.id.updateNowTv);
      if (updateNowTv == null) {
        break missingId;
      }

      missingId = "versionContentTv";
      TextView versionContentTv = rootView.findViewById(R.id.versionContentTv);
      if (versionContentTv == null) {
        break missingId;
      }

      missingId = "versionUpdateTv";
      TextView versionUpdateTv = rootView.findViewById(R.id.versionUpdateTv);
      if (versionUpdateTv == null) {
        break missingId;
      }

      // The cast happens last and throws a ClassCastException if the root is not a LinearLayout,
      // even when every child was found.
      return new DialogVersionUpdateBinding((LinearLayout) rootView, divider1, divider2, divider3,
          updateLaterTv, updateNowTv, versionContentTv, versionUpdateTv);
    }
    // For example, if divider_1 and divider_2 exist but divider_3 does not, the message ends in
    // "divider3", and the four text views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
