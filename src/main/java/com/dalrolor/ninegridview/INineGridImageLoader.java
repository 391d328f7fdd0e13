package com.dalrolor.ninegridview;

import android.content.Context;
import android.widget.ImageView;

/** Loads a tile's picture; the sized form is used for a lone picture shown at its own size. */
public interface INineGridImageLoader {
    void displayNineGridImage(Context context, String url, ImageView imageView);

    void displayNineGridImage(Context context, String url, ImageView imageView, int width, int height);
}
