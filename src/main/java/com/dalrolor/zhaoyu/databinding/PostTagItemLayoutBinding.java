/*
 * Binds the post_tag_item_layout resource, a LinearLayout root holding one TextView and one
 * ImageView. inflate builds the tree and delegates to bind, which resolves postTagContent and then
 * postTagIamge and passes both to the private constructor.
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

public final class PostTagItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView postTagContent;

    @NonNull
    public final ImageView postTagIamge;

    private PostTagItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView postTagContent, @NonNull ImageView postTagIamge) {
        this.rootView = rootView;
        this.postTagContent = postTagContent;
        this.postTagIamge = postTagIamge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false the returned root has no parent, and placing it is up to the
     * caller. With true, a non-null parent is required because addView is called on it.
     */
    @NonNull
    public static PostTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.post_tag_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostTagItemLayoutBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup so a missing view can be reported.
        String missingId;
        // postTagContent is looked up first. If it is absent, the method throws naming it without
        // ever looking for post_tag_iamge.
        missingId: {
            missingId = "postTagContent";
            TextView postTagContent = rootView.findViewById(R.id.post_tag_content);
            if (postTagContent == null) {
                break missingId;
            }

            missingId = "postTagIamge";
            ImageView postTagIamge = rootView.findViewById(R.id.post_tag_iamge);
            if (postTagIamge == null) {
                break missingId;
            }

            // Reached only when both views are found; the cast requires the root to be a
            // LinearLayout.
            return new PostTagItemLayoutBinding((LinearLayout) rootView, postTagContent,
                    postTagIamge);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
