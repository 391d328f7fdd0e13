/*
 * Binds the popuwindow_version_info layout, a LinearLayout root with three text views: tvContent,
 * tvOK and tvTitle. The inflate overloads create the tree and hand it to bind, and bind may also
 * be called on a tree inflated elsewhere. Lookups run in field order and stop at the first absent
 * ID, so the binding is either complete or not created.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class PopuwindowVersionInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOK;

    @NonNull
    public final TextView tvTitle;

    private PopuwindowVersionInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
            @NonNull TextView tvOK, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvOK = tvOK;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuwindowVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only for layout params. The view is added to it
     * afterwards when attachToParent is true, which then requires parent to be non-null.
     */
    @NonNull
    public static PopuwindowVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popuwindow_version_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuwindowVersionInfoBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            missingId = "tvOK";
            // The resource ID is R.id.tv_OK while the reported name is tvOK, so error messages use
            // the field spelling, not the resource spelling.
            TextView tvOK = rootView.findViewById(R.id.tv_OK);
            if (tvOK == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; any other root type fails here.
            return new PopuwindowVersionInfoBinding((LinearLayout) rootView, tvContent, tvOK,
                    tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
