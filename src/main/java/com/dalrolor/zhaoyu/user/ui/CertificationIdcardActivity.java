/*
 * Lets the user submit ID card verification: a name, an 18-character card number and three photos
 * for the top, bottom and ivTakeface images. On creation it fetches an upload token, any
 * previously submitted audit record and the current card status. The record pre-fills the form,
 * and the status sets the progress bar and whether editing and submitting are allowed. Each photo
 * taken with IDCardCamera comes back in onActivityResult, where its slot is queued in uploadSlots
 * and the file is uploaded with the token. The shared upload callback pops the slot and stores the
 * returned key as the matching ImageView's tag, and submitting sends those three tags with the
 * text fields.
 */
package com.dalrolor.zhaoyu.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.CentificationBean;
import com.torvonex.retrofit2.bean.CertifitionInfoBean;
import com.torvonex.retrofit2.bean.QNYToken;
import com.torvonex.retrofit2.bean.RequestBody;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.camer.camera.IDCardCamera;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.common.utils.UploadFilesUtils;
import com.dalrolor.zhaoyu.databinding.ActivityCertificationIdcardBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class CertificationIdcardActivity extends BaseActivity<ActivityCertificationIdcardBinding> {
    /**
     * Audit records from the server; only the first one is used, to pre-fill the form.
     */
    private List<CertifitionInfoBean> databean = new ArrayList<>();
    /**
     * Slot of the latest upload result: 1 for the top image, 2 for the bottom image, 3 for
     * ivTakeface, or 0 when a result arrived with no slot queued.
     */
    private int requestCodeupdate;
    /**
     * Slots of uploads that have started but not yet been answered, oldest first. onActivityResult
     * appends to it and the upload callback polls from it.
     */
    private final LinkedList<Integer> uploadSlots = new LinkedList<>();
    /**
     * Upload token. It stays null until the token request succeeds, and photos are refused while
     * it is null.
     */
    private QNYToken qnyToken;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        RequestBody rb=new RequestBody();
        // The token has to arrive before any photo returns, because onActivityResult rejects
        // photos while qnyToken is null.
        rb.setService("sysconf.GetQiNiuToken");
        rb.setData();
        ApiWrapper.request(this,rb, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String code, String msg, String count, String data) {
                qnyToken = gson.fromJson(StringUtils.decodingBase64(data), QNYToken.class);
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });

        RequestBody requestBody=new RequestBody();
        requestBody.setService("userother.getaudit");
        requestBody.setData();
        ApiWrapper.request(CertificationIdcardActivity.this,requestBody, new MyObserver<String>(CertificationIdcardActivity.this) {
            @Override
            public void onSuccess(final String code, final String msg,final String count, final String data) {
                KLog.json(data);
                // The decoded JSON is parsed as a list because the service returns an array of
                // records.
                databean = gson.fromJson(StringUtils.decodingBase64(data), new TypeToken<List<CertifitionInfoBean>>() {
                }.getType());
                // An empty list means nothing was submitted before, and the form stays blank.
                if (databean.size()!=0) {
                    CertifitionInfoBean certifitionInfoBean = databean.get(0);
                    binding.etName.setText(certifitionInfoBean.getUsername());
                    binding.etIdcardCode.setText(certifitionInfoBean.getCardno());
                    // Each image's tag holds its stored key. updateIdcardInfo checks and submits
                    // the tag, not the displayed picture, so a pre-filled record can be
                    // resubmitted without taking new photos.
                    binding.ivSelectIdcardTopImage.setTag(certifitionInfoBean.getCardfrontkey());
                    ImageViewUtil.LoadImage(binding.ivSelectIdcardTopImage.getTag().toString(),binding.ivSelectIdcardTopImage);
                    binding.ivSelectIdcardBottomImage.setTag(certifitionInfoBean.getCardbackkey());
                    ImageViewUtil.LoadImage(binding.ivSelectIdcardBottomImage.getTag().toString(),binding.ivSelectIdcardBottomImage);
                    binding.ivTakeface.setTag(certifitionInfoBean.getHoldcardurlkey());
                    ImageViewUtil.LoadImage(binding.ivTakeface.getTag().toString(),binding.ivTakeface);
                }
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });
        RequestBody rb1=new RequestBody();
        rb1.setService("user.getoauthstatus");
        rb1.setData();
        ApiWrapper.request(CertificationIdcardActivity.this,rb1, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String code, String msg, String count, String data) {
                // Same status service as the certification center; only the card field is used on
                // this screen.
                CentificationBean centificationBean = gson.fromJson(StringUtils.decodingBase64(data), CentificationBean.class);
                setcardProgress(centificationBean.getCard());

            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                ToastUtil.showToast(msg);
            }
        });



    }

    private void updateIdcardInfo() {
        // A tag is set either by the pre-filled record or by a successful upload. A failed upload
        // leaves the previous tag in place, so null here means that image never had a key.
        if (binding.ivSelectIdcardTopImage.getTag()==null||binding.ivSelectIdcardBottomImage.getTag()==null||binding.ivTakeface.getTag()==null) {
            ToastUtil.showToast("请填写完整信息后在提交审核");
            return;
        }
        if (!TextUtils.isEmpty(binding.etName.getText().toString())&&!TextUtils.isEmpty(binding.etIdcardCode.getText().toString())) {
            // Only the character count is checked. A 17-character entry is refused with a toast,
            // while any 18 characters, digits or not, pass.
            if (18 == binding.etIdcardCode.getText().toString().length()) {
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("cardno", binding.etIdcardCode.getText().toString());
                stringObjectHashMap.put("username", binding.etName.getText().toString());
                // Keys are the tag strings, so a photo retaken after pre-filling sends the newly
                // uploaded key instead of the one from the audit record.
                stringObjectHashMap.put("cardfrontkey", binding.ivSelectIdcardTopImage.getTag().toString());
                stringObjectHashMap.put("cardbackkey", binding.ivSelectIdcardBottomImage.getTag().toString());
                stringObjectHashMap.put("holdcardurlkey", binding.ivTakeface.getTag().toString());
                RequestBody rb=new RequestBody();
                rb.setService("user.uploadcard");
                // The map keys mirror the getter names read from the audit record in initData.
                rb.setData(stringObjectHashMap);
                ApiWrapper.request(this,rb, new MyObserver<String>(this) {

                    @Override
                    public void onSuccess(String code, String msg, String count, String data) {
                        KLog.json(data);
                        ToastUtil.showToast("提交审核成功,审核人员会尽快审核,请耐心等待");
                        // The screen closes only after the server accepts the submission; on
                        // failure the form stays filled so the user can retry.
                        CertificationIdcardActivity.this.finish();
                    }

                    @Override
                    public void onFailure(String code, Throwable e, String msg) {
                        ToastUtil.showToast(msg);
                    }
                });

            } else {
                ToastUtil.showToast("请输入18位正确身份证号码");
            }
        } else {
            ToastUtil.showToast("请填写完整信息后在提交审核");
        }
    }

    private void initView() {
        binding.titleBar.rlBack.setOnClickListener(v -> finish());
        binding.titleBar.tvTitle.setText("身份认证");
        // The numbers passed to openCamera (1, 2 and 3) are the same values onActivityResult
        // compares requestCode with, and the slots the upload callback maps to images.
        binding.llSelectIdcardTop.setOnClickListener(v -> {
            IDCardCamera.create(this)
                    .openCamera(1);
        });
        binding.llSelectIdcardBottom.setOnClickListener(v -> {
            IDCardCamera.create(this)
                    .openCamera(2);
        });
        binding.llSelectTakeface.setOnClickListener(v -> {
            IDCardCamera.create(this)
                    .openCamera(3);
        });
        // Each result, success or failure, belongs to the oldest upload still running: its slot is
        // taken from uploadSlots, in the order the photos came back.
        UploadFilesUtils.setSuccessful(new UploadFilesUtils.Successful() {
            @Override
            public void onresult(boolean b, String s) {
                // The slot is polled before checking success, so a failed upload still uses up its
                // entry and later results stay aligned. With an empty queue the slot is 0, no
                // branch matches and only the toast shows. For example, top then ivTakeface queued
                // as [1,3]: the first result takes 1 and updates the top image, and the second
                // takes 3.
                requestCodeupdate = uploadSlots.isEmpty() ? 0 : uploadSlots.poll();
                if(b){
                    if (requestCodeupdate == 1) {
                        binding.ivSelectIdcardTopImage.setTag(s);
                        ImageViewUtil.LoadImage(s,binding.ivSelectIdcardTopImage);
                    } else if (requestCodeupdate == 2) {
                        binding.ivSelectIdcardBottomImage.setTag(s);
                        ImageViewUtil.LoadImage(s,binding.ivSelectIdcardBottomImage);
                    } else if (requestCodeupdate == 3) {
                        binding.ivTakeface.setTag(s);
                        ImageViewUtil.LoadImage(s,binding.ivTakeface);
                    }
                    // The success toast shows even when the slot was 0 and no image changed.
                    ToastUtil.showToast("上传成功");
                }else {
                    ToastUtil.showToast("上传失败");
                }
            }

            // The list form of the callback does nothing here; this screen uploads one image per
            // photo.
            @Override
            public void onresult(boolean b, List<String> list) {

            }
        });
        // Validation happens at click time, so fields and tags are read as they stand when the
        // button is pressed.
        binding.btSubmit.setOnClickListener(v -> updateIdcardInfo());
    }

    /**
     * Draws the three-step progress and the submit button from the card status. At -2 only the
     * first step is lit and submit is enabled. At -1 two steps are lit, the third shows the
     * failure style and resubmitting is offered. At 0 two steps are lit, the button is hidden and
     * disabled, and the text fields and photo pickers are locked. At 1 all three steps are lit and
     * resubmitting is enabled. Any other value changes nothing.
     */
    private void setcardProgress(int status) {
        if (status == -2) {
            binding.viewProgress1.setBackgroundResource(R.drawable.centifition_idcard_progress);
            binding.viewProgress2.setBackgroundResource(R.drawable.centifition_idcard_defult_progress);
            binding.viewProgress3.setBackgroundResource(R.drawable.centifition_idcard_defult_progress);
            binding.btSubmit.setEnabled(true);
            binding.btSubmit.setText("提交审核");
        } else if (status == -1) {
            binding.viewProgress1.setBackgroundResource(R.drawable.centifition_idcard_progress);
            binding.viewProgress2.setBackgroundResource(R.drawable.centifition_idcard_progress);
            binding.viewProgress3.setBackgroundResource(R.drawable.centifition_idcard_failure_progress);
            binding.tvCertifitionResult.setText("认证失败");
            binding.tvCertifitionResult.setTextColor(getResources().getColor(R.color.color_certifition_progress_failure));
            binding.tvCertifitionProgress.setTextColor(getResources().getColor(R.color.color_certifition_progress));
            binding.btSubmit.setEnabled(true);
            binding.btSubmit.setText("重新提交审核");
        } else if (status == 0) {
            // While under review the form is made read-only, so the pending record cannot be
            // edited or sent again from here.
            binding.btSubmit.setVisibility(View.INVISIBLE);
            binding.etIdcardCode.setFocusable(false);
            binding.etName.setFocusable(false);
            binding.llSelectIdcardTop.setEnabled(false);
            binding.llSelectIdcardBottom.setEnabled(false);
            binding.llSelectTakeface.setEnabled(false);
            binding.viewProgress1.setBackgroundResource(R.drawable.centifition_idcard_progress);
            binding.viewProgress2.setBackgroundResource(R.drawable.centifition_idcard_progress);
            binding.viewProgress3.setBackgroundResource(R.drawable.centifition_idcard_defult_progress);
            binding.tvCertifitionProgress.setTextColor(getResources().getColor(R.color.color_certifition_progress));
            binding.btSubmit.setEnabled(false);
            binding.btSubmit.setText("提交审核中....");
        } else if (status == 1) {
            binding.viewProgress1.setBackgroundResource(R.drawable.centifition_idcard_progress);
            binding.viewProgress2.setBackgroundResource(R.drawable.centifition_idcard_progress);
            binding.viewProgress3.setBackgroundResource(R.drawable.centifition_idcard_progress);
            binding.tvCertifitionResult.setText("认证成功");
            binding.tvCertifitionResult.setTextColor(getResources().getColor(R.color.color_certifition_progress));
            binding.tvCertifitionProgress.setTextColor(getResources().getColor(R.color.color_certifition_progress));
            binding.btSubmit.setEnabled(true);
            binding.btSubmit.setText("重新提交审核");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code 17 is returned by the ID card camera after a picture was taken
        if (resultCode==17) {
            // An empty path means no image came back, so nothing is queued or uploaded.
            String imagePath = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(imagePath)) {
                // The slot is queued before the upload starts so the shared upload callback
                // knows which image to update.
                if (qnyToken == null) {
                    // The photo is refused before its slot is queued, so the queue keeps exactly
                    // one entry per upload actually started.
                    ToastUtil.showToast("上传失败");
                    return;
                }
                uploadSlots.add(requestCode);
                if (requestCode == 1) {
                    // All three slots upload the same way with the same image type. Only
                    // the queued slot tells them apart.
                    UploadFilesUtils.compressionImageSing(context(), imagePath,qnyToken.getToken(), UploadFilesUtils.IMAGE_IDCARD);
                } else if (requestCode == 2) {
                    // The bottom image goes through the same compression and upload call as the
                    // top one.
                    UploadFilesUtils.compressionImageSing(context(), imagePath,qnyToken.getToken(), UploadFilesUtils.IMAGE_IDCARD);
                } else if (requestCode == 3) {
                    // The ivTakeface photo also uses the ID card image type.
                    UploadFilesUtils.compressionImageSing(context(), imagePath,qnyToken.getToken(), UploadFilesUtils.IMAGE_IDCARD);
                }
            }
        }
    }
}
