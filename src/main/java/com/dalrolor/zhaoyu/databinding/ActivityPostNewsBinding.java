/*
 * Keeps typed references to the six child views of the activity_post_news layout plus its
 * LinearLayout root. Inflation goes through inflate, which delegates to bind. bind resolves each
 * child by id and throws on the first one that is absent; otherwise it builds the binding through
 * the private constructor.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.ninegridview.NineGridView;
import com.dalrolor.zhaoyu.R;

public final class ActivityPostNewsBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final EditText etInputNewsContent;

/**
 * Typed as NineGridView, so the view under ninegridview must be that class or a subclass for the
 * assignment in bind to succeed.
 */
@NonNull
public final NineGridView ninegridview;

@NonNull
public final RelativeLayout rlBack;

@NonNull
public final TextView tvInputRemainingNumber;

@NonNull
public final TextView tvLocation;

@NonNull
public final TextView tvPost;

private ActivityPostNewsBinding(@NonNull LinearLayout rootView,
    @NonNull EditText etInputNewsContent, @NonNull NineGridView ninegridview,
    @NonNull RelativeLayout rlBack, @NonNull TextView tvInputRemainingNumber,
    @NonNull TextView tvLocation, @NonNull TextView tvPost) {
  this.rootView = rootView;
  this.etInputNewsContent = etInputNewsContent;
  this.ninegridview = ninegridview;
  this.rlBack = rlBack;
  this.tvInputRemainingNumber = tvInputRemainingNumber;
  this.tvLocation = tvLocation;
  this.tvPost = tvPost;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityPostNewsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityPostNewsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attachment is left to addView below, so parent only contributes layout params here; it must be
  // non-null when attachToParent is true.
  View root = inflater.inflate(R.layout.activity_post_news, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityPostNewsBinding bind(@NonNull View rootView) {
  // Looks up every required child; the first one missing is reported by its field name.
  String missingId;
  missingId: {
    missingId = "etInputNewsContent";
    // et_input_news_content is also looked up by the activity_news_location_layout binding;
    // lookups are scoped to each root, so each binding gets the view from its own layout.
    EditText etInputNewsContent = rootView.findViewById(R.id.et_input_news_content);
    if (etInputNewsContent == null) {
      break missingId;
    }

    missingId = "ninegridview";
    NineGridView ninegridview = rootView.findViewById(R.id.ninegridview);
    if (ninegridview == null) {
      break missingId;
    }

    missingId = "rlBack";
    RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
    if (rlBack == null) {
      break missingId;
    }

    missingId = "tvInputRemainingNumber";
    TextView tvInputRemainingNumber = rootView.findViewById(R.id.tv_input_remaining_number);
    if (tvInputRemainingNumber == null) {
      break missingId;
    }

    missingId = "tvLocation";
    TextView tvLocation = rootView.findViewById(R.id.tv_location);
    if (tvLocation == null) {
      break missingId;
    }

    missingId = "tvPost";
    TextView tvPost = rootView.findViewById(R.id.tv_post);
    if (tvPost == null) {
      break missingId;
    }

    // The root is cast to LinearLayout, so a different root type throws ClassCastException even
    // after all six lookups succeed.
    return new ActivityPostNewsBinding((LinearLayout) rootView, etInputNewsContent, ninegridview,
        rlBack, tvInputRemainingNumber, tvLocation, tvPost);
  }
  // Only reached by a break from the block above; with tv_location and tv_post both absent, the
  // message names tvLocation, since it is checked first.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
