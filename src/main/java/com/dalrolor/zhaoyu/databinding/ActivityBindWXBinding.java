/*
 * Gives typed access to four views of the activity_bind_w_x layout: an EditText, an ImageView, a
 * LinearLayout and a TextView. inflate creates the root from that layout and always routes it
 * through bind. bind resolves the ids in the order the fields are declared and builds the instance
 * only after all four are found. Otherwise it throws a NullPointerException naming the first
 * missing field.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;

public final class ActivityBindWXBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivPlatform;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final TextView tvGetCode;

    private ActivityBindWXBinding(@NonNull LinearLayout rootView,
                                  @NonNull EditText etPhone,
                                  @NonNull ImageView ivPlatform,
                                  @NonNull LinearLayout llBack,
                                  @NonNull TextView tvGetCode) {
        this.rootView = rootView;
        this.etPhone = etPhone;
        this.ivPlatform = ivPlatform;
        this.llBack = llBack;
        this.tvGetCode = tvGetCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind, narrowed from View by the override.
        return rootView;
    }

    @NonNull
    public static ActivityBindWXBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindWXBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The layout resource is activity_bind_w_x, and that name must be kept in sync with the
        // layout file. attachToRoot is false here even when attaching, because attaching is done
        // by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_bind_w_x, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindWXBinding bind(@NonNull View rootView) {
        int id;
        String missingName;
        // A break from any failed lookup jumps past the constructor to the throw; missingName was
        // set just before that lookup, so it names the failed view.
        missingId: {
            id = R.id.et_phone;
            missingName = "etPhone";
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }
            id = R.id.iv_platform;
            missingName = "ivPlatform";
            ImageView ivPlatform = rootView.findViewById(id);
            if (ivPlatform == null) {
                break missingId;
            }
            id = R.id.ll_back;
            missingName = "llBack";
            // ll_back is searched inside rootView, so this view must be a descendant of the root
            // or the root itself, and it must be a LinearLayout for the cast at this assignment.
            LinearLayout llBack = rootView.findViewById(id);
            if (llBack == null) {
                break missingId;
            }
            id = R.id.tv_get_code;
            missingName = "tvGetCode";
            TextView tvGetCode = rootView.findViewById(id);
            if (tvGetCode == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout.
            return new ActivityBindWXBinding((LinearLayout) rootView, etPhone, ivPlatform, llBack,
                    tvGetCode);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
