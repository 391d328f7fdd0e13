/*
 * Holds typed references to the views of the start_camera_video_layout resource, whose root is a
 * RelativeLayout. Callers get an instance in one of two ways: inflate builds the view tree from
 * the layout and hands its root to bind, or bind is called directly on a tree that already exists.
 * bind looks up twelve views by id in a fixed order. It stops at the first one that is absent and
 * throws with that view's field name. Only when all twelve are found does it call the private
 * constructor, so every public field of a returned binding is non-null.
 */
package com.dalrolor.zhaoyu.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.video.recording.FocusIndicator;
import com.dalrolor.zhaoyu.video.recording.SectionProgressBar;

public final class StartCameraVideoLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, so callers see the root only with the RelativeLayout
   * type that bind cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomControlPanel;

  @NonNull
  public final RelativeLayout btns;

  @NonNull
  public final ImageView concat;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final FocusIndicator focusIndicator;

  @NonNull
  public final ImageView ivOpenSkinCare;

  @NonNull
  public final ImageView ivReverseCamera;

  /**
   * findViewById's result is cast to GLSurfaceView on assignment in bind, so a view of another
   * class under R.id.preview fails there with ClassCastException.
   */
  @NonNull
  public final GLSurfaceView preview;

  @NonNull
  public final ImageView record;

  @NonNull
  public final SectionProgressBar recordProgressbar;

  @NonNull
  public final TextView recordingPercentage;

  @NonNull
  public final RelativeLayout rlCancle;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument unchanged and
   * checks none of them, relying on bind having already rejected every null.
   */
  private StartCameraVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomControlPanel, @NonNull RelativeLayout btns,
      @NonNull ImageView concat, @NonNull ImageView delete, @NonNull FocusIndicator focusIndicator,
      @NonNull ImageView ivOpenSkinCare, @NonNull ImageView ivReverseCamera,
      @NonNull GLSurfaceView preview, @NonNull ImageView record,
      @NonNull SectionProgressBar recordProgressbar, @NonNull TextView recordingPercentage,
      @NonNull RelativeLayout rlCancle) {
    this.rootView = rootView;
    this.bottomControlPanel = bottomControlPanel;
    this.btns = btns;
    this.concat = concat;
    this.delete = delete;
    this.focusIndicator = focusIndicator;
    this.ivOpenSkinCare = ivOpenSkinCare;
    this.ivReverseCamera = ivReverseCamera;
    this.preview = preview;
    this.record = record;
    this.recordProgressbar = recordProgressbar;
    this.recordingPercentage = recordingPercentage;
    this.rlCancle = rlCancle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML have no parent to build
   * LayoutParams from and are dropped. Use the three-argument form when the view will live in a
   * known ViewGroup.
   */
  @NonNull
  public static StartCameraVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartCameraVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams can be resolved; the inflater never
    // attaches here. Attaching is done below, so bind always receives the inflated root rather
    // than the parent, which inflating with true would return.
    View root = inflater.inflate(R.layout.start_camera_video_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartCameraVideoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by that name.
    String missingView;
    // A break leaves this block at the first absent view and skips the remaining lookups. Falling
    // out of the block can only reach the throw. Example: if R.id.delete is missing,
    // bottomControlPanel, btns and concat are found, the break happens with missingView set to
    // "delete", and focusIndicator onward are never searched.
    missingId: {
      missingView = "bottomControlPanel";
      LinearLayout bottomControlPanel = rootView.findViewById(R.id.bottom_control_panel);
      if (bottomControlPanel == null) {
        break missingId;
      }

      missingView = "btns";
      RelativeLayout btns = rootView.findViewById(R.id.btns);
      if (btns == null) {
        break missingId;
      }

      missingView = "concat";
      ImageView concat = rootView.findViewById(R.id.concat);
      if (concat == null) {
        break missingId;
      }

      missingView = "delete";
      ImageView delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingView = "focusIndicator";
      FocusIndicator focusIndicator = rootView.findViewById(R.id.focus_indicator);
      if (focusIndicator == null) {
        break missingId;
      }

      missingView = "ivOpenSkinCare";
      ImageView ivOpenSkinCare = rootView.findViewById(R.id.iv_open_skin_care);
      if (ivOpenSkinCare == null) {
        break missingId;
      }

      missingView = "ivReverseCamera";
      ImageView ivReverseCamera = rootView.findViewById(R.id.iv_reverse_camera);
      if (ivReverseCamera == null) {
        break missingId;
      }

      missingView = "preview";
      GLSurfaceView preview = rootView.findViewById(R.id.preview);
      if (preview == null) {
        break missingId;
      }

      missingView = "record";
      ImageView record = rootView.findViewById(R.id.record);
      if (record == null) {
        break missingId;
      }

      missingView = "recordProgressbar";
      SectionProgressBar recordProgressbar = rootView.findViewById(R.id.record_progressbar);
      if (recordProgressbar == null) {
        break missingId;
      }

      missingView = "recordingPercentage";
      TextView recordingPercentage = rootView.findViewById(R.id.recording_percentage);
      if (recordingPercentage == null) {
        break missingId;
      }

      missingView = "rlCancle";
      RelativeLayout rlCancle = rootView.findViewById(R.id.rl_cancle);
      if (rlCancle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout ends bind with
      // ClassCastException even when all twelve views were found.
      return new StartCameraVideoLayoutBinding((RelativeLayout) rootView, bottomControlPanel, btns,
          concat, delete, focusIndicator, ivOpenSkinCare, ivReverseCamera, preview, record,
          recordProgressbar, recordingPercentage, rlCancle);
    }
    // Only the first missing view is named, because the search stops there; adding it to the
    // layout can expose the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
