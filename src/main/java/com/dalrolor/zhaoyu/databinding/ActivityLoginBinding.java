/*
 * Holds typed references to the thirteen views of the activity_login layout, whose root is a
 * RelativeLayout. They are two EditTexts, two SumeFitImage views, two ImageViews, two
 * LinearLayouts, a ScrollView, a nested RelativeLayout and three TextViews. The inflate overloads
 * create that tree and pass it to bind, which resolves each ID in field order and constructs the
 * binding only when all thirteen are present. The first absent view aborts with a
 * NullPointerException naming its field.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.SumeFitImage;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * rootView is the outer RelativeLayout returned by getRoot. It is distinct from rlLogin, which
   * is a child looked up by R.id.rl_login.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final SumeFitImage ivImage1;

  @NonNull
  public final SumeFitImage ivImage2;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llCaozuojiemian;

  @NonNull
  public final LinearLayout loginLl;

  @NonNull
  public final ScrollView loginScrollview;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvXieyi;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull SumeFitImage ivImage1, @NonNull SumeFitImage ivImage2,
      @NonNull ImageView ivQq, @NonNull ImageView ivWx, @NonNull LinearLayout llCaozuojiemian,
      @NonNull LinearLayout loginLl, @NonNull ScrollView loginScrollview,
      @NonNull RelativeLayout rlLogin, @NonNull TextView tvLogin, @NonNull TextView tvSendCode,
      @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivQq = ivQq;
    this.ivWx = ivWx;
    this.llCaozuojiemian = llCaozuojiemian;
    this.loginLl = loginLl;
    this.loginScrollview = loginScrollview;
    this.rlLogin = rlLogin;
    this.tvLogin = tvLogin;
    this.tvSendCode = tvSendCode;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps one code path for both
    // cases. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported when its view is missing.
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw below, while the locals
    // found so far stay scoped inside it. The return inside the block is the only successful exit.
    missingId: {
      missingId = "etCode";
      EditText etCode = rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        break missingId;
      }

      missingId = "etPhone";
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "ivImage1";
      // Assignment to SumeFitImage casts the found view, so a view of another class under
      // iv_image_1 throws ClassCastException instead of NullPointerException.
      SumeFitImage ivImage1 = rootView.findViewById(R.id.iv_image_1);
      if (ivImage1 == null) {
        break missingId;
      }

      missingId = "ivImage2";
      SumeFitImage ivImage2 = rootView.findViewById(R.id.iv_image_2);
      if (ivImage2 == null) {
        break missingId;
      }

      missingId = "ivQq";
      ImageView ivQq = rootView.findViewById(R.id.iv_qq);
      if (ivQq == null) {
        break missingId;
      }

      missingId = "ivWx";
      ImageView ivWx = rootView.findViewById(R.id.iv_wx);
      if (ivWx == null) {
        break missingId;
      }

      missingId = "llCaozuojiemian";
      LinearLayout llCaozuojiemian = rootView.findViewById(R.id.ll_caozuojiemian);
      if (llCaozuojiemian == null) {
        break missingId;
      }

      missingId = "loginLl";
      LinearLayout loginLl = rootView.findViewById(R.id.login_ll);
      if (loginLl == null) {
        break missingId;
      }

      missingId = "loginScrollview";
      // findViewById searches rootView and all its descendants, so views nested inside this
      // ScrollView or other containers are found from the root alike.
      ScrollView loginScrollview = rootView.findViewById(R.id.login_scrollview);
      if (loginScrollview == null) {
        break missingId;
      }

      missingId = "rlLogin";
      RelativeLayout rlLogin = rootView.findViewById(R.id.rl_login);
      if (rlLogin == null) {
        break missingId;
      }

      missingId = "tvLogin";
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "tvSendCode";
      TextView tvSendCode = rootView.findViewById(R.id.tv_send_code);
      if (tvSendCode == null) {
        break missingId;
      }

      missingId = "tvXieyi";
      TextView tvXieyi = rootView.findViewById(R.id.tv_xieyi);
      if (tvXieyi == null) {
        break missingId;
      }

      // All thirteen locals passed their null checks. The cast requires rootView to be a
      // RelativeLayout; otherwise ClassCastException follows.
      return new ActivityLoginBinding((RelativeLayout) rootView, etCode, etPhone, ivImage1,
          ivImage2, ivQq, ivWx, llCaozuojiemian, loginLl, loginScrollview, rlLogin, tvLogin,
          tvSendCode, tvXieyi);
    }
    // Example: a layout with et_code and et_phone but no iv_image_1 stops at the third check and
    // reports "Missing required view with ID: ivImage1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
