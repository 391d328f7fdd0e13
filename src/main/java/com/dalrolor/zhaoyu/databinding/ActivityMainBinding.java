/*
 * Wraps the main screen's layout, a RelativeLayout root holding four radio buttons in a radio
 * group, an image, a frame container and a text view, and exposes each of them as a final field.
 * Callers either call inflate, which inflates the layout and then hands its root to bind, or call
 * bind directly on a view tree they already have. bind resolves every child by ID before it
 * constructs the object, so a built instance never has a null field.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as the layout's root class so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton btnMain1;

  @NonNull
  public final RadioButton btnMain2;

  @NonNull
  public final RadioButton btnMain3;

  @NonNull
  public final RadioButton btnMain4;

  @NonNull
  public final ImageView ivRelease;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final RadioGroup mainRadio;

  @NonNull
  public final TextView tvInteractivemessageChat;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton btnMain1,
      @NonNull RadioButton btnMain2, @NonNull RadioButton btnMain3, @NonNull RadioButton btnMain4,
      @NonNull ImageView ivRelease, @NonNull FrameLayout mainFrame, @NonNull RadioGroup mainRadio,
      @NonNull TextView tvInteractivemessageChat) {
    this.rootView = rootView;
    this.btnMain1 = btnMain1;
    this.btnMain2 = btnMain2;
    this.btnMain3 = btnMain3;
    this.btnMain4 = btnMain4;
    this.ivRelease = ivRelease;
    this.mainFrame = mainFrame;
    this.mainRadio = mainRadio;
    this.tvInteractivemessageChat = tvInteractivemessageChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach set to false, so the root gets layout parameters
   * from parent without being attached, then adds it by hand. attachToParent true therefore needs
   * a non-null parent, and the one-argument overload passes null and false.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its field name.
    String missingId;
    // Each break jumps past the return to the throw below, with missingId still naming the lookup
    // that failed. For example, if only btn_main_3 is absent, the first two lookups pass and the
    // message ends in btnMain3. When several views are missing, the one earliest in this order is
    // reported.
    missingId: {
      missingId = "btnMain1";
      RadioButton btnMain1 = rootView.findViewById(R.id.btn_main_1);
      if (btnMain1 == null) {
        break missingId;
      }

      missingId = "btnMain2";
      RadioButton btnMain2 = rootView.findViewById(R.id.btn_main_2);
      if (btnMain2 == null) {
        break missingId;
      }

      missingId = "btnMain3";
      RadioButton btnMain3 = rootView.findViewById(R.id.btn_main_3);
      if (btnMain3 == null) {
        break missingId;
      }

      missingId = "btnMain4";
      RadioButton btnMain4 = rootView.findViewById(R.id.btn_main_4);
      if (btnMain4 == null) {
        break missingId;
      }

      missingId = "ivRelease";
      ImageView ivRelease = rootView.findViewById(R.id.iv_release);
      if (ivRelease == null) {
        break missingId;
      }

      missingId = "mainFrame";
      FrameLayout mainFrame = rootView.findViewById(R.id.main_frame);
      if (mainFrame == null) {
        break missingId;
      }

      missingId = "mainRadio";
      RadioGroup mainRadio = rootView.findViewById(R.id.main_radio);
      if (mainRadio == null) {
        break missingId;
      }

      missingId = "tvInteractivemessageChat";
      TextView tvInteractivemessageChat = rootView.findViewById(R.id.tv_interactivemessage_chat);
      if (tvInteractivemessageChat == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the message below.
      return new ActivityMainBinding((RelativeLayout) rootView, btnMain1, btnMain2, btnMain3,
          btnMain4, ivRelease, mainFrame, mainRadio, tvInteractivemessageChat);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
