package com.dalrolor.zhaoyu.camer.utils;

import android.view.ViewGroup;

import com.youth.banner.Banner;

/** Sizes a full-width banner by its width to height ratio. */
public class ScreenUtils {

    /** Banner of 3:1. */
    public static void setBannerThree(Banner banner) {
        setBanner(banner, 3);
    }

    /** Banner of 4:1. */
    public static void setBannerFour(Banner banner) {
        setBanner(banner, 4);
    }

    private static void setBanner(Banner banner, int ratio) {
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.height = banner.getResources().getDisplayMetrics().widthPixels / ratio;
        banner.setLayoutParams(params);
    }
}
