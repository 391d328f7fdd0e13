package com.dalrolor.zhaoyu.camer.camera;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the ID-card camera for a result. The request code is the photo type (1 front, 2 back,
 * 3 hand-held); a taken photo comes back as result code 17 with its file path.
 */
public class IDCardCamera {
    static final String TAKE_TYPE = "take_type";
    static final String IMAGE_PATH = "image_path";
    static final int RESULT_CODE = 0x11;
    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    public void openCamera(int type) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class).putExtra(TAKE_TYPE, type), type);
    }

    public static String getImagePath(Intent data) {
        return data.getStringExtra(IMAGE_PATH);
    }
}
