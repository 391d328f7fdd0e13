/*
 * Binds the withdraw dialog layout: inflate builds the tree, bind resolves four child views by ID,
 * and the private constructor keeps them with the root. The child views are of mixed types (two
 * LinearLayouts, a TextView, a RelativeLayout), and each must match its declared type for bind to
 * assign it. If any is absent, bind throws a NullPointerException naming the first one missing
 * instead of returning a binding.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class WithdrawDialogfragmentLayoutBinding implements ViewBinding {
  /**
   * Bind casts the root to LinearLayout, so the layout must have one at its top or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectBank;

  @NonNull
  public final LinearLayout selectWx;

  @NonNull
  public final TextView withdrawButtomBankName;

  /**
   * A RelativeLayout, not a button view, found by the ID withdraw_buttom_close.
   */
  @NonNull
  public final RelativeLayout withdrawButtomClose;

  private WithdrawDialogfragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectBank, @NonNull LinearLayout selectWx,
      @NonNull TextView withdrawButtomBankName, @NonNull RelativeLayout withdrawButtomClose) {
    this.rootView = rootView;
    this.selectBank = selectBank;
    this.selectWx = selectWx;
    this.withdrawButtomBankName = withdrawButtomBankName;
    this.withdrawButtomClose = withdrawButtomClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawDialogfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawDialogfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only informs layout params; when attachToParent is true the
    // view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.withdraw_dialogfragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawDialogfragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Each step records the field name before its lookup so a break carries it out; order is
    // selectBank, selectWx, withdrawButtomBankName, withdrawButtomClose, and the earliest missing
    // one wins.
    missingId: {
      missingId = "selectBank";
      // Note the IDs selectBank and selectWx keep their camel-case form, unlike the underscored
      // IDs of the other two views.
      LinearLayout selectBank = rootView.findViewById(R.id.selectBank);
      if (selectBank == null) {
        break missingId;
      }

      missingId = "selectWx";
      LinearLayout selectWx = rootView.findViewById(R.id.selectWx);
      if (selectWx == null) {
        break missingId;
      }

      missingId = "withdrawButtomBankName";
      TextView withdrawButtomBankName = rootView.findViewById(R.id.withdraw_buttom_bank_name);
      if (withdrawButtomBankName == null) {
        break missingId;
      }

      missingId = "withdrawButtomClose";
      RelativeLayout withdrawButtomClose = rootView.findViewById(R.id.withdraw_buttom_close);
      if (withdrawButtomClose == null) {
        break missingId;
      }

      return new WithdrawDialogfragmentLayoutBinding((LinearLayout) rootView, selectBank, selectWx,
          withdrawButtomBankName, withdrawButtomClose);
    }
    // Reached only by a break, e.g. "Missing required view with ID: selectWx" when selectWx is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
