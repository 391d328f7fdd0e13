/*
 * Gives typed access to the appreciate_input_layout views: an ImageView, a TextView and an
 * EditText under a LinearLayout root. inflate builds the tree and passes its root to bind. bind
 * looks up the three views in field order and throws NullPointerException naming the first absent
 * one. Otherwise every field is non-null.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class AppreciateInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appreciateClose;

  @NonNull
  public final TextView appreciateConfirm;

  @NonNull
  public final EditText appreciateInput;

  private AppreciateInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appreciateClose, @NonNull TextView appreciateConfirm,
      @NonNull EditText appreciateInput) {
    this.rootView = rootView;
    this.appreciateClose = appreciateClose;
    this.appreciateConfirm = appreciateConfirm;
    this.appreciateInput = appreciateInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppreciateInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppreciateInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here; the view is added to it afterwards if
    // attachToParent is true, and parent must then be non-null, or addView fails.
    View root = inflater.inflate(R.layout.appreciate_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppreciateInputLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, used in the error message.
    String missingId;
    // Lookups run in field order, so if both appreciate_confirm and appreciate_input are absent,
    // the message names only appreciateConfirm, because the break happens before the second check.
    missingId: {
      missingId = "appreciateClose";
      ImageView appreciateClose = rootView.findViewById(R.id.appreciate_close);
      if (appreciateClose == null) {
        break missingId;
      }

      missingId = "appreciateConfirm";
      TextView appreciateConfirm = rootView.findViewById(R.id.appreciate_confirm);
      if (appreciateConfirm == null) {
        break missingId;
      }

      missingId = "appreciateInput";
      EditText appreciateInput = rootView.findViewById(R.id.appreciate_input);
      if (appreciateInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException; the three child
      // views have already been checked for null at this point.
      return new AppreciateInputLayoutBinding((LinearLayout) rootView, appreciateClose,
          appreciateConfirm, appreciateInput);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
