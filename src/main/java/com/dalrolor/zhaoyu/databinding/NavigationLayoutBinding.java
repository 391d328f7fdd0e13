/*
 * Binds the navigation_layout resource: a RelativeLayout root with a back container and two text
 * views. Inflation goes through bind, which resolves rlBack, tvRight and tvTitle in that order and
 * fails on the first one missing. The binding itself only holds the resolved views.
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

public final class NavigationLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind after all three lookups succeed, so it performs no checks of its own.
     */
    private NavigationLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlBack, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rlBack = rlBack;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching, when asked, happens after inflation and before bind. A tree missing an ID is
     * therefore already in parent when bind throws.
     */
    @NonNull
    public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.navigation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationLayoutBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup so a missing view can be reported.
        String missingId;
        // The order decides which name is reported. Example: a tree lacking both rl_back and
        // tv_title produces a message ending in rlBack.
        missingId: {
            missingId = "rlBack";
            RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
            if (rlBack == null) {
                break missingId;
            }

            missingId = "tvRight";
            TextView tvRight = rootView.findViewById(R.id.tv_right);
            if (tvRight == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout; otherwise the cast throws
            // ClassCastException after the three lookups.
            return new NavigationLayoutBinding((RelativeLayout) rootView, rlBack, tvRight, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
