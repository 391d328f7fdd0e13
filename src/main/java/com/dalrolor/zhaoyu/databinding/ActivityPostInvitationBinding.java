/*
 * Keeps typed references to the thirty-two child views of the activity_post_invitation layout plus
 * its LinearLayout root. Both inflate methods inflate the layout and delegate to bind, which can
 * also wrap a tree inflated elsewhere. bind looks up each child by resource id in the order of the
 * fields and throws NullPointerException naming the first absent one. Otherwise it hands all of
 * them to the private constructor in that same order.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalrolor.zhaoyu.R;

public final class ActivityPostInvitationBinding implements ViewBinding {
/**
 * Returned by getRoot; it is the view bind was given, cast to LinearLayout.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView postAddImage;

@NonNull
public final TextView postAppreciateTitle;

@NonNull
public final TextView postButton;

@NonNull
public final RelativeLayout postProject;

@NonNull
public final RelativeLayout postProjectAdress;

@NonNull
public final TextView postProjectAdressContent;

@NonNull
public final RelativeLayout postProjectAppreciate;

@NonNull
public final TextView postProjectAppreciateContent;

@NonNull
public final RelativeLayout postProjectAppreciatePeople;

@NonNull
public final TextView postProjectAppreciatePeopleContent;

@NonNull
public final RelativeLayout postProjectConsumption;

@NonNull
public final TextView postProjectConsumptionContent;

@NonNull
public final TextView postProjectContent;

/**
 * One of the two EditText references, alongside postProjectJoinNumberContent; every other text
 * view here is typed only as TextView.
 */
@NonNull
public final EditText postProjectContentDeatil;

@NonNull
public final TextView postProjectContentDeatilNumber;

@NonNull
public final RelativeLayout postProjectData;

@NonNull
public final TextView postProjectDataContent;

@NonNull
public final RelativeLayout postProjectJoinNumber;

@NonNull
public final EditText postProjectJoinNumberContent;

@NonNull
public final RelativeLayout postProjectOpenrange;

@NonNull
public final TextView postProjectOpenrangeContent;

@NonNull
public final RelativeLayout postProjectTime;

@NonNull
public final TextView postProjectTimeContent;

/**
 * Only the RecyclerView reference is kept; this binding sets no adapter or layout manager on it.
 */
@NonNull
public final RecyclerView recyclerviewImage;

@NonNull
public final RelativeLayout rlBack;

@NonNull
public final TextView tvActivityAdress;

@NonNull
public final TextView tvTitle;

@NonNull
public final TextView userAge;

/**
 * Typed as RoundedImageView from the com.makeramen.roundedimageview library, so the view under
 * user_avator must be of that class or a subclass.
 */
@NonNull
public final RoundedImageView userAvator;

@NonNull
public final ImageView userGender;

@NonNull
public final TextView userName;

/**
 * Typed as plain View, so any widget under view_bar satisfies the lookup.
 */
@NonNull
public final View viewBar;

/**
 * Private, so bind is the only way to create an instance; its thirty-three parameters are
 * positional and many share a type, so reordering the call in bind could swap two TextViews
 * without a compile error.
 */
private ActivityPostInvitationBinding(@NonNull LinearLayout rootView,
    @NonNull ImageView postAddImage, @NonNull TextView postAppreciateTitle,
    @NonNull TextView postButton, @NonNull RelativeLayout postProject,
    @NonNull RelativeLayout postProjectAdress, @NonNull TextView postProjectAdressContent,
    @NonNull RelativeLayout postProjectAppreciate,
    @NonNull TextView postProjectAppreciateContent,
    @NonNull RelativeLayout postProjectAppreciatePeople,
    @NonNull TextView postProjectAppreciatePeopleContent,
    @NonNull RelativeLayout postProjectConsumption,
    @NonNull TextView postProjectConsumptionContent, @NonNull TextView postProjectContent,
    @NonNull EditText postProjectContentDeatil,
    @NonNull TextView postProjectContentDeatilNumber, @NonNull RelativeLayout postProjectData,
    @NonNull TextView postProjectDataContent, @NonNull RelativeLayout postProjectJoinNumber,
    @NonNull EditText postProjectJoinNumberContent,
    @NonNull RelativeLayout postProjectOpenrange,
    @NonNull TextView postProjectOpenrangeContent, @NonNull RelativeLayout postProjectTime,
    @NonNull TextView postProjectTimeContent, @NonNull RecyclerView recyclerviewImage,
    @NonNull RelativeLayout rlBack, @NonNull TextView tvActivityAdress,
    @NonNull TextView tvTitle, @NonNull TextView userAge, @NonNull RoundedImageView userAvator,
    @NonNull ImageView userGender, @NonNull TextView userName, @NonNull View viewBar) {
  this.rootView = rootView;
  this.postAddImage = postAddImage;
  this.postAppreciateTitle = postAppreciateTitle;
  this.postButton = postButton;
  this.postProject = postProject;
  this.postProjectAdress = postProjectAdress;
  this.postProjectAdressContent = postProjectAdressContent;
  this.postProjectAppreciate = postProjectAppreciate;
  this.postProjectAppreciateContent = postProjectAppreciateContent;
  this.postProjectAppreciatePeople = postProjectAppreciatePeople;
  this.postProjectAppreciatePeopleContent = postProjectAppreciatePeopleContent;
  this.postProjectConsumption = postProjectConsumption;
  this.postProjectConsumptionContent = postProjectConsumptionContent;
  this.postProjectContent = postProjectContent;
  this.postProjectContentDeatil = postProjectContentDeatil;
  this.postProjectContentDeatilNumber = postProjectContentDeatilNumber;
  this.postProjectData = postProjectData;
  this.postProjectDataContent = postProjectDataContent;
  this.postProjectJoinNumber = postProjectJoinNumber;
  this.postProjectJoinNumberContent = postProjectJoinNumberContent;
  this.postProjectOpenrange = postProjectOpenrange;
  this.postProjectOpenrangeContent = postProjectOpenrangeContent;
  this.postProjectTime = postProjectTime;
  this.postProjectTimeContent = postProjectTimeContent;
  this.recyclerviewImage = recyclerviewImage;
  this.rlBack = rlBack;
  this.tvActivityAdress = tvActivityAdress;
  this.tvTitle = tvTitle;
  this.userAge = userAge;
  this.userAvator = userAvator;
  this.userGender = userGender;
  this.userName = userName;
  this.viewBar = viewBar;
}

/**
 * Overrides ViewBinding's View return type with LinearLayout, matching the cast bind applies to
 * the root.
 */
@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityPostInvitationBinding inflate(@NonNull LayoutInflater inflater) {
  // With a null parent, no container layout params are applied and the root is returned detached.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityPostInvitationBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false keeps the inflater from attaching; parent still supplies layout params for root,
  // and the attach happens in the next step instead.
  View root = inflater.inflate(R.layout.activity_post_invitation, parent, false);
  // attachToParent true requires a non-null parent, since addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  // bind runs on the fresh tree, so a layout file missing one of the ids fails here rather than
  // later at first use.
  return bind(root);
}

/**
 * Also usable on a view inflated elsewhere, as long as it is a LinearLayout holding all thirty-two
 * ids in its subtree; findViewById also checks the view it is called on.
 */
@NonNull
public static ActivityPostInvitationBinding bind(@NonNull View rootView) {
  // Looks up every required child; the first one missing is reported by its field name.
  String missingId;
  // A break from this labelled block skips the return and falls through to the throw, with
  // missingId still holding the name set just before the failed lookup.
  missingId: {
    missingId = "postAddImage";
    // The generic findViewById result is cast on assignment, so a view with this id but another
    // class throws ClassCastException here instead of reaching the null check.
    ImageView postAddImage = rootView.findViewById(R.id.post_add_image);
    if (postAddImage == null) {
      break missingId;
    }

    missingId = "postAppreciateTitle";
    TextView postAppreciateTitle = rootView.findViewById(R.id.post_appreciate_title);
    if (postAppreciateTitle == null) {
      break missingId;
    }

    missingId = "postButton";
    TextView postButton = rootView.findViewById(R.id.post_button);
    if (postButton == null) {
      break missingId;
    }

    missingId = "postProject";
    RelativeLayout postProject = rootView.findViewById(R.id.post_project);
    if (postProject == null) {
      break missingId;
    }

    missingId = "postProjectAdress";
    RelativeLayout postProjectAdress = rootView.findViewById(R.id.post_project_adress);
    if (postProjectAdress == null) {
      break missingId;
    }

    missingId = "postProjectAdressContent";
    TextView postProjectAdressContent = rootView.findViewById(R.id.post_project_adress_content);
    if (postProjectAdressContent == null) {
      break missingId;
    }

    missingId = "postProjectAppreciate";
    // The id keeps its capital A, so the layout's id must use the same case; the name reported on
    // failure is still the field name postProjectAppreciate.
    RelativeLayout postProjectAppreciate = rootView.findViewById(R.id.post_project_Appreciate);
    if (postProjectAppreciate == null) {
      break missingId;
    }

    missingId = "postProjectAppreciateContent";
    TextView postProjectAppreciateContent = rootView.findViewById(R.id.post_project_Appreciate_content);
    if (postProjectAppreciateContent == null) {
      break missingId;
    }

    missingId = "postProjectAppreciatePeople";
    RelativeLayout postProjectAppreciatePeople = rootView.findViewById(R.id.post_project_Appreciate_people);
    if (postProjectAppreciatePeople == null) {
      break missingId;
    }

    missingId = "postProjectAppreciatePeopleContent";
    TextView postProjectAppreciatePeopleContent = rootView.findViewById(R.id.post_project_Appreciate_people_content);
    if (postProjectAppreciatePeopleContent == null) {
      break missingId;
    }

    missingId = "postProjectConsumption";
    RelativeLayout postProjectConsumption = rootView.findViewById(R.id.post_project_consumption);
    if (postProjectConsumption == null) {
      break missingId;
    }

    missingId = "postProjectConsumptionContent";
    TextView postProjectConsumptionContent = rootView.findViewById(R.id.post_project_consumption_content);
    if (postProjectConsumptionContent == null) {
      break missingId;
    }

    missingId = "postProjectContent";
    TextView postProjectContent = rootView.findViewById(R.id.post_project_content);
    if (postProjectContent == null) {
      break missingId;
    }

    missingId = "postProjectContentDeatil";
    // The result must be an EditText or a subclass; a plain TextView under this id would fail the
    // cast on assignment, because EditText extends TextView and not the reverse.
    EditText postProjectContentDeatil = rootView.findViewById(R.id.post_project_content_deatil);
    if (postProjectContentDeatil == null) {
      break missingId;
    }

    missingId = "postProjectContentDeatilNumber";
    // This is a separate TextView lookup; the binding does not connect it to the EditText found
    // just before.
    TextView postProjectContentDeatilNumber = rootView.findViewById(R.id.post_project_content_deatil_number);
    if (postProjectContentDeatilNumber == null) {
      break missingId;
    }

    missingId = "postProjectData";
    RelativeLayout postProjectData = rootView.findViewById(R.id.post_project_data);
    if (postProjectData == null) {
      break missingId;
    }

    missingId = "postProjectDataContent";
    TextView postProjectDataContent = rootView.findViewById(R.id.post_project_data_content);
    if (postProjectDataContent == null) {
      break missingId;
    }

    missingId = "postProjectJoinNumber";
    RelativeLayout postProjectJoinNumber = rootView.findViewById(R.id.post_project_join_number);
    if (postProjectJoinNumber == null) {
      break missingId;
    }

    missingId = "postProjectJoinNumberContent";
    EditText postProjectJoinNumberContent = rootView.findViewById(R.id.post_project_join_number_content);
    if (postProjectJoinNumberContent == null) {
      break missingId;
    }

    missingId = "postProjectOpenrange";
    RelativeLayout postProjectOpenrange = rootView.findViewById(R.id.post_project_openrange);
    if (postProjectOpenrange == null) {
      break missingId;
    }

    missingId = "postProjectOpenrangeContent";
    TextView postProjectOpenrangeContent = rootView.findViewById(R.id.post_project_openrange_content);
    if (postProjectOpenrangeContent == null) {
      break missingId;
    }

    missingId = "postProjectTime";
    RelativeLayout postProjectTime = rootView.findViewById(R.id.post_project_time);
    if (postProjectTime == null) {
      break missingId;
    }

    missingId = "postProjectTimeContent";
    TextView postProjectTimeContent = rootView.findViewById(R.id.post_project_time_content);
    if (postProjectTimeContent == null) {
      break missingId;
    }

    missingId = "recyclerviewImage";
    RecyclerView recyclerviewImage = rootView.findViewById(R.id.recyclerview_image);
    if (recyclerviewImage == null) {
      break missingId;
    }

    missingId = "rlBack";
    // rl_back is also looked up by the binding for activity_post_news; each lookup is scoped to
    // its own root, so each binding gets the view from its own layout.
    RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
    if (rlBack == null) {
      break missingId;
    }

    missingId = "tvActivityAdress";
    TextView tvActivityAdress = rootView.findViewById(R.id.tv_activity_adress);
    if (tvActivityAdress == null) {
      break missingId;
    }

    missingId = "tvTitle";
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) {
      break missingId;
    }

    missingId = "userAge";
    TextView userAge = rootView.findViewById(R.id.user_age);
    if (userAge == null) {
      break missingId;
    }

    missingId = "userAvator";
    RoundedImageView userAvator = rootView.findViewById(R.id.user_avator);
    if (userAvator == null) {
      break missingId;
    }

    missingId = "userGender";
    ImageView userGender = rootView.findViewById(R.id.user_gender);
    if (userGender == null) {
      break missingId;
    }

    missingId = "userName";
    TextView userName = rootView.findViewById(R.id.user_name);
    if (userName == null) {
      break missingId;
    }

    missingId = "viewBar";
    // Checked last, so it is reported only when all thirty-one earlier views were found.
    View viewBar = rootView.findViewById(R.id.view_bar);
    if (viewBar == null) {
      break missingId;
    }

    // Arguments follow the constructor's field order; the cast to LinearLayout throws
    // ClassCastException for any other root type even after every lookup succeeded.
    return new ActivityPostInvitationBinding((LinearLayout) rootView, postAddImage,
        postAppreciateTitle, postButton, postProject, postProjectAdress, postProjectAdressContent,
        postProjectAppreciate, postProjectAppreciateContent, postProjectAppreciatePeople,
        postProjectAppreciatePeopleContent, postProjectConsumption, postProjectConsumptionContent,
        postProjectContent, postProjectContentDeatil, postProjectContentDeatilNumber,
        postProjectData, postProjectDataContent, postProjectJoinNumber,
        postProjectJoinNumberContent, postProjectOpenrange, postProjectOpenrangeContent,
        postProjectTime, postProjectTimeContent, recyclerviewImage, rlBack, tvActivityAdress,
        tvTitle, userAge, userAvator, userGender, userName, viewBar);
  }
  // The message uses the field name, so a missing post_project_Appreciate_people_content id is
  // reported as postProjectAppreciatePeopleContent.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
