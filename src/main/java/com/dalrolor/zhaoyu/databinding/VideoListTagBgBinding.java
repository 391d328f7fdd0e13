/*
 * Binds the video_list_tag_bg resource, a RelativeLayout root with two TextViews. inflate builds
 * the tree and defers to bind, which looks up the content view before the title view and throws
 * naming the first one it cannot find.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class VideoListTagBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTagContent;

  @NonNull
  public final TextView tvTagTitle;

  private VideoListTagBgBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTagContent,
      @NonNull TextView tvTagTitle) {
    this.rootView = rootView;
    this.tvTagContent = tvTagContent;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListTagBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListTagBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's LayoutParams; attaching happens below so that bind sees
    // the root.
    View root = inflater.inflate(R.layout.video_list_tag_bg, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListTagBgBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by that name.
    String missingView;
    missingId: {
      missingView = "tvTagContent";
      TextView tvTagContent = rootView.findViewById(R.id.tv_tag_content);
      if (tvTagContent == null) {
        break missingId;
      }

      missingView = "tvTagTitle";
      TextView tvTagTitle = rootView.findViewById(R.id.tv_tag_title);
      if (tvTagTitle == null) {
        // Example: a root holding tv_tag_content but not tv_tag_title breaks here with missingView
        // "tvTagTitle". If both are absent, the first check already breaks with "tvTagContent".
        break missingId;
      }

      // The root is cast without a check; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new VideoListTagBgBinding((RelativeLayout) rootView, tvTagContent, tvTagTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
