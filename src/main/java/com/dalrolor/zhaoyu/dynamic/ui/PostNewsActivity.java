/*
 * Composes and publishes a news post of text, images or one video, optionally tagged with a place.
 * onCreate reads the media type from the intent, wires the grid, buttons and upload callback, and
 * requests the upload token that image and video uploads need. Picked media return through
 * onActivityResult: images and picked videos go through UploadFilesUtils, whose callback appends
 * the uploaded paths to the grid, while a recorder or local-video result goes into the grid
 * directly. postNews then combines the grid entries with the text, type and location into a
 * dynamic.release request and closes the screen on success.
 */
package com.dalrolor.zhaoyu.dynamic.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torvonex.retrofit2.Constans;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.QNYToken;
import com.torvonex.retrofit2.bean.RequestBody;
import com.mylhyl.circledialog.CircleDialog;
import com.dalrolor.ninegridview.NineGirdImageContainer;
import com.dalrolor.ninegridview.NineGridBean;
import com.dalrolor.ninegridview.NineGridView;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.utils.GlideImageLoader;
import com.dalrolor.zhaoyu.common.utils.SensitiveWords;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.common.utils.UploadFilesUtils;
import com.dalrolor.zhaoyu.databinding.ActivityPostNewsBinding;
import com.dalrolor.zhaoyu.video.recording.StartCameraVideoActivity;
import com.dalrolor.zhaoyu.video.ui.MediaSelectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostNewsActivity extends BaseActivity<ActivityPostNewsBinding> implements NineGridView.onItemClickListener {
    /**
     * Codes 2 and 3 match the 2-image and 3-video values sent in the post's type field.
     */
    public static int iamge = 2;
    public static int video = 3;
    public static String postType;
    /**
     * Request code for the video recorder and the local video picker; both return a ready URL in
     * the url extra.
     */
    public static final int selectVideo = 1001;

    private QNYToken qnyToken;
    /**
     * Current media kind, 0 unless the intent or a picker result sets it to 2 or 3; it picks both
     * the media options offered and the type sent on post.
     */
    private int type = 0;

    /**
     * These defaults equal the hide-location reply, so skipping the picker and choosing to hide
     * both send address "" with coordinates "0".
     */
    private String latitude = "0";
    private String longitude = "0";
    private String address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        initView();
        onclickView();
        getTokenQNY();
    }

    private void getIntentData() {
        type = getIntent().getIntExtra(postType, 0);
    }

    private void onclickView() {
        binding.rlBack.setOnClickListener(view -> finish());
        binding.tvPost.setOnClickListener(view -> {
            postNews();
        });

        binding.etInputNewsContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current character count of the text after every change.
                binding.tvInputRemainingNumber.setText(String.valueOf(binding.etInputNewsContent.getText().toString().length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });



    }

    public void getTokenQNY() {
        RequestBody ideaBody = new RequestBody(); // 要上传的内容
        ideaBody.setService("sysconf.GetQiNiuToken");
        ideaBody.setData();

        ApiWrapper.request(this, ideaBody, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String paths, String msg, String returnCode, String data) {
                // The data field arrives Base64-encoded; it is decoded to JSON and parsed into the
                // token, which stays null until this succeeds.
                qnyToken = gson.fromJson(StringUtils.decodingBase64(data), QNYToken.class);
            }

            @Override
            public void onFailure(String paths, Throwable e, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });
    }


    private void postNews() {
        // The sensitive-word check runs before the empty check, so flagged text never builds a
        // request.
        if (SensitiveWords.checkString(binding.etInputNewsContent.getText().toString())) {
            ToastUtil.showToast("内容涉及敏感词，请重新编辑后提交！");
            return;
        }

        HashMap<String ,Object> model = new HashMap<>();
        // Cover defaults to empty and only a video post replaces it.
        model.put("cover", "");
        model.put("body", binding.etInputNewsContent.getText().toString());
        // With no media the post is plain text with type "1" and needs non-empty text; with media
        // attached the text may be empty.
        if (binding.ninegridview.getDataList().size() == 0) {
            if (TextUtils.isEmpty(binding.etInputNewsContent.getText().toString())) {
                ToastUtil.showToast("请输入动态详情");
                return;
            }
            model.put("type", "1");// 类型 1-文字，2-图片，3-视频
        } else {
            model.put("type", type);// 类型 1-文字，2-图片，3-视频
            StringBuilder resources = new StringBuilder();
            for (int listI = 0; listI < binding.ninegridview.getDataList().size(); listI++) {
                resources.append(binding.ninegridview.getDataList().get(listI).getOriginUrl());
                resources.append("|");
            }
            // Entries are joined with "|" and the trailing separator is cut: URLs a and b give
            // "a|b|", then "a|b"; this branch has at least one entry, so the cut stays in range.
            model.put("resources", resources.toString().substring(0, resources.length() - 1));// 图片，视频地址
            // A video post's cover is the video's first frame, as PostVideoActivity sends it.
            if (type == video) model.put("cover", model.get("resources") + UploadFilesUtils.VIDEO_VFRAME);
        }
        model.put("address", address);
        model.put("latitude", latitude);
        model.put("longitude", longitude);

        RequestBody ideaBody = new RequestBody(); // 要上传的内容
        ideaBody.setService("dynamic.release");
        ideaBody.setData(model);
        // On success the server message is shown and the screen closes; on failure it stays open
        // with the text intact.
        ApiWrapper.request(this, ideaBody, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String paths, String msg, String returnCode, String data) {
                ToastUtil.showToast(msg);
                PostNewsActivity.this.finish();
            }

            @Override
            public void onFailure(String paths, Throwable e, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    private void initView() {
        binding.ninegridview.setImageLoader(new GlideImageLoader());
        //设置格子的最大列数
        binding.ninegridview.setColumnCount(3);
        //是否是编辑模式
        binding.ninegridview.setIsEditMode(true);
        //单张图显示宽度
        binding.ninegridview.setSingleImageWidth(150);
        //单张图宽高百分比
        binding.ninegridview.setSingleImageRatio((float) 0.8);
        //设置格子之间的间隔
        binding.ninegridview.setSpaceSize(4);
        //删除按钮的图标
        binding.ninegridview.setIcDeleteResId(R.drawable.ic_ngv_delete);
        //删除按钮大小和包含View大小的比率
        binding.ninegridview.setRatioOfDeleteIcon(0.35f);
        //最后一个图片格子的背景图标
        binding.ninegridview.setIcAddMoreResId(R.drawable.ic_ngv_add_pic);
        //九宫格点击事件
        binding.ninegridview.setOnItemClickListener(this);

        // The list overload receives uploaded paths and appends them to the grid; the single-key
        // overload only ends the progress shown in onActivityResult.
        UploadFilesUtils.setSuccessful(new UploadFilesUtils.Successful() {
            @Override
            public void onresult(boolean downstate, String qNYKey) {
                hideProgress();
            }

            @Override
            public void onresult(boolean downstate, List<String> paths) {
                hideProgress();

                List<NineGridBean> itemModel = new ArrayList<>();
                for (String path : paths) {
                    NineGridBean photo = new NineGridBean(path);
                    itemModel.add(photo);
                }
                binding.ninegridview.addDataList(itemModel);
            }
        });

        binding.tvLocation.setOnClickListener(view -> {
            Intent intent = new Intent(this, NewsLocationActivity.class);
            // Request code 1 is read back in onActivityResult as the location result.
            startActivityForResult(intent, 1);

        });

    }

    @Override
    public void onNineGirdAddMoreClick(int maxNum) {
        // Item index 0 is the camera and 1 the gallery; selectResouce receives that index.
        String[] items = {"相机", "图库"};
        new CircleDialog.Builder()
                .setTitle("提示")
                .setSubTitle("请从以下中选择照片的方式进行提交")
                .setItems(items, (parent, view, position, id) -> {
                    selectResouce(position);
                    return true;
                })
                .setNegative("取消", null)
                .show(getSupportFragmentManager());
    }

    private void selectResouce(int position) {
        // Any type other than 2, including the default 0, takes the video branch.
        if (type == iamge) {
            if (position == 0) {
                UploadFilesUtils.selectCamera(PostNewsActivity.this);
            } else {
                // The gallery allows up to 9 images and the grid cap matches; the camera branch
                // leaves the cap as it was.
                UploadFilesUtils.selcetPictrue(PostNewsActivity.this, 9);
                binding.ninegridview.setMaxNum(9);
            }
        } else {
            if (position == 0) {
                Intent intent = new Intent(context(), StartCameraVideoActivity.class);
                intent.putExtra("PreviewSizeRatio", StartCameraVideoActivity.PREVIEW_SIZE_RATIO_POS);
                intent.putExtra("PreviewSizeLevel", StartCameraVideoActivity.PREVIEW_SIZE_LEVEL_POS);
                intent.putExtra("EncodingMode", StartCameraVideoActivity.ENCODING_MODE_LEVEL_POS);
                intent.putExtra("EncodingSizeLevel", StartCameraVideoActivity.ENCODING_SIZE_LEVEL_POS);
                intent.putExtra("EncodingBitrateLevel", StartCameraVideoActivity.ENCODING_BITRATE_LEVEL_POS);
                intent.putExtra("AudioChannelNum", StartCameraVideoActivity.AUDIO_CHANNEL_NUM_POS);
                intent.putExtra(MediaSelectActivity.comefrom, getClass().getSimpleName());
                startActivityForResult(intent, selectVideo);
            } else {
                //选择从本地选择视频
                Intent intent = new Intent(context(), MediaSelectActivity.class);
                intent.putExtra(MediaSelectActivity.comefrom, getClass().getSimpleName());
                startActivityForResult(intent, selectVideo);
            }
            // A video post holds a single grid entry.
            binding.ninegridview.setMaxNum(1);
        }
    }

    /**
     * 点击图片块
     */
    @Override
    public void onNineGirdItemClick(int postion, NineGridBean model, NineGirdImageContainer iv) {
        ToastUtil.showToast(postion+"");
    }

    /**
     * 点击图片块的删除按钮
     */
    @Override
    public void onNineGirdItemDeleted(int postion, NineGridBean model, NineGirdImageContainer iv) {
        binding.ninegridview.setIsEditMode(true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is handled. Cancelling the location picker keeps the earlier
        // address; its "不显示位置" row clears it.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case 1:
                    address = data.getStringExtra("title");
                    latitude = data.getStringExtra("latitude");
                    longitude = data.getStringExtra("longitude");
                    // An empty title, as the hide-location row returns, restores the placeholder
                    // label.
                    binding.tvLocation.setText(TextUtils.isEmpty(address) ? "所在位置" : address);

                    break;
                case Constans.DEFAULT_SELECT_CAMERA:
                case Constans.DEFAULT_SELECT_PHOTO:
                    // Image results set type 2 even if the screen was opened for video.
                    type = 2;
                    ArrayList mSelectsingle = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");

                    // Without a token the upload is skipped and a new token is requested; the
                    // picked files are not kept, so the user has to pick again.
                    if (qnyToken == null) {
                        ToastUtil.showToast("上传凭证获取失败，请稍后重试");
                        getTokenQNY();
                        break;
                    }
                    // Compression and upload run in UploadFilesUtils; the callback registered in
                    // initView hides this progress and adds the resulting paths.
                    UploadFilesUtils.compressionImageMultiple(context(), mSelectsingle, qnyToken.getToken(), UploadFilesUtils.IMAGE_DYNAMIC);
                    showProgress();

                    break;
                case Constans.DEFAULT_SELECT_VIDEO:
                    type = 3;
                    ArrayList mSelect = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");

                    if (qnyToken == null) {
                        ToastUtil.showToast("上传凭证获取失败，请稍后重试");
                        getTokenQNY();
                        break;
                    }
                    UploadFilesUtils.compressionImageMultiple(context(), mSelect, qnyToken.getToken(), UploadFilesUtils.VIDEO_DYNAMIC);
                    showProgress();

                    break;
                case selectVideo:
                    // A recorded or chosen video comes back as a finished URL and is added
                    // directly, skipping the token and upload step.
                    type = 3;
                    String resultUrl = data.getStringExtra("url");

                    List<NineGridBean> itemModels = new ArrayList<>();
                    NineGridBean model = new NineGridBean(resultUrl);
                    itemModels.add(model);

                    binding.ninegridview.addDataList(itemModels);
                    break;
                default:
                    break;
            }
        }
    }

}
