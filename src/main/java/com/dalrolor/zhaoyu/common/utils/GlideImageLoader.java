/*
 * Loads nine-grid images with Glide, adding an ?imageslim query to URLs it treats as remote and a
 * shared placeholder and error image to every request.
 */
package com.dalrolor.zhaoyu.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalrolor.ninegridview.INineGridImageLoader;
import com.dalrolor.zhaoyu.R;

public class GlideImageLoader implements INineGridImageLoader {
    /**
     * Shared static options, reused by both display methods for the placeholder and error images.
     */
    public static RequestOptions optionsavator = new RequestOptions()
            .placeholder(R.mipmap.default_load_iamge)
            .error(R.mipmap.default_load_iamge);

    @Override
    public void displayNineGridImage(Context context, String url, ImageView imageView) {

        String imageurl = "";
        // URLs containing "images" or "offset/0" load as given; any other URL, even an empty one,
        // gets the suffix, and a null url throws.
        if (url.contains("images") || url.contains("offset/0")) {//本地的就不变了
            imageurl = url;
        } else {//网络图片
            imageurl = url + "?imageslim";
        }

        Glide.with(context).load(imageurl).apply(optionsavator).into(imageView);

    }

    @Override
    public void displayNineGridImage(Context context, String url, ImageView imageView, int width, int height) {
        String imageurl = "";
        if (url.contains("images") || url.contains("offset/0")) {//本地的就不变了
            imageurl = url;
        } else {//网络图片
            imageurl = url + "?imageslim";
        }
        Glide.with(context)
                .load(imageurl)
                .apply(new RequestOptions().override(width, height))
                .apply(optionsavator)
                .into(imageView);
    }
}
