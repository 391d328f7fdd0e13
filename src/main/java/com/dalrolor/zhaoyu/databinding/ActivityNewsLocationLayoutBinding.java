/*
 * Keeps typed references to the four child views of the activity_news_location_layout layout plus
 * its LinearLayout root. The inflate methods build the tree and delegate to bind. bind resolves
 * each child by id and throws on the first one that is absent; otherwise it builds the binding
 * through the private constructor.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class ActivityNewsLocationLayoutBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout activityMain;

@NonNull
public final EditText etInputNewsContent;

@NonNull
public final RecyclerView recyclerview;

@NonNull
public final TextView tvCancal;

private ActivityNewsLocationLayoutBinding(@NonNull LinearLayout rootView,
    @NonNull LinearLayout activityMain, @NonNull EditText etInputNewsContent,
    @NonNull RecyclerView recyclerview, @NonNull TextView tvCancal) {
  this.rootView = rootView;
  this.activityMain = activityMain;
  this.etInputNewsContent = etInputNewsContent;
  this.recyclerview = recyclerview;
  this.tvCancal = tvCancal;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityNewsLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityNewsLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attaching is done by addView below, not by the inflater, so parent only contributes layout
  // params here and must be non-null when attachToParent is true.
  View root = inflater.inflate(R.layout.activity_news_location_layout, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityNewsLocationLayoutBinding bind(@NonNull View rootView) {
  // Looks up every required child; the first one missing is reported by its field name.
  String missingId;
  // The lookups run in field order, so with both recyclerview and tv_cancal absent the message
  // names recyclerview; the throw below is reached only by a break from this block.
  missingId: {
    missingId = "activityMain";
    LinearLayout activityMain = rootView.findViewById(R.id.activity_main);
    if (activityMain == null) {
      break missingId;
    }

    missingId = "etInputNewsContent";
    EditText etInputNewsContent = rootView.findViewById(R.id.et_input_news_content);
    if (etInputNewsContent == null) {
      break missingId;
    }

    missingId = "recyclerview";
    RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
    if (recyclerview == null) {
      break missingId;
    }

    missingId = "tvCancal";
    TextView tvCancal = rootView.findViewById(R.id.tv_cancal);
    if (tvCancal == null) {
      break missingId;
    }

    // The root is cast to LinearLayout, so binding a different root type fails here with
    // ClassCastException even after all four lookups succeed.
    return new ActivityNewsLocationLayoutBinding((LinearLayout) rootView, activityMain,
        etInputNewsContent, recyclerview, tvCancal);
  }
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
