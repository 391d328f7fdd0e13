/*
 * Binds the settings layout, a LinearLayout root, to twenty final fields: nine SumeImageView
 * instances, a linear layout, eight relative layouts, a SwitchButton and a nested binding for an
 * included title bar. Callers either call inflate, which inflates the layout and passes its root
 * to bind, or call bind on a tree they already have. bind resolves the nineteen plain children by
 * ID in field order, then finds the title bar view and binds it through NavigationLayoutBinding.
 * It builds the instance only when every step has succeeded.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.customview.SumeImageView;

public final class ActivityMySettingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SumeImageView imageEnter1;

  @NonNull
  public final SumeImageView imageView1;

  @NonNull
  public final SumeImageView imageView2;

  @NonNull
  public final SumeImageView imageView3;

  @NonNull
  public final SumeImageView imageView4;

  @NonNull
  public final SumeImageView imageView5;

  @NonNull
  public final SumeImageView imageView6;

  @NonNull
  public final SumeImageView imageView7;

  @NonNull
  public final SumeImageView imageView8;

  @NonNull
  public final LinearLayout llParentBg;

  @NonNull
  public final RelativeLayout rlSettingAboutApp;

  @NonNull
  public final RelativeLayout rlSettingBlackName;

  @NonNull
  public final RelativeLayout rlSettingChangeTheme;

  @NonNull
  public final RelativeLayout rlSettingFeedback;

  @NonNull
  public final RelativeLayout rlSettingGonglue;

  @NonNull
  public final RelativeLayout rlSettingLevel;

  @NonNull
  public final RelativeLayout rlSettingLoginout;

  @NonNull
  public final RelativeLayout rlSettingMonery;

  /**
   * findViewById is generic, so if the view under switch_status were another class, the assignment
   * in bind would throw ClassCastException instead of reporting a missing ID.
   */
  @NonNull
  public final SwitchButton switchStatus;

  /**
   * Unlike the other fields, this holds a binding object built from the title_bar view rather than
   * the view itself.
   */
  @NonNull
  public final NavigationLayoutBinding titleBar;

  /**
   * Stores all twenty references as given. bind is the only caller and supplies non-null values.
   */
  private ActivityMySettingBinding(@NonNull LinearLayout rootView,
      @NonNull SumeImageView imageEnter1, @NonNull SumeImageView imageView1,
      @NonNull SumeImageView imageView2, @NonNull SumeImageView imageView3,
      @NonNull SumeImageView imageView4, @NonNull SumeImageView imageView5,
      @NonNull SumeImageView imageView6, @NonNull SumeImageView imageView7,
      @NonNull SumeImageView imageView8, @NonNull LinearLayout llParentBg,
      @NonNull RelativeLayout rlSettingAboutApp, @NonNull RelativeLayout rlSettingBlackName,
      @NonNull RelativeLayout rlSettingChangeTheme, @NonNull RelativeLayout rlSettingFeedback,
      @NonNull RelativeLayout rlSettingGonglue, @NonNull RelativeLayout rlSettingLevel,
      @NonNull RelativeLayout rlSettingLoginout, @NonNull RelativeLayout rlSettingMonery,
      @NonNull SwitchButton switchStatus, @NonNull NavigationLayoutBinding titleBar) {
    this.rootView = rootView;
    this.imageEnter1 = imageEnter1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.llParentBg = llParentBg;
    this.rlSettingAboutApp = rlSettingAboutApp;
    this.rlSettingBlackName = rlSettingBlackName;
    this.rlSettingChangeTheme = rlSettingChangeTheme;
    this.rlSettingFeedback = rlSettingFeedback;
    this.rlSettingGonglue = rlSettingGonglue;
    this.rlSettingLevel = rlSettingLevel;
    this.rlSettingLoginout = rlSettingLoginout;
    this.rlSettingMonery = rlSettingMonery;
    this.switchStatus = switchStatus;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same root that was passed to bind, which for inflate is the freshly inflated view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and is not attached.
   */
  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so attachment happens once, by addView below, and only
   * when asked. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree inflated elsewhere, as long as every required ID is found at or under
   * rootView; findViewById also matches rootView itself.
   */
  @NonNull
  public static ActivityMySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its field name.
    String missingId;
    // Every break lands on the throw after the block, with missingId naming the failed lookup. If
    // image_enter_1 is present but imageView_1 is absent, the message ends in imageView1 and no
    // later IDs are searched.
    missingId: {
      missingId = "imageEnter1";
      SumeImageView imageEnter1 = rootView.findViewById(R.id.image_enter_1);
      if (imageEnter1 == null) {
        break missingId;
      }

      missingId = "imageView1";
      SumeImageView imageView1 = rootView.findViewById(R.id.imageView_1);
      if (imageView1 == null) {
        break missingId;
      }

      missingId = "imageView2";
      SumeImageView imageView2 = rootView.findViewById(R.id.imageView_2);
      if (imageView2 == null) {
        break missingId;
      }

      missingId = "imageView3";
      SumeImageView imageView3 = rootView.findViewById(R.id.imageView_3);
      if (imageView3 == null) {
        break missingId;
      }

      missingId = "imageView4";
      SumeImageView imageView4 = rootView.findViewById(R.id.imageView_4);
      if (imageView4 == null) {
        break missingId;
      }

      missingId = "imageView5";
      SumeImageView imageView5 = rootView.findViewById(R.id.imageView_5);
      if (imageView5 == null) {
        break missingId;
      }

      missingId = "imageView6";
      SumeImageView imageView6 = rootView.findViewById(R.id.imageView_6);
      if (imageView6 == null) {
        break missingId;
      }

      missingId = "imageView7";
      SumeImageView imageView7 = rootView.findViewById(R.id.imageView_7);
      if (imageView7 == null) {
        break missingId;
      }

      missingId = "imageView8";
      SumeImageView imageView8 = rootView.findViewById(R.id.imageView_8);
      if (imageView8 == null) {
        break missingId;
      }

      missingId = "llParentBg";
      LinearLayout llParentBg = rootView.findViewById(R.id.ll_parent_bg);
      if (llParentBg == null) {
        break missingId;
      }

      missingId = "rlSettingAboutApp";
      RelativeLayout rlSettingAboutApp = rootView.findViewById(R.id.rl_setting_about_app);
      if (rlSettingAboutApp == null) {
        break missingId;
      }

      missingId = "rlSettingBlackName";
      RelativeLayout rlSettingBlackName = rootView.findViewById(R.id.rl_setting_black_name);
      if (rlSettingBlackName == null) {
        break missingId;
      }

      missingId = "rlSettingChangeTheme";
      RelativeLayout rlSettingChangeTheme = rootView.findViewById(R.id.rl_setting_change_theme);
      if (rlSettingChangeTheme == null) {
        break missingId;
      }

      missingId = "rlSettingFeedback";
      RelativeLayout rlSettingFeedback = rootView.findViewById(R.id.rl_setting_feedback);
      if (rlSettingFeedback == null) {
        break missingId;
      }

      missingId = "rlSettingGonglue";
      RelativeLayout rlSettingGonglue = rootView.findViewById(R.id.rl_setting_gonglue);
      if (rlSettingGonglue == null) {
        break missingId;
      }

      missingId = "rlSettingLevel";
      RelativeLayout rlSettingLevel = rootView.findViewById(R.id.rl_setting_level);
      if (rlSettingLevel == null) {
        break missingId;
      }

      missingId = "rlSettingLoginout";
      RelativeLayout rlSettingLoginout = rootView.findViewById(R.id.rl_setting_loginout);
      if (rlSettingLoginout == null) {
        break missingId;
      }

      missingId = "rlSettingMonery";
      RelativeLayout rlSettingMonery = rootView.findViewById(R.id.rl_setting_monery);
      if (rlSettingMonery == null) {
        break missingId;
      }

      missingId = "switchStatus";
      SwitchButton switchStatus = rootView.findViewById(R.id.switch_status);
      if (switchStatus == null) {
        break missingId;
      }

      missingId = "titleBar";
      // The title bar is first found as a plain View, so a missing title_bar root is reported as
      // titleBar like the other fields.
      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // Checks inside the included layout are left to this nested bind. Any exception it throws
      // propagates unchanged and does not pass through the titleBar message.
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      // Built only after all twenty steps pass. The LinearLayout cast throws ClassCastException if
      // the layout's root is another class.
      return new ActivityMySettingBinding((LinearLayout) rootView, imageEnter1, imageView1,
          imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8,
          llParentBg, rlSettingAboutApp, rlSettingBlackName, rlSettingChangeTheme, rlSettingFeedback,
          rlSettingGonglue, rlSettingLevel, rlSettingLoginout, rlSettingMonery, switchStatus,
          binding_titleBar);
    }
    // The prefix is joined to the name of the first lookup that returned null, giving for example
    // Missing required view with ID: switchStatus.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
