/*
 * Two groups of helpers. The Load methods share load, which applies one of three Glide option sets
 * and skips null views and activities that are going away. The rest work on bitmaps: compressing
 * to a byte array under a size cap, drawing a view into a bitmap, and writing a JPEG into the
 * gallery.
 */
package com.torvonex.baselibrary;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Glide loading into any ImageView, plus bitmap helpers for sharing and saving. */
public class ImageViewUtil {
    /**
     * Light grey both while loading and on failure; the other two option sets start from a clone
     * of this one.
     */
    private static final RequestOptions OPTIONS = new RequestOptions()
            .placeholder(new ColorDrawable(Color.LTGRAY)).error(new ColorDrawable(Color.LTGRAY));
    private static final RequestOptions AVATAR = OPTIONS.clone().centerCrop().dontAnimate();
    /**
     * frame(0) asks Glide's video decoder for the frame at time 0.
     */
    private static final RequestOptions COVER = OPTIONS.clone().centerCrop().frame(0);

    public static void LoadImage(String url, ImageView imageView) {
        load(url, imageView, OPTIONS);
    }

    /** Avatars skip the cross-fade so rounded ImageView subclasses draw the bitmap itself. */
    public static void LoadImageAvator(String url, ImageView imageView) {
        load(url, imageView, AVATAR);
    }

    /** Cover from an image URL, or the first frame when the source is a video. */
    public static void LoadImageVideoCover(String url, ImageView imageView) {
        load(url, imageView, COVER);
    }

    private static void load(String url, ImageView imageView, RequestOptions options) {
        if (imageView == null) return;
        Context context = imageView.getContext();
        // Glide rejects loads for a destroyed activity, so such requests are dropped here.
        if (context instanceof Activity && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())) return;
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** PNG bytes, or JPEG of falling quality while over WeChat's 32 KB thumbnail limit. */
    public static byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Example: a 100 KB PNG is re-encoded as JPEG at quality 90, 80 and so on until it fits in
        // 32,768 bytes. After quality 10 the loop ends, so the result can still be larger.
        for (int q = 90; out.size() > 32 * 1024 && q > 0; q -= 10) {
            // Each attempt replaces the previous bytes instead of appending to them.
            out.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, q, out);
        }
        return out.toByteArray();
    }

    public static Bitmap loadBitmapFromView(View view) {
        // A view not yet laid out is measured unconstrained and laid out at its wanted size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // At least 1 px each way, since createBitmap refuses a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White behind the view, so transparent areas do not come out black.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** Saves a JPEG to the shared Pictures collection; falls back to the app's Pictures dir. */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        if (bmp == null) return;
        String name = "zhaoyu_" + System.currentTimeMillis() + ".jpg";
        try {
            // From Q on, the shared collection is written through MediaStore; returning here on
            // success skips the file fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/zhaoyu");
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                        // A null stream or a failed compress falls through to the file path below.
                        if (out != null && bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)) return;
                    }
                }
            }
            File dir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zhaoyu");
            // getExternalFilesDir gives null when external storage is unavailable, so internal
            // storage is used instead.
            if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            // Makes the new file known to the media index.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        } catch (Exception e) {
            // Failures are only logged; the caller gets no result.
            e.printStackTrace();
        }
    }
}
