// Stand-in for EasyPhotos (com.huantansheng.easyphotos): starts EasyPhotosActivity, which picks
// through the platform's own camera / content-picker intents and returns RESULT_OK with an
// ArrayList<Photo> under RESULT_PHOTOS ("keyOfEasyPhotosResult").
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.Arrays;

public final class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    public static Builder createCamera(Activity activity) {
        return new Builder(activity, true);
    }

    /** The album offers images (or videos with setVideo/filter "video"); showCamera and the engine are not used by the platform picker. */
    public static Builder createAlbum(Activity activity, boolean showCamera, ImageEngine engine) {
        return new Builder(activity, false);
    }

    public static final class Builder {
        private final Activity activity;
        private final Intent intent;

        Builder(Activity activity, boolean camera) {
            this.activity = activity;
            intent = new Intent(activity, EasyPhotosActivity.class).putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera);
        }

        public Builder setFileProviderAuthority(String authority) {
            intent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority);
            return this;
        }

        public Builder setCount(int count) {
            intent.putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
            return this;
        }

        public Builder setVideo(boolean video) {
            intent.putExtra(EasyPhotosActivity.EXTRA_VIDEO, video);
            return this;
        }

        public Builder filter(String... types) {
            if (Arrays.asList(types).contains("video")) intent.putExtra(EasyPhotosActivity.EXTRA_VIDEO, true);
            return this;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
