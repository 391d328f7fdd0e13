// Stand-in for EasyPhotos' image engine interface: how the picker draws a photo or video thumbnail.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads the image (or a video's frame) at uri into imageView. */
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
