/*
 * Binds the id card certification layout, whose root is a RelativeLayout, to typed fields. These
 * are two EditTexts and a submit button, four ImageViews (three paired by name with selectable
 * RelativeLayout areas), a LinearLayout title area plus the nested navigation bar, two status
 * TextViews and three plain progress Views. inflate hands the parsed root to bind. bind finds all
 * seventeen views in order and builds the binding only when none is missing; otherwise it throws a
 * NullPointerException carrying the absent field's name.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class ActivityCertificationIdcardBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, unlike the LinearLayout roots of the other screens, so
   * getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etIdcardCode;

  @NonNull
  public final EditText etName;

  /**
   * Looked up by the id inageView_fanli; the field name follows that spelling.
   */
  @NonNull
  public final ImageView inageViewFanli;

  @NonNull
  public final ImageView ivSelectIdcardBottomImage;

  @NonNull
  public final ImageView ivSelectIdcardTopImage;

  @NonNull
  public final ImageView ivTakeface;

  /**
   * Despite the ll prefix, the three select areas are RelativeLayouts and are assigned as such in
   * bind. llTitle is the only LinearLayout among the fields.
   */
  @NonNull
  public final RelativeLayout llSelectIdcardBottom;

  @NonNull
  public final RelativeLayout llSelectIdcardTop;

  @NonNull
  public final RelativeLayout llSelectTakeface;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final NavigationLayoutBinding titleBar;

  @NonNull
  public final TextView tvCertifitionProgress;

  @NonNull
  public final TextView tvCertifitionResult;

  /**
   * Three progress markers typed as plain View, so bind accepts any view class under these ids
   * without a cast failure.
   */
  @NonNull
  public final View viewProgress1;

  @NonNull
  public final View viewProgress2;

  @NonNull
  public final View viewProgress3;

  /**
   * Private, so instances come only from bind, which passes every argument only after its null
   * check.
   */
  private ActivityCertificationIdcardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btSubmit, @NonNull EditText etIdcardCode, @NonNull EditText etName,
      @NonNull ImageView inageViewFanli, @NonNull ImageView ivSelectIdcardBottomImage,
      @NonNull ImageView ivSelectIdcardTopImage, @NonNull ImageView ivTakeface,
      @NonNull RelativeLayout llSelectIdcardBottom, @NonNull RelativeLayout llSelectIdcardTop,
      @NonNull RelativeLayout llSelectTakeface, @NonNull LinearLayout llTitle,
      @NonNull NavigationLayoutBinding titleBar, @NonNull TextView tvCertifitionProgress,
      @NonNull TextView tvCertifitionResult, @NonNull View viewProgress1,
      @NonNull View viewProgress2, @NonNull View viewProgress3) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etIdcardCode = etIdcardCode;
    this.etName = etName;
    this.inageViewFanli = inageViewFanli;
    this.ivSelectIdcardBottomImage = ivSelectIdcardBottomImage;
    this.ivSelectIdcardTopImage = ivSelectIdcardTopImage;
    this.ivTakeface = ivTakeface;
    this.llSelectIdcardBottom = llSelectIdcardBottom;
    this.llSelectIdcardTop = llSelectIdcardTop;
    this.llSelectTakeface = llSelectTakeface;
    this.llTitle = llTitle;
    this.titleBar = titleBar;
    this.tvCertifitionProgress = tvCertifitionProgress;
    this.tvCertifitionResult = tvCertifitionResult;
    this.viewProgress1 = viewProgress1;
    this.viewProgress2 = viewProgress2;
    this.viewProgress3 = viewProgress3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, which keeps layout params from parent while
   * returning the root. The root is then added by hand only if attachToParent is true, which needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityCertificationIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certification_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationIdcardBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Seventeen lookups run in field order, and the first null ends the block with missingId
    // naming that field. Example: with et_name missing, btSubmit and etIdcardCode are found, and
    // the error ends in etName without the remaining fourteen being searched.
    missingId: {
      missingId = "btSubmit";
      Button btSubmit = rootView.findViewById(R.id.bt_submit);
      if (btSubmit == null) {
        break missingId;
      }

      missingId = "etIdcardCode";
      EditText etIdcardCode = rootView.findViewById(R.id.et_idcard_code);
      if (etIdcardCode == null) {
        break missingId;
      }

      missingId = "etName";
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      missingId = "inageViewFanli";
      ImageView inageViewFanli = rootView.findViewById(R.id.inageView_fanli);
      if (inageViewFanli == null) {
        break missingId;
      }

      missingId = "ivSelectIdcardBottomImage";
      ImageView ivSelectIdcardBottomImage = rootView.findViewById(R.id.iv_select_idcard_bottom_image);
      if (ivSelectIdcardBottomImage == null) {
        break missingId;
      }

      missingId = "ivSelectIdcardTopImage";
      ImageView ivSelectIdcardTopImage = rootView.findViewById(R.id.iv_select_idcard_top_image);
      if (ivSelectIdcardTopImage == null) {
        break missingId;
      }

      missingId = "ivTakeface";
      ImageView ivTakeface = rootView.findViewById(R.id.iv_takeface);
      if (ivTakeface == null) {
        break missingId;
      }

      missingId = "llSelectIdcardBottom";
      RelativeLayout llSelectIdcardBottom = rootView.findViewById(R.id.ll_select_idcard_bottom);
      if (llSelectIdcardBottom == null) {
        break missingId;
      }

      missingId = "llSelectIdcardTop";
      RelativeLayout llSelectIdcardTop = rootView.findViewById(R.id.ll_select_idcard_top);
      if (llSelectIdcardTop == null) {
        break missingId;
      }

      missingId = "llSelectTakeface";
      // The id ll_select_Takeface has a capital T, and resource ids are case-sensitive, so the
      // layout must match this spelling exactly.
      RelativeLayout llSelectTakeface = rootView.findViewById(R.id.ll_select_Takeface);
      if (llSelectTakeface == null) {
        break missingId;
      }

      missingId = "llTitle";
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      missingId = "titleBar";
      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // Only runs after the null check above, so the nested bind receives a found view.
      NavigationLayoutBinding binding_titleBar = NavigationLayoutBinding.bind(titleBar);

      missingId = "tvCertifitionProgress";
      TextView tvCertifitionProgress = rootView.findViewById(R.id.tv_certifition_progress);
      if (tvCertifitionProgress == null) {
        break missingId;
      }

      missingId = "tvCertifitionResult";
      TextView tvCertifitionResult = rootView.findViewById(R.id.tv_certifition_result);
      if (tvCertifitionResult == null) {
        break missingId;
      }

      missingId = "viewProgress1";
      View viewProgress1 = rootView.findViewById(R.id.view_progress_1);
      if (viewProgress1 == null) {
        break missingId;
      }

      missingId = "viewProgress2";
      View viewProgress2 = rootView.findViewById(R.id.view_progress_2);
      if (viewProgress2 == null) {
        break missingId;
      }

      missingId = "viewProgress3";
      View viewProgress3 = rootView.findViewById(R.id.view_progress_3);
      if (viewProgress3 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with any other root type throws
      // ClassCastException after all lookups succeed.
      return new ActivityCertificationIdcardBinding((RelativeLayout) rootView, btSubmit,
          etIdcardCode, etName, inageViewFanli, ivSelectIdcardBottomImage, ivSelectIdcardTopImage,
          ivTakeface, llSelectIdcardBottom, llSelectIdcardTop, llSelectTakeface, llTitle,
          binding_titleBar, tvCertifitionProgress, tvCertifitionResult, viewProgress1, viewProgress2,
          viewProgress3);
    }
    // Reached only through a break, with missingId set to the first field not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
