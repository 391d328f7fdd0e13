/*
 * Gives typed access to the five required views of the dialog_input_text_msg layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each view by ID
 * in a fixed order and only then creates an instance through the private constructor. If a lookup
 * returns null, bind throws a NullPointerException naming the field of the first view not found,
 * so an instance never has a null field.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class DialogInputTextMsgBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reached through getRoot, whose return type is
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confrimBtn;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final LinearLayout llTv;

  /**
   * Declared as a LinearLayout, so the assignment in bind throws a ClassCastException unless the
   * view with ID rl_inputdlg_view is a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout rlInputdlgView;

  @NonNull
  public final RelativeLayout rlOutsideView;

  private DialogInputTextMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confrimBtn, @NonNull EditText etInputMessage,
      @NonNull LinearLayout llTv, @NonNull LinearLayout rlInputdlgView,
      @NonNull RelativeLayout rlOutsideView) {
    this.rootView = rootView;
    this.confrimBtn = confrimBtn;
    this.etInputMessage = etInputMessage;
    this.llTv = llTv;
    this.rlInputdlgView = rlInputdlgView;
    this.rlOutsideView = rlOutsideView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so the parent only supplies layout parameters,
   * and the root is added here when attachToParent is set; if attachToParent is true and parent is
   * null, addView throws a NullPointerException.
   */
  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_text_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextMsgBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "confrimBtn";
      TextView confrimBtn = rootView.findViewById(R.id.confrim_btn);
      if (confrimBtn == null) {
        break missingId;
      }

      missingId = "etInputMessage";
      EditText etInputMessage = rootView.findViewById(R.id.et_input_message);
      if (etInputMessage == null) {
        break missingId;
      }

      missingId = "llTv";
      LinearLayout llTv = rootView.findViewById(R.id.ll_tv);
      if (llTv == null) {
        break missingId;
      }

      missingId = "rlInputdlgView";
      LinearLayout rlInputdlgView = rootView.findViewById(R.id.rl_inputdlg_view);
      if (rlInputdlgView == null) {
        break missingId;
      }

      missingId = "rlOutsideView";
      RelativeLayout rlOutsideView = rootView.findViewById(R.id.rl_outside_view);
      if (rlOutsideView == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, and it throws a ClassCastException if
      // the root given to bind is not a RelativeLayout.
      return new DialogInputTextMsgBinding((RelativeLayout) rootView, confrimBtn, etInputMessage,
          llTv, rlInputdlgView, rlOutsideView);
    }
    // Reached only through a break; for example, if confrim_btn is found but et_input_message is
    // not, the message ends in "etInputMessage", which is the field name, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
