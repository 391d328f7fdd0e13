/*
 * Wraps the result row layout: inflate produces the tree, bind finds three children by ID, and the
 * private constructor keeps them with the root. Each method funnels into bind, which either
 * returns a complete binding or throws a NullPointerException naming the first absent view.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class ViewHolderResultBinding implements ViewBinding {
  /**
   * Bind casts the root to LinearLayout; a different top element makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleSub;

  private ViewHolderResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCheck,
      @NonNull TextView textTitle, @NonNull TextView textTitleSub) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.textTitle = textTitle;
    this.textTitleSub = textTitleSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the parent only informs layout params; a true attachToParent then
    // adds the view by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderResultBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Checks run image_check, text_title, text_title_sub; the first null found ends the block with
    // its field name in missingId.
    missingId: {
      missingId = "imageCheck";
      ImageView imageCheck = rootView.findViewById(R.id.image_check);
      if (imageCheck == null) {
        break missingId;
      }

      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      missingId = "textTitleSub";
      TextView textTitleSub = rootView.findViewById(R.id.text_title_sub);
      if (textTitleSub == null) {
        break missingId;
      }

      return new ViewHolderResultBinding((LinearLayout) rootView, imageCheck, textTitle,
          textTitleSub);
    }
    // Reached only by a break; a missing text_title_sub gives "Missing required view with ID:
    // textTitleSub".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
