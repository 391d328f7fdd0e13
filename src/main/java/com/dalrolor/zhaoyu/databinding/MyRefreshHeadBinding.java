/*
 * Binds the my_refresh_head layout. inflate builds the tree and passes it to bind, which finds one
 * ImageView and one TextView by ID and stores them with the LinearLayout root. All references are
 * final and set once, so the binding holds no other state.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class MyRefreshHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final TextView tvRefresh;

    private MyRefreshHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRefresh,
            @NonNull TextView tvRefresh) {
        this.rootView = rootView;
        this.ivRefresh = ivRefresh;
        this.tvRefresh = tvRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyRefreshHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when present, only supplies layout params during inflation. Attaching is a
     * separate addView call, so a true attachToParent requires a non-null parent.
     */
    @NonNull
    public static MyRefreshHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_refresh_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyRefreshHeadBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup so a missing view can be reported.
        String missingId;
        // ivRefresh is checked first, so when both IDs are absent the exception names ivRefresh.
        // tvRefresh is reported only when the image view was found.
        missingId: {
            missingId = "ivRefresh";
            ImageView ivRefresh = rootView.findViewById(R.id.iv_refresh);
            if (ivRefresh == null) {
                break missingId;
            }

            missingId = "tvRefresh";
            TextView tvRefresh = rootView.findViewById(R.id.tv_refresh);
            if (tvRefresh == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException, even
            // though both children were found.
            return new MyRefreshHeadBinding((LinearLayout) rootView, ivRefresh, tvRefresh);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
