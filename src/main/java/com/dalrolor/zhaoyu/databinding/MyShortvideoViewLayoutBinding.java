/*
 * Binds the my_shortvideo_view_layout resource, whose RelativeLayout root holds a single
 * RoundedImageView from the roundedimageview library. bind performs the one lookup and builds the
 * binding, and both inflate overloads end in bind.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalrolor.zhaoyu.R;

public final class MyShortvideoViewLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView imageView;

    private MyShortvideoViewLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyShortvideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachment off and adds the root to parent only on request, so the returned
     * binding's root is always the new layout. Passing true with a null parent fails at addView.
     */
    @NonNull
    public static MyShortvideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_shortvideo_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyShortvideoViewLayoutBinding bind(@NonNull View rootView) {
        // The field name of each view is recorded before its lookup so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "imageView";
            // The generic findViewById result is cast on assignment, so the view must be a
            // RoundedImageView or a subclass. Any other view type under this ID fails with
            // ClassCastException before the null check.
            RoundedImageView imageView = rootView.findViewById(R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            return new MyShortvideoViewLayoutBinding((RelativeLayout) rootView, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
