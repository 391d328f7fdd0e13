/*
 * Runs one capture. onCreate builds the frame, prompt and buttons and asks for the camera
 * permission. onStart, or a granted permission, opens CameraPreview. The shutter takes a photo
 * into showCrop, which swaps the preview for CropImageView with the crop starting where the frame
 * was. OK writes the crop to a cache JPEG and returns its path; cancel goes back to the preview.
 * onStop releases the camera, and the next onStart opens it again.
 */
package com.dalrolor.zhaoyu.camer.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityCamerasBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Full-screen landscape ID-card camera that IDCardCamera starts: the preview with a frame for the
 * photo type, take, adjust the crop, and the JPEG's path back as result 17. Not a BaseActivity,
 * which forces portrait.
 */
public class CameraActivity extends AppCompatActivity {
    private ActivityCamerasBinding binding;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate so the activity starts in landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityCamerasBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra counts as type 1, the front side.
        type = getIntent().getIntExtra(IDCardCamera.TAKE_TYPE, 1);
        if (type == 3) {
            // the hand-held photo needs a face beside the card: a square frame
            ViewGroup.LayoutParams params = binding.ivCameraCrop.getLayoutParams();
            params.width = params.height = (int) (280 * getResources().getDisplayMetrics().density);
        }
        // The prompt is chosen by type: 1 front side, 2 back side, anything else the hand-held
        // photo.
        binding.viewCameraCropBottom.setText(type == 1 ? "请将身份证人像面放入框内" : type == 2 ? "请将身份证国徽面放入框内" : "请手持身份证人像面，将脸和证件放入框内");
        binding.ivCameraClose.setOnClickListener(v -> finish());
        // The flash button's selected state shows whether the torch is now on.
        binding.ivCameraFlash.setOnClickListener(v -> v.setSelected(binding.cameraPreview.switchFlashLight()));
        binding.ivCameraTake.setOnClickListener(v -> binding.cameraPreview.takePicture(this::showCrop));
        binding.ivCameraResultCancel.setOnClickListener(v -> showPreview());
        binding.ivCameraResultOk.setOnClickListener(v -> saveResult());
        // Until the permission is granted, the hasPermission check in onStart fails, and opening
        // waits for onRequestPermissionsResult.
        if (!hasPermission()) ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // open returns at once when the camera is already open, so opening from both here and the
        // permission result does no harm.
        if (hasPermission()) openCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Frees the camera whenever the screen stops; onStart opens it again.
        binding.cameraPreview.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal, or an empty result from a cancelled request, closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ToastUtil.showToast("请允许使用相机后再拍照");
            finish();
        }
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void openCamera() {
        // Having no usable back camera ends the screen.
        if (!binding.cameraPreview.open()) {
            ToastUtil.showToast("无法打开相机");
            finish();
        }
    }

    /** The photo over the preview's place, the crop starting at the frame. */
    private void showCrop(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtil.showToast("拍照失败，请重试");
            // CameraPreview has already restarted the preview, so the option buttons stay and the
            // user can shoot again.
            return;
        }
        View frame = binding.ivCameraCrop, preview = binding.cameraPreview;
        int[] f = new int[2], p = new int[2];
        frame.getLocationInWindow(f);
        preview.getLocationInWindow(p);
        // Frame position relative to the preview, as fractions of the preview size. Example: a
        // 1920 × 1080 preview with a 960 × 700 frame at (480, 190) gives (0.25, 0.18, 0.75, 0.82).
        float w = preview.getWidth(), h = preview.getHeight(), x = f[0] - p[0], y = f[1] - p[1];
        ((RelativeLayout.LayoutParams) binding.cropImageView.getLayoutParams()).rightMargin = binding.flCameraOption.getWidth();
        // The fractions are applied to the photo, which CameraPreview sizes to the preview's
        // aspect.
        binding.cropImageView.setImage(bitmap, new RectF(x / w, y / h, (x + frame.getWidth()) / w, (y + frame.getHeight()) / h));
        binding.cropImageView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the preview's place in the layout.
        binding.cameraPreview.setVisibility(View.INVISIBLE);
        binding.llCameraOption.setVisibility(View.GONE);
        binding.llCameraResult.setVisibility(View.VISIBLE);
    }

    private void showPreview() {
        binding.cropImageView.setVisibility(View.GONE);
        binding.cameraPreview.setVisibility(View.VISIBLE);
        binding.llCameraResult.setVisibility(View.GONE);
        binding.llCameraOption.setVisibility(View.VISIBLE);
    }

    private void saveResult() {
        // Named by type and time, so repeated shots do not overwrite one another.
        File file = new File(getCacheDir(), "idcard_" + type + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            binding.cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtil.showToast("图片保存失败");
            // On failure the crop stays on screen for another try.
            return;
        }
        setResult(IDCardCamera.RESULT_CODE, new Intent().putExtra(IDCardCamera.IMAGE_PATH, file.getAbsolutePath()));
        finish();
    }
}
