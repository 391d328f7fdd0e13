package com.dalrolor.zhaoyu.video.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.dalrolor.zhaoyu.video.model.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's media from MediaStore.
 */
public class MediaUtils {

    public interface OnLocalMediaListener {
        void onLocalMedia(List<MediaFile> files);
    }

    /**
     * Type 1, the only one asked for, is video: every video with its path and duration, newest first,
     * delivered once on a worker thread (an empty list when storage cannot be read).
     */
    public static void getLocalMedia(Context context, int type, OnLocalMediaListener listener) {
        new Thread(() -> {
            List<MediaFile> files = new ArrayList<>();
            String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    if (cursor.getString(0) != null) files.add(new MediaFile(cursor.getString(0), cursor.getLong(1)));
                }
            } catch (RuntimeException ignored) {
                // no storage permission
            }
            listener.onLocalMedia(files);
        }, "LocalMedia").start();
    }
}
