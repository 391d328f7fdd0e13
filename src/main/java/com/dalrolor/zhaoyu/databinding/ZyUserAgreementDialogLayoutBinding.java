/*
 * Binds the user agreement dialog layout: inflate creates the tree, bind resolves five children by
 * ID, and the private constructor stores them with the root. Four children must be TextViews,
 * while viewLine is held as a plain View, so its type in the layout is not constrained. A missing
 * child stops bind with a NullPointerException naming the first absent field.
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

public final class ZyUserAgreementDialogLayoutBinding implements ViewBinding {
  /**
   * Bind casts the root to LinearLayout, so any other top element type makes it throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancleChoose;

  @NonNull
  public final TextView comfirmChoose;

  @NonNull
  public final TextView diologContont;

  @NonNull
  public final TextView diologTitle;

  /**
   * Declared as View, so whatever view carries view_line is accepted without a narrower cast.
   */
  @NonNull
  public final View viewLine;

  private ZyUserAgreementDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancleChoose, @NonNull TextView comfirmChoose,
      @NonNull TextView diologContont, @NonNull TextView diologTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancleChoose = cancleChoose;
    this.comfirmChoose = comfirmChoose;
    this.diologContont = diologContont;
    this.diologTitle = diologTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZyUserAgreementDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyUserAgreementDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent adds the root below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.zy_user_agreement_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyUserAgreementDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Lookups follow field order, cancle_choose through view_line; with missingId set before each
    // one, a break always reports the first absent view.
    missingId: {
      missingId = "cancleChoose";
      TextView cancleChoose = rootView.findViewById(R.id.cancle_choose);
      if (cancleChoose == null) {
        break missingId;
      }

      missingId = "comfirmChoose";
      TextView comfirmChoose = rootView.findViewById(R.id.comfirm_choose);
      if (comfirmChoose == null) {
        break missingId;
      }

      missingId = "diologContont";
      TextView diologContont = rootView.findViewById(R.id.diolog_contont);
      if (diologContont == null) {
        break missingId;
      }

      missingId = "diologTitle";
      TextView diologTitle = rootView.findViewById(R.id.diolog_title);
      if (diologTitle == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new ZyUserAgreementDialogLayoutBinding((LinearLayout) rootView, cancleChoose,
          comfirmChoose, diologContont, diologTitle, viewLine);
    }
    // Only a break leads here, e.g. "Missing required view with ID: diologTitle" when diolog_title
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
