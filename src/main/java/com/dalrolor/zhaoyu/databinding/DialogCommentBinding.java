/*
 * Gives typed access to the dialog_comment layout: a RelativeLayout root holding an EditText, an
 * ImageView, a RecyclerView, a LinearLayout, two TextViews and a plain View. inflate creates the
 * tree and passes the root to bind. bind looks up the seven views in field order and stops at the
 * first absent one with a NullPointerException. Only when all are found does the private
 * constructor run, so each field is non-null.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds a LinearLayout, not a TextView, so code using this field has only LinearLayout methods
   * available.
   */
  @NonNull
  public final LinearLayout tvInputText;

  @NonNull
  public final TextView tvSendContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only base View methods are available through it.
   */
  @NonNull
  public final View view;

  private DialogCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputContent, @NonNull ImageView ivClose, @NonNull RecyclerView rv,
      @NonNull LinearLayout tvInputText, @NonNull TextView tvSendContent,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.ivClose = ivClose;
    this.rv = rv;
    this.tvInputText = tvInputText;
    this.tvSendContent = tvSendContent;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for LayoutParams; attaching happens below when requested,
    // and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, used in the error message.
    String missingId;
    missingId: {
      missingId = "etInputContent";
      EditText etInputContent = rootView.findViewById(R.id.et_input_content);
      if (etInputContent == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "tvInputText";
      LinearLayout tvInputText = rootView.findViewById(R.id.tv_input_text);
      if (tvInputText == null) {
        break missingId;
      }

      missingId = "tvSendContent";
      TextView tvSendContent = rootView.findViewById(R.id.tv_send_content);
      if (tvSendContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "view";
      // This lookup comes last, so when several views are missing, the message names the earliest
      // one in field order, and names view only if all the others were found.
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogCommentBinding((RelativeLayout) rootView, etInputContent, ivClose, rv,
          tvInputText, tvSendContent, tvTitle, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
