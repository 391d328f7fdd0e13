/*
 * setImage stores the photo and a start frame and asks for layout. onLayout works out where
 * FIT_CENTER draws the photo (shown) and gives the overlay that area and the start frame in view
 * pixels. getCroppedImage maps the overlay's frame back to photo pixels through the same scale.
 * setImage and one layout with a size must come before getCroppedImage.
 */
package com.dalrolor.zhaoyu.camer.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalrolor.zhaoyu.databinding.CropImageViewBinding;

/** The taken photo fitted into the view with the crop frame on top; getCroppedImage cuts out the framed part. */
public class CropImageView extends FrameLayout {
    private final CropImageViewBinding binding;
    /**
     * Where the photo is drawn inside this view, in view pixels.
     */
    private final RectF shown = new RectF();
    private Bitmap bitmap;
    /**
     * A pending start frame, kept only until the next sized layout applies it.
     */
    private RectF start;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CropImageViewBinding.inflate(LayoutInflater.from(context), this);
        binding.imgCrop.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setBackgroundColor(Color.BLACK);
    }

    /** Shows the photo; the frame first covers start, given in fractions of the photo. */
    public void setImage(Bitmap bitmap, RectF start) {
        this.bitmap = bitmap;
        this.start = start;
        binding.imgCrop.setImageBitmap(bitmap);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (start == null || getWidth() == 0) return;
        // FIT_CENTER scale. Example: a 1000 × 600 view and a 2000 × 1000 photo give s = 0.5 and
        // shown = (0, 50, 1000, 550).
        float s = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * s, h = bitmap.getHeight() * s;
        shown.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        binding.overlayCrop.setCropRect(shown, new RectF(shown.left + start.left * w, shown.top + start.top * h,
                shown.left + start.right * w, shown.top + start.bottom * h));
        // Cleared so later layouts keep the frame the user has moved.
        start = null;
    }

    public Bitmap getCroppedImage() {
        RectF c = binding.overlayCrop.getCropRect();
        // Back to photo pixels: in the example 2000 / 1000 = 2, so a frame edge at view x 100
        // becomes photo x 200.
        float s = bitmap.getWidth() / shown.width();
        int x = clamp(Math.round((c.left - shown.left) * s), 0, bitmap.getWidth() - 1), y = clamp(Math.round((c.top - shown.top) * s), 0, bitmap.getHeight() - 1);
        // Clamped so the cut is at least 1 pixel each way and stays inside the photo.
        int w = clamp(Math.round(c.width() * s), 1, bitmap.getWidth() - x), h = clamp(Math.round(c.height() * s), 1, bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
