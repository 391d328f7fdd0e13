/*
 * A full-screen image viewer. A caller starts it through loadJsActivity with a list of image
 * strings and a start index. onCreate makes the status bar transparent with content drawn behind
 * it, then initView builds one zoomable PhotoView per image and loads each through ImageViewUtil.
 * The views are given to a ViewPager through MefragmentBannerAdapter, and the pager jumps to the
 * index. Tapping any image closes the activity.
 */
package com.dalrolor.zhaoyu.common.lookiamges;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.torvonex.baselibrary.ImageViewUtil;
import com.github.chrisbanes.photoview.PhotoView;
import com.dalrolor.ninegridview.NineGridBean;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.StatusBarUtil;
import com.dalrolor.zhaoyu.databinding.ActivityLookImagesBinding;
import com.dalrolor.zhaoyu.main.adapter.MefragmentBannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LookImagesActivity extends BaseActivity<ActivityLookImagesBinding> {
    /**
     * Extra keys written by loadJsActivity and read back by initView, so both sides see the same
     * names.
     */
    public static String LOOKIMAGESINDEX = "index";
    public static String LOOKIMAGESDATA = "data";
    private ArrayList<View> viewList = new ArrayList<>();

    private List<NineGridBean> data;
    private ArrayList<String> iamgeData;//图片数据
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Translucent flags are cleared and layout is extended under the status bar so the images
        // show behind a transparent bar; StatusBarUtil then sets the bar's icon style.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.color_common_transparent));
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true);

        initView();
    }

    private void initView() {
        // Defaults to 0 when the extra is missing; ViewPager.setCurrentItem clamps a value outside
        // the page range.
        int index = getIntent().getIntExtra(LOOKIMAGESINDEX, 0);
        iamgeData = getIntent().getStringArrayListExtra(LOOKIMAGESDATA);

        // The list extra must be present, as size() is called on it directly; an empty list leaves
        // the pager with no pages.
        for (int i = 0; i < iamgeData.size(); i++) {
            PhotoView photoView = new PhotoView(this);
            ImageViewUtil.LoadImage(iamgeData.get(i), photoView);
            //设置图片点击退出
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            //添加图片为ViewPager的数据源
            viewList.add(photoView);
        }
        //为ViewPager设置适配器
        binding.vpLookIamges.setAdapter(new MefragmentBannerAdapter(viewList));
        // Set after the adapter so the pages exist when the pager moves to the index.
        binding.vpLookIamges.setCurrentItem(index);
    }


    /**
     * Launches the viewer from the given activity, packing the index and image list into the
     * intent extras that initView reads.
     */
    public static void loadJsActivity(Activity activity, int index, ArrayList<String> data) {
        Intent intent = new Intent(activity, LookImagesActivity.class);
        intent.putExtra(LOOKIMAGESINDEX, index);
        intent.putStringArrayListExtra(LOOKIMAGESDATA, data);
        activity.startActivity(intent);
    }

}
