/*
 * Binds the activity_filter layout to thirty-five final view fields on a RelativeLayout root. The
 * layout holds four radio groups with eleven buttons, plus icons, containers and text views. The
 * inflate overloads create the layout and pass its root to bind, which looks up every view by ID
 * in field order and throws NullPointerException naming the first one missing. The class holds no
 * state beyond the view references fixed at bind time.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field name comes from its ID with underscores dropped and the following part capitalized,
   * so enter_icon_2 becomes enterIcon2.
   */
  @NonNull
  public final ImageView enterIcon;

  @NonNull
  public final ImageView enterIcon2;

  @NonNull
  public final ImageView enterIcon3;

  @NonNull
  public final ImageView enterIcon4;

  /**
   * Each RadioGroup is stored beside its buttons, but the buttons are looked up by their own IDs
   * rather than taken from the group, so bind does not check that a button sits inside its group.
   */
  @NonNull
  public final RadioGroup radioAge;

  @NonNull
  public final RadioButton radioAge0;

  @NonNull
  public final RadioButton radioAge1;

  @NonNull
  public final RadioButton radioAge2;

  @NonNull
  public final RadioGroup radioGender;

  @NonNull
  public final RadioButton radioGender0;

  @NonNull
  public final RadioButton radioGender1;

  @NonNull
  public final RadioButton radioGender2;

  @NonNull
  public final RadioGroup radioHeight;

  @NonNull
  public final RadioButton radioHeight0;

  @NonNull
  public final RadioButton radioHeight1;

  @NonNull
  public final RadioButton radioHeight2;

  /**
   * radioOne has two buttons numbered 1 and 2; the other three groups have three each, numbered
   * from 0.
   */
  @NonNull
  public final RadioGroup radioOne;

  @NonNull
  public final RadioButton radioOne1;

  @NonNull
  public final RadioButton radioOne2;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlHeight;

  /**
   * rlMonery and tvMonery keep the spelling of their IDs, rl_monery and tv_monery, because field
   * names are derived from IDs.
   */
  @NonNull
  public final RelativeLayout rlMonery;

  @NonNull
  public final RelativeLayout rlSelectLocation;

  /**
   * A RelativeLayout found directly, not a nested binding.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMonery;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers cast it to reach subclass methods.
   */
  @NonNull
  public final View viewLine;

  /**
   * With thirty-five views, many sharing a type, the argument order in bind must match this
   * parameter list exactly. Swapping two TextViews would still compile but attach each field to
   * the other's view.
   */
  private ActivityFilterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView enterIcon,
      @NonNull ImageView enterIcon2, @NonNull ImageView enterIcon3, @NonNull ImageView enterIcon4,
      @NonNull RadioGroup radioAge, @NonNull RadioButton radioAge0, @NonNull RadioButton radioAge1,
      @NonNull RadioButton radioAge2, @NonNull RadioGroup radioGender,
      @NonNull RadioButton radioGender0, @NonNull RadioButton radioGender1,
      @NonNull RadioButton radioGender2, @NonNull RadioGroup radioHeight,
      @NonNull RadioButton radioHeight0, @NonNull RadioButton radioHeight1,
      @NonNull RadioButton radioHeight2, @NonNull RadioGroup radioOne,
      @NonNull RadioButton radioOne1, @NonNull RadioButton radioOne2, @NonNull RelativeLayout rlAge,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlFilter,
      @NonNull RelativeLayout rlHeight, @NonNull RelativeLayout rlMonery,
      @NonNull RelativeLayout rlSelectLocation, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvAdress, @NonNull TextView tvAge, @NonNull TextView tvHeight,
      @NonNull TextView tvLocation, @NonNull TextView tvMonery, @NonNull TextView tvRight,
      @NonNull TextView tvSearch, @NonNull TextView tvTitle, @NonNull View viewLine) {
    // Assignments only copy references; the views stay in the hierarchy under rootView.
    this.rootView = rootView;
    this.enterIcon = enterIcon;
    this.enterIcon2 = enterIcon2;
    this.enterIcon3 = enterIcon3;
    this.enterIcon4 = enterIcon4;
    this.radioAge = radioAge;
    this.radioAge0 = radioAge0;
    this.radioAge1 = radioAge1;
    this.radioAge2 = radioAge2;
    this.radioGender = radioGender;
    this.radioGender0 = radioGender0;
    this.radioGender1 = radioGender1;
    this.radioGender2 = radioGender2;
    this.radioHeight = radioHeight;
    this.radioHeight0 = radioHeight0;
    this.radioHeight1 = radioHeight1;
    this.radioHeight2 = radioHeight2;
    this.radioOne = radioOne;
    this.radioOne1 = radioOne1;
    this.radioOne2 = radioOne2;
    this.rlAge = rlAge;
    this.rlBack = rlBack;
    this.rlFilter = rlFilter;
    this.rlHeight = rlHeight;
    this.rlMonery = rlMonery;
    this.rlSelectLocation = rlSelectLocation;
    this.titleBar = titleBar;
    this.tvAdress = tvAdress;
    this.tvAge = tvAge;
    this.tvHeight = tvHeight;
    this.tvLocation = tvLocation;
    this.tvMonery = tvMonery;
    this.tvRight = tvRight;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated RelativeLayout, not parent, is returned and
    // passed to bind.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Name of the field whose view could not be found
    String missingId;
    // If every view through radioGender2 is found but radio_height is not, the break leaves
    // missingId as radioHeight. The message then reads Missing required view with ID: radioHeight.
    missingId: {
      missingId = "enterIcon";
      ImageView enterIcon = rootView.findViewById(R.id.enter_icon);
      if (enterIcon == null) {
        break missingId;
      }

      missingId = "enterIcon2";
      ImageView enterIcon2 = rootView.findViewById(R.id.enter_icon_2);
      if (enterIcon2 == null) {
        break missingId;
      }

      missingId = "enterIcon3";
      ImageView enterIcon3 = rootView.findViewById(R.id.enter_icon_3);
      if (enterIcon3 == null) {
        break missingId;
      }

      missingId = "enterIcon4";
      ImageView enterIcon4 = rootView.findViewById(R.id.enter_icon_4);
      if (enterIcon4 == null) {
        break missingId;
      }

      // The age group and each of its three buttons are checked one by one, so a layout that drops
      // a single button fails binding entirely.
      missingId = "radioAge";
      RadioGroup radioAge = rootView.findViewById(R.id.radio_age);
      if (radioAge == null) {
        break missingId;
      }

      missingId = "radioAge0";
      RadioButton radioAge0 = rootView.findViewById(R.id.radio_age_0);
      if (radioAge0 == null) {
        break missingId;
      }

      missingId = "radioAge1";
      RadioButton radioAge1 = rootView.findViewById(R.id.radio_age_1);
      if (radioAge1 == null) {
        break missingId;
      }

      missingId = "radioAge2";
      RadioButton radioAge2 = rootView.findViewById(R.id.radio_age_2);
      if (radioAge2 == null) {
        break missingId;
      }

      missingId = "radioGender";
      RadioGroup radioGender = rootView.findViewById(R.id.radio_gender);
      if (radioGender == null) {
        break missingId;
      }

      missingId = "radioGender0";
      RadioButton radioGender0 = rootView.findViewById(R.id.radio_gender_0);
      if (radioGender0 == null) {
        break missingId;
      }

      missingId = "radioGender1";
      RadioButton radioGender1 = rootView.findViewById(R.id.radio_gender_1);
      if (radioGender1 == null) {
        break missingId;
      }

      missingId = "radioGender2";
      RadioButton radioGender2 = rootView.findViewById(R.id.radio_gender_2);
      if (radioGender2 == null) {
        break missingId;
      }

      missingId = "radioHeight";
      RadioGroup radioHeight = rootView.findViewById(R.id.radio_height);
      if (radioHeight == null) {
        break missingId;
      }

      missingId = "radioHeight0";
      RadioButton radioHeight0 = rootView.findViewById(R.id.radio_height_0);
      if (radioHeight0 == null) {
        break missingId;
      }

      missingId = "radioHeight1";
      RadioButton radioHeight1 = rootView.findViewById(R.id.radio_height_1);
      if (radioHeight1 == null) {
        break missingId;
      }

      missingId = "radioHeight2";
      RadioButton radioHeight2 = rootView.findViewById(R.id.radio_height_2);
      if (radioHeight2 == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree from rootView, so how the groups are nested in the
      // layout does not matter as long as the ID lies under the root.
      missingId = "radioOne";
      RadioGroup radioOne = rootView.findViewById(R.id.radio_one);
      if (radioOne == null) {
        break missingId;
      }

      missingId = "radioOne1";
      RadioButton radioOne1 = rootView.findViewById(R.id.radio_one_1);
      if (radioOne1 == null) {
        break missingId;
      }

      missingId = "radioOne2";
      RadioButton radioOne2 = rootView.findViewById(R.id.radio_one_2);
      if (radioOne2 == null) {
        break missingId;
      }

      missingId = "rlAge";
      RelativeLayout rlAge = rootView.findViewById(R.id.rl_age);
      if (rlAge == null) {
        break missingId;
      }

      missingId = "rlBack";
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      missingId = "rlFilter";
      RelativeLayout rlFilter = rootView.findViewById(R.id.rl_filter);
      if (rlFilter == null) {
        break missingId;
      }

      missingId = "rlHeight";
      RelativeLayout rlHeight = rootView.findViewById(R.id.rl_height);
      if (rlHeight == null) {
        break missingId;
      }

      missingId = "rlMonery";
      RelativeLayout rlMonery = rootView.findViewById(R.id.rl_monery);
      if (rlMonery == null) {
        break missingId;
      }

      missingId = "rlSelectLocation";
      RelativeLayout rlSelectLocation = rootView.findViewById(R.id.rl_select_location);
      if (rlSelectLocation == null) {
        break missingId;
      }

      missingId = "titleBar";
      RelativeLayout titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The eight TextViews follow. A missing one aborts after all earlier lookups, and their
      // results are dropped along with the exception.
      missingId = "tvAdress";
      TextView tvAdress = rootView.findViewById(R.id.tv_adress);
      if (tvAdress == null) {
        break missingId;
      }

      missingId = "tvAge";
      TextView tvAge = rootView.findViewById(R.id.tv_age);
      if (tvAge == null) {
        break missingId;
      }

      missingId = "tvHeight";
      TextView tvHeight = rootView.findViewById(R.id.tv_height);
      if (tvHeight == null) {
        break missingId;
      }

      missingId = "tvLocation";
      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      missingId = "tvMonery";
      TextView tvMonery = rootView.findViewById(R.id.tv_monery);
      if (tvMonery == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvSearch";
      TextView tvSearch = rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // viewLine is last in the order, so when only it is absent, all thirty-four earlier lookups
      // succeed before the throw.
      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // Reaching here means all thirty-five lookups found views. The cast requires the root of
      // activity_filter to be a RelativeLayout; a different root type fails with
      // ClassCastException rather than the NullPointerException below.
      return new ActivityFilterBinding((RelativeLayout) rootView, enterIcon, enterIcon2, enterIcon3,
          enterIcon4, radioAge, radioAge0, radioAge1, radioAge2, radioGender, radioGender0,
          radioGender1, radioGender2, radioHeight, radioHeight0, radioHeight1, radioHeight2,
          radioOne, radioOne1, radioOne2, rlAge, rlBack, rlFilter, rlHeight, rlMonery,
          rlSelectLocation, titleBar, tvAdress, tvAge, tvHeight, tvLocation, tvMonery, tvRight,
          tvSearch, tvTitle, viewLine);
    }
    // Only reached through a break, so missingId is always assigned here; concat appends it to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
