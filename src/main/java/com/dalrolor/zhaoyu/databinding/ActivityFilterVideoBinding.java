/*
 * Binds the activity_filter_video layout to typed fields. inflate builds the view tree from that
 * resource and hands its root to bind. bind looks up twenty-two views by ID beneath that root and
 * passes them to the private constructor only if every one is found. A binding therefore exists
 * only with all fields set; otherwise the first missing view makes bind throw a
 * NullPointerException naming its field. The root must be a LinearLayout because bind casts it.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

/**
 * Holds view references only and no selection state, so which option is checked must be read from
 * the RadioButton or RadioGroup fields themselves.
 */
public final class ActivityFilterVideoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the NavigationLayoutBinding that bind builds from the view with ID title_bar, not the
   * raw view.
   */
  @NonNull
  public final NavigationLayoutBinding titleBar;

  @NonNull
  public final RadioButton videoFilterActive;

  @NonNull
  public final LinearLayout videoFilterAddress;

  @NonNull
  public final TextView videoFilterAddressContent;

  /**
   * The five age buttons and the two age groups are found by separate lookups, and nothing in this
   * class links a button to a group, so which group holds which button is decided by the layout
   * resource alone.
   */
  @NonNull
  public final RadioButton videoFilterAge00;

  @NonNull
  public final RadioButton videoFilterAge70;

  @NonNull
  public final RadioButton videoFilterAge80;

  @NonNull
  public final RadioButton videoFilterAge90;

  @NonNull
  public final RadioButton videoFilterAge95;

  @NonNull
  public final RadioGroup videoFilterAgeOne;

  @NonNull
  public final RadioGroup videoFilterAgeTwe;

  @NonNull
  public final TextView videoFilterComplete;

  @NonNull
  public final RadioButton videoFilterGenderAll;

  @NonNull
  public final RadioButton videoFilterGenderMan;

  @NonNull
  public final RadioButton videoFilterGenderWoman;

  /**
   * As with age, the four height buttons and the two height groups are separate fields from
   * separate lookups.
   */
  @NonNull
  public final RadioButton videoFilterHeight160;

  @NonNull
  public final RadioButton videoFilterHeight160165;

  @NonNull
  public final RadioButton videoFilterHeight165170;

  @NonNull
  public final RadioButton videoFilterHeight170;

  @NonNull
  public final RadioGroup videoFilterHeightOne;

  @NonNull
  public final RadioGroup videoFilterHeightTwe;

  @NonNull
  public final RadioButton videoFilterRecent;

  private ActivityFilterVideoBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationLayoutBinding titleBar, @NonNull RadioButton videoFilterActive,
      @NonNull LinearLayout videoFilterAddress, @NonNull TextView videoFilterAddressContent,
      @NonNull RadioButton videoFilterAge00, @NonNull RadioButton videoFilterAge70,
      @NonNull RadioButton videoFilterAge80, @NonNull RadioButton videoFilterAge90,
      @NonNull RadioButton videoFilterAge95, @NonNull RadioGroup videoFilterAgeOne,
      @NonNull RadioGroup videoFilterAgeTwe, @NonNull TextView videoFilterComplete,
      @NonNull RadioButton videoFilterGenderAll, @NonNull RadioButton videoFilterGenderMan,
      @NonNull RadioButton videoFilterGenderWoman, @NonNull RadioButton videoFilterHeight160,
      @NonNull RadioButton videoFilterHeight160165, @NonNull RadioButton videoFilterHeight165170,
      @NonNull RadioButton videoFilterHeight170, @NonNull RadioGroup videoFilterHeightOne,
      @NonNull RadioGroup videoFilterHeightTwe, @NonNull RadioButton videoFilterRecent) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.videoFilterActive = videoFilterActive;
    this.videoFilterAddress = videoFilterAddress;
    this.videoFilterAddressContent = videoFilterAddressContent;
    this.videoFilterAge00 = videoFilterAge00;
    this.videoFilterAge70 = videoFilterAge70;
    this.videoFilterAge80 = videoFilterAge80;
    this.videoFilterAge90 = videoFilterAge90;
    this.videoFilterAge95 = videoFilterAge95;
    this.videoFilterAgeOne = videoFilterAgeOne;
    this.videoFilterAgeTwe = videoFilterAgeTwe;
    this.videoFilterComplete = videoFilterComplete;
    this.videoFilterGenderAll = videoFilterGenderAll;
    this.videoFilterGenderMan = videoFilterGenderMan;
    this.videoFilterGenderWoman = videoFilterGenderWoman;
    this.videoFilterHeight160 = videoFilterHeight160;
    this.videoFilterHeight160165 = videoFilterHeight160165;
    this.videoFilterHeight165170 = videoFilterHeight165170;
    this.videoFilterHeight170 = videoFilterHeight170;
    this.videoFilterHeightOne = videoFilterHeightOne;
    this.videoFilterHeightTwe = videoFilterHeightTwe;
    this.videoFilterRecent = videoFilterRecent;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout and returns the view bind was
   * given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached to nothing and its layout_ attributes yield
   * no LayoutParams until the caller adds it to a container.
   */
  @NonNull
  public static ActivityFilterVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Passing false keeps the return
    // value the layout's own root rather than the parent, which bind needs to find the views and
    // cast the root.
    View root = inflater.inflate(R.layout.activity_filter_video, parent, false);
    // Attachment is done by hand after inflation, so attachToParent true needs a non-null parent;
    // with false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants and yields the first match. The result
   * is cast to the variable's type on assignment, so a view with the right ID but another class
   * fails with ClassCastException rather than the error below.
   */
  @NonNull
  public static ActivityFilterVideoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error below.
    int id;
    String name;
    // Every lookup sits inside this labeled block. The block is left normally only through the
    // return, and any break jumps to the throw with id and name still holding the failed lookup.
    missingId: {
      id = R.id.title_bar;
      name = "titleBar";
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything NavigationLayoutBinding.bind throws
      // surfaces before the later views are checked.
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      id = R.id.video_filter_active;
      name = "videoFilterActive";
      RadioButton videoFilterActive = rootView.findViewById(id);
      if (videoFilterActive == null) {
        break missingId;
      }

      id = R.id.video_filter_address;
      name = "videoFilterAddress";
      LinearLayout videoFilterAddress = rootView.findViewById(id);
      if (videoFilterAddress == null) {
        break missingId;
      }

      id = R.id.video_filter_address_content;
      name = "videoFilterAddressContent";
      TextView videoFilterAddressContent = rootView.findViewById(id);
      if (videoFilterAddressContent == null) {
        break missingId;
      }

      // Example: if video_filter_age_00 is absent, findViewById returns null and the break fires
      // with name set to videoFilterAge00, so no later view is looked up.
      id = R.id.video_filter_age_00;
      name = "videoFilterAge00";
      RadioButton videoFilterAge00 = rootView.findViewById(id);
      if (videoFilterAge00 == null) {
        break missingId;
      }

      id = R.id.video_filter_age_70;
      name = "videoFilterAge70";
      RadioButton videoFilterAge70 = rootView.findViewById(id);
      if (videoFilterAge70 == null) {
        break missingId;
      }

      id = R.id.video_filter_age_80;
      name = "videoFilterAge80";
      RadioButton videoFilterAge80 = rootView.findViewById(id);
      if (videoFilterAge80 == null) {
        break missingId;
      }

      id = R.id.video_filter_age_90;
      name = "videoFilterAge90";
      RadioButton videoFilterAge90 = rootView.findViewById(id);
      if (videoFilterAge90 == null) {
        break missingId;
      }

      id = R.id.video_filter_age_95;
      name = "videoFilterAge95";
      RadioButton videoFilterAge95 = rootView.findViewById(id);
      if (videoFilterAge95 == null) {
        break missingId;
      }

      id = R.id.video_filter_age_one;
      name = "videoFilterAgeOne";
      RadioGroup videoFilterAgeOne = rootView.findViewById(id);
      if (videoFilterAgeOne == null) {
        break missingId;
      }

      id = R.id.video_filter_age_twe;
      name = "videoFilterAgeTwe";
      RadioGroup videoFilterAgeTwe = rootView.findViewById(id);
      if (videoFilterAgeTwe == null) {
        break missingId;
      }

      id = R.id.video_filter_complete;
      name = "videoFilterComplete";
      TextView videoFilterComplete = rootView.findViewById(id);
      if (videoFilterComplete == null) {
        break missingId;
      }

      id = R.id.video_filter_gender_all;
      name = "videoFilterGenderAll";
      RadioButton videoFilterGenderAll = rootView.findViewById(id);
      if (videoFilterGenderAll == null) {
        break missingId;
      }

      id = R.id.video_filter_gender_man;
      name = "videoFilterGenderMan";
      RadioButton videoFilterGenderMan = rootView.findViewById(id);
      if (videoFilterGenderMan == null) {
        break missingId;
      }

      id = R.id.video_filter_gender_woman;
      name = "videoFilterGenderWoman";
      RadioButton videoFilterGenderWoman = rootView.findViewById(id);
      if (videoFilterGenderWoman == null) {
        break missingId;
      }

      id = R.id.video_filter_height_160;
      name = "videoFilterHeight160";
      RadioButton videoFilterHeight160 = rootView.findViewById(id);
      if (videoFilterHeight160 == null) {
        break missingId;
      }

      id = R.id.video_filter_height_160_165;
      name = "videoFilterHeight160165";
      RadioButton videoFilterHeight160165 = rootView.findViewById(id);
      if (videoFilterHeight160165 == null) {
        break missingId;
      }

      id = R.id.video_filter_height_165_170;
      name = "videoFilterHeight165170";
      RadioButton videoFilterHeight165170 = rootView.findViewById(id);
      if (videoFilterHeight165170 == null) {
        break missingId;
      }

      id = R.id.video_filter_height_170;
      name = "videoFilterHeight170";
      RadioButton videoFilterHeight170 = rootView.findViewById(id);
      if (videoFilterHeight170 == null) {
        break missingId;
      }

      id = R.id.video_filter_height_one;
      name = "videoFilterHeightOne";
      RadioGroup videoFilterHeightOne = rootView.findViewById(id);
      if (videoFilterHeightOne == null) {
        break missingId;
      }

      id = R.id.video_filter_height_twe;
      name = "videoFilterHeightTwe";
      RadioGroup videoFilterHeightTwe = rootView.findViewById(id);
      if (videoFilterHeightTwe == null) {
        break missingId;
      }

      id = R.id.video_filter_recent;
      name = "videoFilterRecent";
      RadioButton videoFilterRecent = rootView.findViewById(id);
      if (videoFilterRecent == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view; the cast still throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityFilterVideoBinding((LinearLayout) rootView, binding_titleBar,
          videoFilterActive, videoFilterAddress, videoFilterAddressContent, videoFilterAge00,
          videoFilterAge70, videoFilterAge80, videoFilterAge90, videoFilterAge95, videoFilterAgeOne,
          videoFilterAgeTwe, videoFilterComplete, videoFilterGenderAll, videoFilterGenderMan,
          videoFilterGenderWoman, videoFilterHeight160, videoFilterHeight160165,
          videoFilterHeight165170, videoFilterHeight170, videoFilterHeightOne,
          videoFilterHeightTwe, videoFilterRecent);
    }
    // name is the field of the first failed lookup, so the earlier example ends with the message
    // Missing required view with ID: videoFilterAge00; the numeric id is set but not used in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
