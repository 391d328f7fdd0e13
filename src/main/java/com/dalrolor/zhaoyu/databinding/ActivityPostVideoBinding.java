/*
 * Binds the views of the activity_post_video layout to typed fields, so callers reach them without
 * doing their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or hand an already inflated root to bind directly. bind looks
 * up twenty-two child views by resource ID in a fixed order and throws at the first one that is
 * absent. Otherwise it passes every view to the private constructor. The resulting object holds
 * only final view references and keeps no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalrolor.zhaoyu.R;

public final class ActivityPostVideoBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, typed as NestedScrollView so callers get
   * the concrete scroll container without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etExperience;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etSkill;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageViewEnter1;

  @NonNull
  public final ImageView imageViewEnter2;

  @NonNull
  public final ImageView imageViewEnter3;

  @NonNull
  public final RoundedImageView ivVideoCover;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlChar;

  /**
   * Despite the rl prefix this field is a LinearLayout, as is rlSkill; if the view with that ID is
   * another class, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlExperience;

  @NonNull
  public final RelativeLayout rlInterest;

  @NonNull
  public final RelativeLayout rlOccupation;

  @NonNull
  public final LinearLayout rlSkill;

  @NonNull
  public final TextView tvChar;

  @NonNull
  public final TextView tvInputNumber;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvPost;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so each
   * public field is set exactly once and never holds null.
   */
  private ActivityPostVideoBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etExperience, @NonNull EditText etInput, @NonNull EditText etSkill,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageViewEnter1,
      @NonNull ImageView imageViewEnter2, @NonNull ImageView imageViewEnter3,
      @NonNull RoundedImageView ivVideoCover, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlChar, @NonNull LinearLayout rlExperience,
      @NonNull RelativeLayout rlInterest, @NonNull RelativeLayout rlOccupation,
      @NonNull LinearLayout rlSkill, @NonNull TextView tvChar, @NonNull TextView tvInputNumber,
      @NonNull TextView tvInterest, @NonNull TextView tvOccupation, @NonNull TextView tvPost) {
    this.rootView = rootView;
    this.etExperience = etExperience;
    this.etInput = etInput;
    this.etSkill = etSkill;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageViewEnter1 = imageViewEnter1;
    this.imageViewEnter2 = imageViewEnter2;
    this.imageViewEnter3 = imageViewEnter3;
    this.ivVideoCover = ivVideoCover;
    this.rlBack = rlBack;
    this.rlChar = rlChar;
    this.rlExperience = rlExperience;
    this.rlInterest = rlInterest;
    this.rlOccupation = rlOccupation;
    this.rlSkill = rlSkill;
    this.tvChar = tvChar;
    this.tvInputNumber = tvInputNumber;
    this.tvInterest = tvInterest;
    this.tvOccupation = tvOccupation;
    this.tvPost = tvPost;
  }

  /**
   * Returns the same object that was passed to bind and cast to NestedScrollView there.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new tree is detached and its root gets no layout params from a
   * container; the caller has to attach it somewhere.
   */
  @NonNull
  public static ActivityPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given; the parent then only
    // supplies layout params, so inflate returns the layout's own root, which bind needs to cast.
    View root = inflater.inflate(R.layout.activity_post_video, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflating keeps the returned value the layout root in both
      // branches.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so rootView must contain every ID below
   * and must itself be a NestedScrollView for the cast in the return.
   */
  @NonNull
  public static ActivityPostVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingId;
    // The labeled block lets each failed check jump past the return straight to the throw,
    // carrying the name set just before that check.
    missingId: {
      // For example, if et_experience and et_input are found but et_skill is not, missingId is
      // "etSkill" at the break and the message reads "Missing required view with ID: etSkill",
      // naming the field rather than the resource ID.
      missingId = "etExperience";
      EditText etExperience = rootView.findViewById(R.id.et_experience);
      if (etExperience == null) {
        break missingId;
      }

      missingId = "etInput";
      EditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      missingId = "etSkill";
      EditText etSkill = rootView.findViewById(R.id.et_skill);
      if (etSkill == null) {
        break missingId;
      }

      missingId = "imageView1";
      ImageView imageView1 = rootView.findViewById(R.id.imageView_1);
      if (imageView1 == null) {
        break missingId;
      }

      missingId = "imageView2";
      ImageView imageView2 = rootView.findViewById(R.id.imageView_2);
      if (imageView2 == null) {
        break missingId;
      }

      missingId = "imageView3";
      ImageView imageView3 = rootView.findViewById(R.id.imageView_3);
      if (imageView3 == null) {
        break missingId;
      }

      missingId = "imageView4";
      ImageView imageView4 = rootView.findViewById(R.id.imageView_4);
      if (imageView4 == null) {
        break missingId;
      }

      missingId = "imageViewEnter1";
      ImageView imageViewEnter1 = rootView.findViewById(R.id.imageView_enter_1);
      if (imageViewEnter1 == null) {
        break missingId;
      }

      missingId = "imageViewEnter2";
      ImageView imageViewEnter2 = rootView.findViewById(R.id.imageView_enter_2);
      if (imageViewEnter2 == null) {
        break missingId;
      }

      missingId = "imageViewEnter3";
      ImageView imageViewEnter3 = rootView.findViewById(R.id.imageView_enter_3);
      if (imageViewEnter3 == null) {
        break missingId;
      }

      // The lookup is typed as the RoundedImageView library class, so the view under
      // iv_video_cover must be that class or a subclass.
      missingId = "ivVideoCover";
      RoundedImageView ivVideoCover = rootView.findViewById(R.id.iv_video_cover);
      if (ivVideoCover == null) {
        break missingId;
      }

      missingId = "rlBack";
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      missingId = "rlChar";
      RelativeLayout rlChar = rootView.findViewById(R.id.rl_char);
      if (rlChar == null) {
        break missingId;
      }

      missingId = "rlExperience";
      LinearLayout rlExperience = rootView.findViewById(R.id.rl_experience);
      if (rlExperience == null) {
        break missingId;
      }

      missingId = "rlInterest";
      RelativeLayout rlInterest = rootView.findViewById(R.id.rl_interest);
      if (rlInterest == null) {
        break missingId;
      }

      missingId = "rlOccupation";
      RelativeLayout rlOccupation = rootView.findViewById(R.id.rl_occupation);
      if (rlOccupation == null) {
        break missingId;
      }

      missingId = "rlSkill";
      LinearLayout rlSkill = rootView.findViewById(R.id.rl_skill);
      if (rlSkill == null) {
        break missingId;
      }

      missingId = "tvChar";
      TextView tvChar = rootView.findViewById(R.id.tv_char);
      if (tvChar == null) {
        break missingId;
      }

      missingId = "tvInputNumber";
      TextView tvInputNumber = rootView.findViewById(R.id.tv_input_number);
      if (tvInputNumber == null) {
        break missingId;
      }

      missingId = "tvInterest";
      TextView tvInterest = rootView.findViewById(R.id.tv_interest);
      if (tvInterest == null) {
        break missingId;
      }

      missingId = "tvOccupation";
      TextView tvOccupation = rootView.findViewById(R.id.tv_occupation);
      if (tvOccupation == null) {
        break missingId;
      }

      missingId = "tvPost";
      TextView tvPost = rootView.findViewById(R.id.tv_post);
      if (tvPost == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the layout
      // root is not a NestedScrollView.
      return new ActivityPostVideoBinding((NestedScrollView) rootView, etExperience, etInput,
          etSkill, imageView1, imageView2, imageView3, imageView4, imageViewEnter1, imageViewEnter2,
          imageViewEnter3, ivVideoCover, rlBack, rlChar, rlExperience, rlInterest, rlOccupation,
          rlSkill, tvChar, tvInputNumber, tvInterest, tvOccupation, tvPost);
    }
    // Reachable only through a break, because the block ends in a return; no binding is built when
    // any view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
