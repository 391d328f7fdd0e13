/*
 * Gives typed access to the eleven views of the activity_video_trim layout, including
 * CropVideoView and VideoFrameListView alongside platform VideoView, ImageView and TextView
 * widgets. inflate builds the tree from the layout, optionally adds it to a parent, and passes the
 * root to bind. bind resolves each ID in field order and returns a binding only when all eleven
 * are present. Otherwise it throws a NullPointerException whose message ends with the field name
 * of the first absent view. The references are public and final, so callers read them directly but
 * cannot replace them.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.video.wight.CropVideoView;
import com.dalrolor.zhaoyu.video.wight.VideoFrameListView;

/**
 * There is no included-layout binding here; every field is a view found directly under the root.
 */
public final class ActivityVideoTrimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CropVideoView cropVideoView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final VideoView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final RelativeLayout timeRangeLayout;

  @NonNull
  public final VideoFrameListView videoFramesView;

  @NonNull
  public final LinearLayout videoTranscodeLayout;

  /**
   * Relies on bind to pass non-null views and performs no checks of its own.
   */
  private ActivityVideoTrimBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull CropVideoView cropVideoView, @NonNull TextView durationText,
      @NonNull TextView endTimeText, @NonNull VideoView preview,
      @NonNull RelativeLayout previewLayout, @NonNull ImageView saveButton,
      @NonNull TextView startTimeText, @NonNull RelativeLayout timeRangeLayout,
      @NonNull VideoFrameListView videoFramesView, @NonNull LinearLayout videoTranscodeLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cropVideoView = cropVideoView;
    this.durationText = durationText;
    this.endTimeText = endTimeText;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.saveButton = saveButton;
    this.startTimeText = startTimeText;
    this.timeRangeLayout = timeRangeLayout;
    this.videoFramesView = videoFramesView;
    this.videoTranscodeLayout = videoTranscodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the layout's root and not the parent; bind needs
    // that root to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_video_trim, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTrimBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      ImageView backButton = rootView.findViewById(R.id.back_button);
      if (backButton == null) {
        missingId = "backButton";
        break missingId;
      }

      // The result is assigned straight to CropVideoView. A view with this ID but of another class
      // therefore fails with ClassCastException instead of the missing-view message.
      CropVideoView cropVideoView = rootView.findViewById(R.id.crop_video_view);
      if (cropVideoView == null) {
        missingId = "cropVideoView";
        break missingId;
      }

      TextView durationText = rootView.findViewById(R.id.duration_text);
      if (durationText == null) {
        missingId = "durationText";
        break missingId;
      }

      TextView endTimeText = rootView.findViewById(R.id.end_time_text);
      if (endTimeText == null) {
        missingId = "endTimeText";
        break missingId;
      }

      // preview and previewLayout are separate IDs, so both must exist for bind to succeed.
      VideoView preview = rootView.findViewById(R.id.preview);
      if (preview == null) {
        missingId = "preview";
        break missingId;
      }

      RelativeLayout previewLayout = rootView.findViewById(R.id.preview_layout);
      if (previewLayout == null) {
        missingId = "previewLayout";
        break missingId;
      }

      ImageView saveButton = rootView.findViewById(R.id.save_button);
      if (saveButton == null) {
        missingId = "saveButton";
        break missingId;
      }

      TextView startTimeText = rootView.findViewById(R.id.start_time_text);
      if (startTimeText == null) {
        missingId = "startTimeText";
        break missingId;
      }

      RelativeLayout timeRangeLayout = rootView.findViewById(R.id.time_range_layout);
      if (timeRangeLayout == null) {
        missingId = "timeRangeLayout";
        break missingId;
      }

      VideoFrameListView videoFramesView = rootView.findViewById(R.id.video_frames_view);
      if (videoFramesView == null) {
        missingId = "videoFramesView";
        break missingId;
      }

      LinearLayout videoTranscodeLayout = rootView.findViewById(R.id.video_transcode_layout);
      if (videoTranscodeLayout == null) {
        missingId = "videoTranscodeLayout";
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new ActivityVideoTrimBinding((LinearLayout) rootView, backButton, cropVideoView,
          durationText, endTimeText, preview, previewLayout, saveButton, startTimeText,
          timeRangeLayout, videoFramesView, videoTranscodeLayout);
    }
    // Example: if back_button exists but crop_video_view does not, the message ends in
    // cropVideoView and no later ID is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
