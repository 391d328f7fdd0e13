/*
 * Gives typed access to fifteen views of the activity_cameras layout, whose root is a
 * RelativeLayout rather than the LinearLayout used by the other bindings here. The views include
 * the app's CameraPreview and CropImageView, one FrameLayout, six ImageViews, three LinearLayouts,
 * one TextView and two plain Views. inflate creates the root from the layout and passes it to
 * bind. bind resolves the fifteen ids one after another in field order and builds the instance
 * only when all are present. Because lookups stop at the first absent id, a layout change that
 * removes or renames any of these ids makes every bind call throw until this class is updated.
 */
package com.dalrolor.zhaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.camer.camera.CameraPreview;
import com.dalrolor.zhaoyu.camer.cropper.CropImageView;

public final class ActivityCamerasBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so getRoot needs no cast and bind requires a RelativeLayout root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the app's CameraPreview, so the view with camera_preview must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CameraPreview cameraPreview;

    /**
     * Typed as the app's CropImageView from its cropper package, with the same exact-type
     * requirement as cameraPreview.
     */
    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final FrameLayout flCameraOption;

    @NonNull
    public final ImageView ivCameraClose;

    @NonNull
    public final ImageView ivCameraCrop;

    @NonNull
    public final ImageView ivCameraFlash;

    @NonNull
    public final ImageView ivCameraResultCancel;

    @NonNull
    public final ImageView ivCameraResultOk;

    @NonNull
    public final ImageView ivCameraTake;

    @NonNull
    public final LinearLayout llCameraCropContainer;

    @NonNull
    public final LinearLayout llCameraOption;

    @NonNull
    public final LinearLayout llCameraResult;

    /**
     * Although its name groups it with the crop-edge views, this field is a TextView, while
     * viewCameraCropLeft and viewCameraCropTop are plain Views; the layout must declare a TextView
     * under view_camera_crop_bottom.
     */
    @NonNull
    public final TextView viewCameraCropBottom;

    /**
     * Typed only as View, so any view class with view_camera_crop_left is accepted, and only View
     * methods are available without a cast.
     */
    @NonNull
    public final View viewCameraCropLeft;

    @NonNull
    public final View viewCameraCropTop;

    private ActivityCamerasBinding(@NonNull RelativeLayout rootView,
                                   @NonNull CameraPreview cameraPreview,
                                   @NonNull CropImageView cropImageView,
                                   @NonNull FrameLayout flCameraOption,
                                   @NonNull ImageView ivCameraClose,
                                   @NonNull ImageView ivCameraCrop,
                                   @NonNull ImageView ivCameraFlash,
                                   @NonNull ImageView ivCameraResultCancel,
                                   @NonNull ImageView ivCameraResultOk,
                                   @NonNull ImageView ivCameraTake,
                                   @NonNull LinearLayout llCameraCropContainer,
                                   @NonNull LinearLayout llCameraOption,
                                   @NonNull LinearLayout llCameraResult,
                                   @NonNull TextView viewCameraCropBottom,
                                   @NonNull View viewCameraCropLeft,
                                   @NonNull View viewCameraCropTop) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
        this.cropImageView = cropImageView;
        this.flCameraOption = flCameraOption;
        this.ivCameraClose = ivCameraClose;
        this.ivCameraCrop = ivCameraCrop;
        this.ivCameraFlash = ivCameraFlash;
        this.ivCameraResultCancel = ivCameraResultCancel;
        this.ivCameraResultOk = ivCameraResultOk;
        this.ivCameraTake = ivCameraTake;
        this.llCameraCropContainer = llCameraCropContainer;
        this.llCameraOption = llCameraOption;
        this.llCameraResult = llCameraResult;
        this.viewCameraCropBottom = viewCameraCropBottom;
        this.viewCameraCropLeft = viewCameraCropLeft;
        this.viewCameraCropTop = viewCameraCropTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Covariant override: returns the RelativeLayout given to bind instead of a plain View.
        return rootView;
    }

    @NonNull
    public static ActivityCamerasBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root keeps only the params in its own
        // XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCamerasBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater receives parent only for layout params, because attachToRoot is false.
        // Attaching happens through addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_cameras, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCamerasBinding bind(@NonNull View rootView) {
        int id;
        String missingName;
        // Each lookup first records its field name, so a break leaves missingName naming the view
        // that failed. For example, if only view_camera_crop_left is absent, the first thirteen
        // lookups succeed, the fourteenth breaks, the message ends with viewCameraCropLeft, and
        // view_camera_crop_top is never searched.
        missingId: {
            id = R.id.camera_preview;
            missingName = "cameraPreview";
            // findViewById is generic, so the cast to CameraPreview happens at this assignment. A
            // view with this id of another class throws ClassCastException here rather than
            // reaching the null check.
            CameraPreview cameraPreview = rootView.findViewById(id);
            if (cameraPreview == null) {
                break missingId;
            }
            id = R.id.crop_image_view;
            missingName = "cropImageView";
            CropImageView cropImageView = rootView.findViewById(id);
            if (cropImageView == null) {
                break missingId;
            }
            id = R.id.fl_camera_option;
            missingName = "flCameraOption";
            FrameLayout flCameraOption = rootView.findViewById(id);
            if (flCameraOption == null) {
                break missingId;
            }
            id = R.id.iv_camera_close;
            missingName = "ivCameraClose";
            ImageView ivCameraClose = rootView.findViewById(id);
            if (ivCameraClose == null) {
                break missingId;
            }
            id = R.id.iv_camera_crop;
            missingName = "ivCameraCrop";
            ImageView ivCameraCrop = rootView.findViewById(id);
            if (ivCameraCrop == null) {
                break missingId;
            }
            id = R.id.iv_camera_flash;
            missingName = "ivCameraFlash";
            ImageView ivCameraFlash = rootView.findViewById(id);
            if (ivCameraFlash == null) {
                break missingId;
            }
            id = R.id.iv_camera_result_cancel;
            missingName = "ivCameraResultCancel";
            ImageView ivCameraResultCancel = rootView.findViewById(id);
            if (ivCameraResultCancel == null) {
                break missingId;
            }
            id = R.id.iv_camera_result_ok;
            missingName = "ivCameraResultOk";
            ImageView ivCameraResultOk = rootView.findViewById(id);
            if (ivCameraResultOk == null) {
                break missingId;
            }
            id = R.id.iv_camera_take;
            missingName = "ivCameraTake";
            ImageView ivCameraTake = rootView.findViewById(id);
            if (ivCameraTake == null) {
                break missingId;
            }
            id = R.id.ll_camera_crop_container;
            missingName = "llCameraCropContainer";
            LinearLayout llCameraCropContainer = rootView.findViewById(id);
            if (llCameraCropContainer == null) {
                break missingId;
            }
            id = R.id.ll_camera_option;
            missingName = "llCameraOption";
            LinearLayout llCameraOption = rootView.findViewById(id);
            if (llCameraOption == null) {
                break missingId;
            }
            id = R.id.ll_camera_result;
            missingName = "llCameraResult";
            LinearLayout llCameraResult = rootView.findViewById(id);
            if (llCameraResult == null) {
                break missingId;
            }
            id = R.id.view_camera_crop_bottom;
            missingName = "viewCameraCropBottom";
            // The assignment casts to TextView, so a plain View under view_camera_crop_bottom
            // throws here, while the two crop views after it accept any View.
            TextView viewCameraCropBottom = rootView.findViewById(id);
            if (viewCameraCropBottom == null) {
                break missingId;
            }
            id = R.id.view_camera_crop_left;
            missingName = "viewCameraCropLeft";
            View viewCameraCropLeft = rootView.findViewById(id);
            if (viewCameraCropLeft == null) {
                break missingId;
            }
            id = R.id.view_camera_crop_top;
            missingName = "viewCameraCropTop";
            View viewCameraCropTop = rootView.findViewById(id);
            if (viewCameraCropTop == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a RelativeLayout. The sixteen arguments
            // must follow the constructor's parameter order, because several neighbouring
            // parameters share a type, such as the six ImageViews and the three LinearLayouts, and
            // a swapped pair would still compile.
            return new ActivityCamerasBinding((RelativeLayout) rootView, cameraPreview,
                    cropImageView, flCameraOption, ivCameraClose, ivCameraCrop, ivCameraFlash,
                    ivCameraResultCancel, ivCameraResultOk, ivCameraTake, llCameraCropContainer,
                    llCameraOption, llCameraResult, viewCameraCropBottom, viewCameraCropLeft,
                    viewCameraCropTop);
        }
        // Only a break reaches this line; the message names the field in missingName, not the
        // numeric resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
