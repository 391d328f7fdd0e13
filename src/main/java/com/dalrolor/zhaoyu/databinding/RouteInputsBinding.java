/*
 * Binds the route_inputs layout, whose root is a single TextView, and exposes both the root and
 * onlineUserListItemTextview. inflate creates the view and passes it to bind, which performs the
 * one lookup.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class RouteInputsBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView onlineUserListItemTextview;

    private RouteInputsBinding(@NonNull TextView rootView,
            @NonNull TextView onlineUserListItemTextview) {
        this.rootView = rootView;
        this.onlineUserListItemTextview = onlineUserListItemTextview;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RouteInputsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RouteInputsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.route_inputs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RouteInputsBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "onlineUserListItemTextview";
            // A TextView has no children, so findViewById can succeed only when the root itself
            // carries this ID. In that case the field and the root are the same object; a TextView
            // root without this ID makes bind throw.
            TextView onlineUserListItemTextview = rootView.findViewById(R.id.online_user_list_item_textview);
            if (onlineUserListItemTextview == null) {
                break missingId;
            }

            // The cast requires the root to be a TextView. A root of another type that contains
            // this ID passes the lookup and then fails here.
            return new RouteInputsBinding((TextView) rootView, onlineUserListItemTextview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
