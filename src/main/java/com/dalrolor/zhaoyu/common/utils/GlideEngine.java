/*
 * A single lazily created instance implements the picker's image-engine callback, handing each
 * load to Glide bound to the given context.
 */
package com.dalrolor.zhaoyu.common.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

/** Glide-backed image engine handed to the EasyPhotos picker; videos show their first frame. */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    /**
     * synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized GlideEngine getInstance() {
        if (instance == null) instance = new GlideEngine();
        return instance;
    }

    private GlideEngine() {
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // frame(0) takes the frame at time 0 when the uri is a video; centerCrop fills the
        // thumbnail, and the cross-fade eases in the loaded image.
        Glide.with(context).load(uri).apply(new RequestOptions().centerCrop().frame(0))
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }
}
