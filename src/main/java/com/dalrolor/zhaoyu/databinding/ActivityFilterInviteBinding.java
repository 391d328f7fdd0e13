/*
 * Holds typed references to every view of the activity_filter_invite layout, so callers can reach
 * the views without repeated lookups. Instances come only from bind, which both inflate overloads
 * call after inflating the layout. bind looks up each required view by ID in a fixed order, wraps
 * the included title bar in its own NavigationLayoutBinding, and passes the results to the private
 * constructor. If any view is absent, bind throws a NullPointerException naming the first missing
 * field, so a binding that is returned has every field non-null.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is final
 * and is set exactly once, in the constructor.
 */
public final class ActivityFilterInviteBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout invitePlazaFilterAddress;

  @NonNull
  public final TextView invitePlazaFilterAddressContent;

  /**
   * The five age RadioButtons are fields separate from the two age RadioGroups below; bind looks
   * each one up by its own ID and does not check which group holds which button.
   */
  @NonNull
  public final RadioButton invitePlazaFilterAge00;

  @NonNull
  public final RadioButton invitePlazaFilterAge70;

  @NonNull
  public final RadioButton invitePlazaFilterAge80;

  @NonNull
  public final RadioButton invitePlazaFilterAge90;

  @NonNull
  public final RadioButton invitePlazaFilterAge95;

  /**
   * Both age groups are stored independently, and the binding sets no listener or checked state on
   * them.
   */
  @NonNull
  public final RadioGroup invitePlazaFilterAgeOne;

  @NonNull
  public final RadioGroup invitePlazaFilterAgeTwe;

  @NonNull
  public final TextView invitePlazaFilterComplete;

  @NonNull
  public final RadioButton invitePlazaFilterConsumptionAa;

  @NonNull
  public final RadioButton invitePlazaFilterConsumptionGet;

  @NonNull
  public final RadioButton invitePlazaFilterConsumptionSend;

  @NonNull
  public final RadioButton invitePlazaFilterGenderAll;

  @NonNull
  public final RadioButton invitePlazaFilterGenderMan;

  @NonNull
  public final RadioButton invitePlazaFilterGenderWoman;

  @NonNull
  public final RadioButton invitePlazaFilterGetMonery;

  /**
   * Like the age buttons, the four height buttons and the two height groups are found separately
   * by ID, with no link between them made here.
   */
  @NonNull
  public final RadioButton invitePlazaFilterHeight160;

  @NonNull
  public final RadioButton invitePlazaFilterHeight160165;

  @NonNull
  public final RadioButton invitePlazaFilterHeight165170;

  @NonNull
  public final RadioButton invitePlazaFilterHeight170;

  @NonNull
  public final RadioGroup invitePlazaFilterHeightOne;

  @NonNull
  public final RadioGroup invitePlazaFilterHeightTwe;

  /**
   * Two free-text inputs; the binding only holds them and reads or validates no text.
   */
  @NonNull
  public final EditText invitePlazaFilterInputHigh;

  @NonNull
  public final EditText invitePlazaFilterInputLow;

  @NonNull
  public final RadioButton invitePlazaFilterSendMonery;

  @NonNull
  public final RadioButton invitePlazaFilterWeight45;

  @NonNull
  public final RadioButton invitePlazaFilterWeight4580;

  @NonNull
  public final RadioButton invitePlazaFilterWeight80;

  /**
   * Stored as a nested binding rather than a plain View, so the title bar's own children are
   * reachable as fields of NavigationLayoutBinding.
   */
  @NonNull
  public final NavigationLayoutBinding titleBar;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; the constructor just stores the references.
   */
  private ActivityFilterInviteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout invitePlazaFilterAddress,
      @NonNull TextView invitePlazaFilterAddressContent,
      @NonNull RadioButton invitePlazaFilterAge00, @NonNull RadioButton invitePlazaFilterAge70,
      @NonNull RadioButton invitePlazaFilterAge80, @NonNull RadioButton invitePlazaFilterAge90,
      @NonNull RadioButton invitePlazaFilterAge95, @NonNull RadioGroup invitePlazaFilterAgeOne,
      @NonNull RadioGroup invitePlazaFilterAgeTwe, @NonNull TextView invitePlazaFilterComplete,
      @NonNull RadioButton invitePlazaFilterConsumptionAa,
      @NonNull RadioButton invitePlazaFilterConsumptionGet,
      @NonNull RadioButton invitePlazaFilterConsumptionSend,
      @NonNull RadioButton invitePlazaFilterGenderAll,
      @NonNull RadioButton invitePlazaFilterGenderMan,
      @NonNull RadioButton invitePlazaFilterGenderWoman,
      @NonNull RadioButton invitePlazaFilterGetMonery,
      @NonNull RadioButton invitePlazaFilterHeight160,
      @NonNull RadioButton invitePlazaFilterHeight160165,
      @NonNull RadioButton invitePlazaFilterHeight165170,
      @NonNull RadioButton invitePlazaFilterHeight170,
      @NonNull RadioGroup invitePlazaFilterHeightOne,
      @NonNull RadioGroup invitePlazaFilterHeightTwe,
      @NonNull EditText invitePlazaFilterInputHigh, @NonNull EditText invitePlazaFilterInputLow,
      @NonNull RadioButton invitePlazaFilterSendMonery,
      @NonNull RadioButton invitePlazaFilterWeight45,
      @NonNull RadioButton invitePlazaFilterWeight4580,
      @NonNull RadioButton invitePlazaFilterWeight80, @NonNull NavigationLayoutBinding titleBar) {
    this.rootView = rootView;
    this.invitePlazaFilterAddress = invitePlazaFilterAddress;
    this.invitePlazaFilterAddressContent = invitePlazaFilterAddressContent;
    this.invitePlazaFilterAge00 = invitePlazaFilterAge00;
    this.invitePlazaFilterAge70 = invitePlazaFilterAge70;
    this.invitePlazaFilterAge80 = invitePlazaFilterAge80;
    this.invitePlazaFilterAge90 = invitePlazaFilterAge90;
    this.invitePlazaFilterAge95 = invitePlazaFilterAge95;
    this.invitePlazaFilterAgeOne = invitePlazaFilterAgeOne;
    this.invitePlazaFilterAgeTwe = invitePlazaFilterAgeTwe;
    this.invitePlazaFilterComplete = invitePlazaFilterComplete;
    this.invitePlazaFilterConsumptionAa = invitePlazaFilterConsumptionAa;
    this.invitePlazaFilterConsumptionGet = invitePlazaFilterConsumptionGet;
    this.invitePlazaFilterConsumptionSend = invitePlazaFilterConsumptionSend;
    this.invitePlazaFilterGenderAll = invitePlazaFilterGenderAll;
    this.invitePlazaFilterGenderMan = invitePlazaFilterGenderMan;
    this.invitePlazaFilterGenderWoman = invitePlazaFilterGenderWoman;
    this.invitePlazaFilterGetMonery = invitePlazaFilterGetMonery;
    this.invitePlazaFilterHeight160 = invitePlazaFilterHeight160;
    this.invitePlazaFilterHeight160165 = invitePlazaFilterHeight160165;
    this.invitePlazaFilterHeight165170 = invitePlazaFilterHeight165170;
    this.invitePlazaFilterHeight170 = invitePlazaFilterHeight170;
    this.invitePlazaFilterHeightOne = invitePlazaFilterHeightOne;
    this.invitePlazaFilterHeightTwe = invitePlazaFilterHeightTwe;
    this.invitePlazaFilterInputHigh = invitePlazaFilterInputHigh;
    this.invitePlazaFilterInputLow = invitePlazaFilterInputLow;
    this.invitePlazaFilterSendMonery = invitePlazaFilterSendMonery;
    this.invitePlazaFilterWeight45 = invitePlazaFilterWeight45;
    this.invitePlazaFilterWeight4580 = invitePlazaFilterWeight4580;
    this.invitePlazaFilterWeight80 = invitePlazaFilterWeight80;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast, which is the top of the inflated
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityFilterInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than the
    // parent; parent is still passed so that the root's layout params are generated for that
    // container.
    View root = inflater.inflate(R.layout.activity_filter_invite, parent, false);
    // Attachment is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root whether or not it was attached, so the same lookups and failure
    // rules apply in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityFilterInviteBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingId;
    // In this labeled block, each failed lookup breaks out to the throw below, and full success
    // returns from inside, so the throw is reached only with missingId naming the first absent
    // view.
    missingId: {
      // Lookups run in this fixed order. For example, if only invite_plaza_filter_age_70 is
      // absent, the first three lookups succeed, the fourth breaks out, and the message reads
      // "Missing required view with ID: invitePlazaFilterAge70", even if later views are missing
      // too.
      id = R.id.invite_plaza_filter_address;
      missingId = "invitePlazaFilterAddress";
      // findViewById searches rootView and its descendants, and the assignment's target type
      // decides the view class. An ID that belongs to a different widget type therefore fails with
      // a ClassCastException rather than the NullPointerException below.
      LinearLayout invitePlazaFilterAddress = rootView.findViewById(id);
      if (invitePlazaFilterAddress == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_address_content;
      missingId = "invitePlazaFilterAddressContent";
      TextView invitePlazaFilterAddressContent = rootView.findViewById(id);
      if (invitePlazaFilterAddressContent == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_age_00;
      missingId = "invitePlazaFilterAge00";
      RadioButton invitePlazaFilterAge00 = rootView.findViewById(id);
      if (invitePlazaFilterAge00 == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_age_70;
      missingId = "invitePlazaFilterAge70";
      RadioButton invitePlazaFilterAge70 = rootView.findViewById(id);
      if (invitePlazaFilterAge70 == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_age_80;
      missingId = "invitePlazaFilterAge80";
      RadioButton invitePlazaFilterAge80 = rootView.findViewById(id);
      if (invitePlazaFilterAge80 == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_age_90;
      missingId = "invitePlazaFilterAge90";
      RadioButton invitePlazaFilterAge90 = rootView.findViewById(id);
      if (invitePlazaFilterAge90 == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_age_95;
      missingId = "invitePlazaFilterAge95";
      RadioButton invitePlazaFilterAge95 = rootView.findViewById(id);
      if (invitePlazaFilterAge95 == null) {
        break missingId;
      }

      // RadioGroups are found the same way as their buttons; a group found here may contain
      // children not bound by this class.
      id = R.id.invite_plaza_filter_age_one;
      missingId = "invitePlazaFilterAgeOne";
      RadioGroup invitePlazaFilterAgeOne = rootView.findViewById(id);
      if (invitePlazaFilterAgeOne == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_age_twe;
      missingId = "invitePlazaFilterAgeTwe";
      RadioGroup invitePlazaFilterAgeTwe = rootView.findViewById(id);
      if (invitePlazaFilterAgeTwe == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_complete;
      missingId = "invitePlazaFilterComplete";
      TextView invitePlazaFilterComplete = rootView.findViewById(id);
      if (invitePlazaFilterComplete == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_consumption_aa;
      missingId = "invitePlazaFilterConsumptionAa";
      RadioButton invitePlazaFilterConsumptionAa = rootView.findViewById(id);
      if (invitePlazaFilterConsumptionAa == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_consumption_get;
      missingId = "invitePlazaFilterConsumptionGet";
      RadioButton invitePlazaFilterConsumptionGet = rootView.findViewById(id);
      if (invitePlazaFilterConsumptionGet == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_consumption_send;
      missingId = "invitePlazaFilterConsumptionSend";
      RadioButton invitePlazaFilterConsumptionSend = rootView.findViewById(id);
      if (invitePlazaFilterConsumptionSend == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_gender_all;
      missingId = "invitePlazaFilterGenderAll";
      RadioButton invitePlazaFilterGenderAll = rootView.findViewById(id);
      if (invitePlazaFilterGenderAll == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_gender_man;
      missingId = "invitePlazaFilterGenderMan";
      RadioButton invitePlazaFilterGenderMan = rootView.findViewById(id);
      if (invitePlazaFilterGenderMan == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_gender_woman;
      missingId = "invitePlazaFilterGenderWoman";
      RadioButton invitePlazaFilterGenderWoman = rootView.findViewById(id);
      if (invitePlazaFilterGenderWoman == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_get_monery;
      missingId = "invitePlazaFilterGetMonery";
      RadioButton invitePlazaFilterGetMonery = rootView.findViewById(id);
      if (invitePlazaFilterGetMonery == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_height_160;
      missingId = "invitePlazaFilterHeight160";
      RadioButton invitePlazaFilterHeight160 = rootView.findViewById(id);
      if (invitePlazaFilterHeight160 == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_height_160_165;
      missingId = "invitePlazaFilterHeight160165";
      RadioButton invitePlazaFilterHeight160165 = rootView.findViewById(id);
      if (invitePlazaFilterHeight160165 == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_height_165_170;
      missingId = "invitePlazaFilterHeight165170";
      RadioButton invitePlazaFilterHeight165170 = rootView.findViewById(id);
      if (invitePlazaFilterHeight165170 == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_height_170;
      missingId = "invitePlazaFilterHeight170";
      RadioButton invitePlazaFilterHeight170 = rootView.findViewById(id);
      if (invitePlazaFilterHeight170 == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_height_one;
      missingId = "invitePlazaFilterHeightOne";
      RadioGroup invitePlazaFilterHeightOne = rootView.findViewById(id);
      if (invitePlazaFilterHeightOne == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_height_twe;
      missingId = "invitePlazaFilterHeightTwe";
      RadioGroup invitePlazaFilterHeightTwe = rootView.findViewById(id);
      if (invitePlazaFilterHeightTwe == null) {
        break missingId;
      }

      // The two EditTexts are looked up with the high input first, though the binding treats their
      // order as meaningless beyond the error message.
      id = R.id.invite_plaza_filter_input_high;
      missingId = "invitePlazaFilterInputHigh";
      EditText invitePlazaFilterInputHigh = rootView.findViewById(id);
      if (invitePlazaFilterInputHigh == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_input_low;
      missingId = "invitePlazaFilterInputLow";
      EditText invitePlazaFilterInputLow = rootView.findViewById(id);
      if (invitePlazaFilterInputLow == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_send_monery;
      missingId = "invitePlazaFilterSendMonery";
      RadioButton invitePlazaFilterSendMonery = rootView.findViewById(id);
      if (invitePlazaFilterSendMonery == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_weight_45;
      missingId = "invitePlazaFilterWeight45";
      RadioButton invitePlazaFilterWeight45 = rootView.findViewById(id);
      if (invitePlazaFilterWeight45 == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_weight_45_80;
      missingId = "invitePlazaFilterWeight4580";
      RadioButton invitePlazaFilterWeight4580 = rootView.findViewById(id);
      if (invitePlazaFilterWeight4580 == null) {
        break missingId;
      }

      id = R.id.invite_plaza_filter_weight_80;
      missingId = "invitePlazaFilterWeight80";
      RadioButton invitePlazaFilterWeight80 = rootView.findViewById(id);
      if (invitePlazaFilterWeight80 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      missingId = "titleBar";
      // Looked up as a plain View because it is handed straight to NavigationLayoutBinding.bind,
      // which performs its own lookups inside the title bar.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after every other view of this layout has been found, so a failure inside the
      // title bar surfaces only once all of this layout's own views are present.
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      // The cast requires rootView to be a LinearLayout; any other root type throws a
      // ClassCastException here, after all the lookups have succeeded.
      return new ActivityFilterInviteBinding((LinearLayout) rootView, invitePlazaFilterAddress,
          invitePlazaFilterAddressContent, invitePlazaFilterAge00, invitePlazaFilterAge70,
          invitePlazaFilterAge80, invitePlazaFilterAge90, invitePlazaFilterAge95,
          invitePlazaFilterAgeOne, invitePlazaFilterAgeTwe, invitePlazaFilterComplete,
          invitePlazaFilterConsumptionAa, invitePlazaFilterConsumptionGet,
          invitePlazaFilterConsumptionSend, invitePlazaFilterGenderAll, invitePlazaFilterGenderMan,
          invitePlazaFilterGenderWoman, invitePlazaFilterGetMonery, invitePlazaFilterHeight160,
          invitePlazaFilterHeight160165, invitePlazaFilterHeight165170,
          invitePlazaFilterHeight170, invitePlazaFilterHeightOne, invitePlazaFilterHeightTwe,
          invitePlazaFilterInputHigh, invitePlazaFilterInputLow, invitePlazaFilterSendMonery,
          invitePlazaFilterWeight45, invitePlazaFilterWeight4580, invitePlazaFilterWeight80,
          binding_titleBar);
    }
    // concat puts the field name, not the numeric resource ID, into the message, so the report
    // names the Java field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
