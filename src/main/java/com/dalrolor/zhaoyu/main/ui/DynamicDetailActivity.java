/*
 * Shows one post in detail with its comments, and lets the user like the post and add comments.
 * onCreate reads the post id from the intent and wires the views in initView. It then calls
 * initData, which fires two independent requests: one for the post, which setView binds into the
 * header, and one for a page of comments, which fills the adapter. A successful commentsSubmit and
 * a failed likeDynamic both call initData again, so the whole screen reloads from the server.
 * dispatchTouchEvent sees every touch and hides the soft keyboard on a tap outside the focused
 * EditText, except on the send button, where touches are dispatched normally.
 */
package com.dalrolor.zhaoyu.main.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.DynamicCommentsBean;
import com.torvonex.retrofit2.bean.DynamicListBean;
import com.torvonex.retrofit2.bean.RequestBody;
import com.dalrolor.ninegridview.NineGirdImageContainer;
import com.dalrolor.ninegridview.NineGridBean;
import com.dalrolor.ninegridview.NineGridView;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseActivity;
import com.dalrolor.zhaoyu.common.commonactivity.ui.VideoViewActivity;
import com.dalrolor.zhaoyu.common.customview.InputTextMsgDialog;
import com.dalrolor.zhaoyu.common.lookiamges.LookImagesActivity;
import com.dalrolor.zhaoyu.common.utils.GlideImageLoader;
import com.dalrolor.zhaoyu.common.utils.SensitiveWords;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityDynamicDetailBinding;
import com.dalrolor.zhaoyu.main.adapter.DynamicCommentsAdapter;
import com.dalrolor.zhaoyu.main.dialog.DynamiCoperatingItemDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicDetailActivity extends BaseActivity<ActivityDynamicDetailBinding> {

    /**
     * Post id read once in onCreate; initData and commentsSubmit put it into every request map
     * they build.
     */
    private String dynamicid;
    private DynamicCommentsAdapter adapter;
    /**
     * page stays 1 everywhere in this class, so each comments response takes the setObjectList
     * branch and replaces the list rather than appending to it.
     */
    private int page = 1;
    /**
     * Up to 100 comments are asked for in a single request.
     */
    private int pagesize = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dynamicid = getIntent().getStringExtra("dynamicid");
        // initView must run before initData, because the comments callback writes into the adapter
        // that initView creates.
        initView();
        initData();
    }

    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicid", dynamicid);
        RequestBody requestBody = new RequestBody();
        requestBody.setService("dynamic.getdetail");
        requestBody.setData(map);
        // result arrives as Base64 text and is decoded before being parsed into a ListBean. On
        // failure nothing happens, so the header keeps its layout defaults.
        ApiWrapper.request(context(), requestBody, new MyObserver<String>(context()) {

            @Override
            public void onSuccess(String code, String message, String status, String result) {
                DynamicListBean.ListBean bean = gson.fromJson(StringUtils.decodingBase64(result), DynamicListBean.ListBean.class);
                setView(bean);
            }

            @Override
            public void onFailure(String code, Throwable throwable, String message) {

            }
        });

        HashMap<String, Object> mapComments = new HashMap<>();
        mapComments.put("dynamicid", dynamicid);
        mapComments.put("pageindex", page);
        mapComments.put("pagesize", pagesize);
        RequestBody requestBodyComments = new RequestBody();
        requestBodyComments.setService("dynamic.getcomments");
        requestBodyComments.setData(mapComments);
        // Sent straight after the detail request without waiting for it. The two responses may
        // arrive in either order, which is fine because they update different views.
        ApiWrapper.request(context(), requestBodyComments, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String code, String message, String status, String result) {
                DynamicCommentsBean bean = gson.fromJson(StringUtils.decodingBase64(result), DynamicCommentsBean.class);
                // Both the refresh and the load-more indicators are finished on success and on
                // failure, so the refresh widget never keeps spinning.
                binding.smartrefresh.finishRefresh();
                binding.smartrefresh.finishLoadMore();
                if (1 == page) {
                    adapter.setObjectList(bean.getList());
                } else {
                    adapter.addData(bean.getList());
                }
                // After each reload the list jumps back to the first comment.
                binding.recyclerview.scrollToPosition(0);
            }

            @Override
            public void onFailure(String code, Throwable throwable, String message) {
                binding.smartrefresh.finishRefresh();
                binding.smartrefresh.finishLoadMore();
            }
        });
    }

    private void setView(DynamicListBean.ListBean item) {
        // Flags arrive as strings and are compared by calling equals on the literal "1", so a null
        // flag just hides the badge instead of throwing.
        if ("1".equals(item.getIsaudit())) {
            binding.dynamicDetail.dynamicStatus.setVisibility(View.VISIBLE);
        } else {
            binding.dynamicDetail.dynamicStatus.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.getPhotograph())) {
            binding.dynamicDetail.ivAvator.setImageResource(R.drawable.default_avator);
        } else {
            ImageViewUtil.LoadImageAvator(item.getPhotograph(), binding.dynamicDetail.ivAvator);
        }
        binding.dynamicDetail.ivAvator.setDat(this, item.getReleaseuserid());
        binding.dynamicDetail.ivMenu.setVisibility(View.GONE);
        // The alias is shown when it is non-empty; otherwise the nickname is used.
        binding.dynamicDetail.tvUsername.setText(TextUtils.isEmpty(item.getAliasname()) ? item.getNickname() : item.getAliasname());
        binding.dynamicDetail.tvAge.setText(item.getAge() + "岁");
        if ("1".equals(item.getIsvip())) {
            binding.dynamicDetail.ivVip.setVisibility(View.VISIBLE);
        } else {
            binding.dynamicDetail.ivVip.setVisibility(View.GONE);
        }
        if ("1".equals(item.getIssvip())) {
            binding.dynamicDetail.ivSvip.setVisibility(View.VISIBLE);
        } else {
            binding.dynamicDetail.ivSvip.setVisibility(View.GONE);
        }
        binding.dynamicDetail.expandTextView.setText(item.getContent());
        binding.dynamicDetail.tvTime.setText(item.getShowtime());
        binding.dynamicDetail.tvLocation.setText(item.getAddress());
        binding.dynamicDetail.tvDistance.setText(item.getDistance());
        binding.dynamicDetail.tvSpeakNumber.setText(item.getCommentcount());
        // The like count is written as a plain integer because the like click handler parses this
        // text back with Integer.parseInt.
        binding.dynamicDetail.tvLikeNumber.setText(String.valueOf(item.getFabulouscount()));
        if (1 == item.getIsfabulous()) {
            binding.dynamicDetail.ivLikeIcon.setImageResource(R.mipmap.like_icon);
        } else {
            binding.dynamicDetail.ivLikeIcon.setImageResource(R.mipmap.unlike_icon);
        }
        binding.dynamicDetail.ninegridview.setImageLoader(new GlideImageLoader());
        if (item.getSoures().size() == 4) {
            binding.dynamicDetail.ninegridview.setColumnCount(3);
        } else {
            binding.dynamicDetail.ninegridview.setColumnCount(3);
        }
        // The grid is read-only and holds at most nine cells.
        binding.dynamicDetail.ninegridview.setIsEditMode(false);
        binding.dynamicDetail.ninegridview.setSingleImageWidth(200);
        binding.dynamicDetail.ninegridview.setSingleImageRatio(1.3f);
        binding.dynamicDetail.ninegridview.setMaxNum(9);
        binding.dynamicDetail.ninegridview.setSpaceSize(5);
        // Type "3" is a video post: the grid gets a single cell with the cover image and a video
        // overlay. Any other type shows every URL from getSoures.
        if ("3".equals(item.getType())) {
            List<String> imgList = new ArrayList<>();
            imgList.add(item.getCover());
            binding.dynamicDetail.ninegridview.setDataList(createData(imgList));
            binding.dynamicDetail.ninegridview.setIsShowVideo(true);
        } else {
            binding.dynamicDetail.ninegridview.setDataList(createData(item.getSoures()));
            binding.dynamicDetail.ninegridview.setIsShowVideo(false);
        }
        //点赞操作
        binding.dynamicDetail.ivLikeIcon.setOnClickListener((view) -> {
            // The request goes out first, and the UI flips at once without waiting for the reply.
            // Example: the text shows 5 and isfabulous is 1, so the text becomes 4, the icon
            // becomes unlike and the flag becomes 0; a second tap goes back to 5. If the request
            // fails, likeDynamic reloads the screen.
            likeDynamic(item.getDynamicid());
            if (1 == item.getIsfabulous()) {
                int likeCount = Integer.parseInt(binding.dynamicDetail.tvLikeNumber.getText().toString()) - 1;
                binding.dynamicDetail.tvLikeNumber.setText(String.valueOf(likeCount));
                binding.dynamicDetail.ivLikeIcon.setImageResource(R.mipmap.unlike_icon);
                item.setIsfabulous(0);
            } else {
                int likeCount = Integer.parseInt(binding.dynamicDetail.tvLikeNumber.getText().toString()) + 1;
                binding.dynamicDetail.tvLikeNumber.setText(String.valueOf(likeCount));
                binding.dynamicDetail.ivLikeIcon.setImageResource(R.mipmap.like_icon);
                item.setIsfabulous(1);
            }
        });
        //弹出操作框
        binding.dynamicDetail.ivMenu.setOnClickListener((view) -> {
            // The dialog gets the item as a serialized argument. Its attention callback writes the
            // follow state back into this same item, so a later open of the menu starts from the
            // updated value.
            DynamiCoperatingItemDialog dynamiCoperatingItemDialog = new DynamiCoperatingItemDialog();
            Bundle args = new Bundle();
            args.putSerializable("data", item);
            dynamiCoperatingItemDialog.setArguments(args);
            dynamiCoperatingItemDialog.show(getSupportFragmentManager(), "tag");
            dynamiCoperatingItemDialog.setAttention((isFollow) -> {
                item.setIsfollow(isFollow);
            });
        });

        binding.dynamicDetail.ninegridview.setOnItemClickListener(new NineGridView.onItemClickListener() {
            @Override
            public void onNineGirdAddMoreClick(int imageCount) {
                //点击添加更多
            }

            @Override
            public void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
                // On a video post any tap plays the first source URL. For images, the viewer opens
                // at the tapped position, and the cast holds only if getSoures returns an
                // ArrayList.
                if ("3".equals(item.getType())) {
                    //视频
                    startActivity(new Intent(context(), VideoViewActivity.class).putExtra("url", item.getSoures().get(0)));
                } else {
                    LookImagesActivity.loadJsActivity(DynamicDetailActivity.this, position, (ArrayList<String>) item.getSoures());
                }
            }

            @Override
            public void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
                //删除
            }
        });
    }

    private void initView() {
        binding.titleBar.rlBack.setOnClickListener(v -> finish());
        binding.titleBar.tvTitle.setText("动态详情");
        adapter = new DynamicCommentsAdapter(context());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
        // The text is trimmed before each check. Empty input or sensitive words only show a toast,
        // and the box keeps its text. Otherwise the comment is sent and the box is cleared at
        // once.
        binding.dynamicCommentsSend.setOnClickListener((view) -> {
            if (TextUtils.isEmpty(binding.dynamicCommentsContent.getText().toString().trim())) {
                ToastUtil.showToast("请输入评论内容");
            } else if (SensitiveWords.checkString(binding.dynamicCommentsContent.getText().toString().trim())) {
                ToastUtil.showToast("内容涉及敏感词，请重新编辑后提交！");
            } else {
                commentsSubmit(binding.dynamicCommentsContent.getText().toString().trim());
                binding.dynamicCommentsContent.setText("");
            }
        });
        binding.llSpeakClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a larger input dialog. Text sent from it is checked only for sensitive
                // words here, not trimmed or checked for emptiness.
                final InputTextMsgDialog dialog = new InputTextMsgDialog(context(), R.style.dialog_center);
                dialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        if (SensitiveWords.checkString(msg)) {
                            ToastUtil.showToast("内容涉及敏感词，请重新编辑后提交！");
                        } else {
                            commentsSubmit(msg);
                        }
                    }
                });
                // The dialog starts with the draft from the bottom box. When it is dismissed, its
                // text is copied back into the box if non-empty, so the draft carries over between
                // the two inputs.
                dialog.setEditextContent(binding.dynamicCommentsContent.getText().toString());
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        String textcontent = dialog.messageTextView.getText().toString();
                        if (!TextUtils.isEmpty(textcontent)) {
                            binding.dynamicCommentsContent.setText(textcontent);
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts the text under the key commentconent. On success it clears the box, shows the server
     * message and calls initData, which reloads both the post and the comments. On failure it only
     * shows the message.
     */
    final void commentsSubmit(String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicid", dynamicid);
        map.put("commentconent", content);
        RequestBody requestBody = new RequestBody();
        requestBody.setService("dynamic.addcomment");
        requestBody.setData(map);
        ApiWrapper.request(context(), requestBody, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String code, String message, String status, String result) {
                binding.dynamicCommentsContent.setText("");
                ToastUtil.showToast(message);
                initData();
            }

            @Override
            public void onFailure(String code, Throwable throwable, String message) {
                ToastUtil.showToast(message);
            }
        });
    }


    /**
     * Builds one NineGridBean per URL, in order, passing the same URL as both constructor
     * arguments. An empty list gives an empty grid.
     */
    private List<NineGridBean> createData(List<String> urls) {
        List<NineGridBean> data = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            data.add(new NineGridBean(urls.get(i), urls.get(i)));
        }
        return data;
    }
//动态点赞或取消点赞


    public void likeDynamic(String dynamicid) {
        // The request carries only the post id, not the wanted like state. The success callback is
        // empty because the caller has already updated the icon and count.
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicid", dynamicid);
        RequestBody requestBody = new RequestBody();
        requestBody.setService("dynamic.fabulous");
        requestBody.setData(map);
        ApiWrapper.request(context(), requestBody, new MyObserver<String>(context()) {
            @Override
            public void onSuccess(String code, String message, String status, String result) {

            }

            @Override
            public void onFailure(String code, Throwable throwable, String message) {
                ToastUtil.showToast(message);
                // Reload the detail so the shown like state matches the server again.
                initData();
            }
        });
    }

    /**
     * 点击空白隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The send button's bounds are taken in window coordinates and compared with the touch
        // point. The comparisons are strict, so a touch exactly on an edge counts as outside the
        // button.
        int[] location = {0, 0};
        binding.dynamicCommentsSend.getLocationInWindow(location);
        int left = location[0], top = location[1], right = left + binding.dynamicCommentsSend.getWidth(), bootom = top + binding.dynamicCommentsSend.getHeight();
        // 判断点击点是否在发送按钮的区域
        int x = (int) ev.getX(), y = (int) ev.getY();
        // 点击在发送按钮内则正常分发，否则走自己的处理逻辑
        if (x > left && x < right && y > top && y < bootom) {
            // A touch inside the send button goes through normal window dispatch, falling back to
            // onTouchEvent, and the keyboard is left as it is.
            boolean superDispatchTouchEvent = getWindow().superDispatchTouchEvent(ev);
            if (superDispatchTouchEvent) {
                return true;
            }
            return onTouchEvent(ev);
        }else {
            // The handler's result is discarded; for touches outside the button this method
            // returns false.
            handlerOtherTypeDispatchTouchEvent(ev);
        }
        return false;
    }

    private  boolean handlerOtherTypeDispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN can hide the keyboard. After that check the down event is still passed
        // on through super.dispatchTouchEvent, so the tapped view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // The move and up events of a gesture start with window dispatch and fall back to
        // onTouchEvent.
        return onTouchEvent(ev);
    }
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch lies outside it;
        // with no focused view, or a view of another type, the keyboard stays.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Example: a field at left 0 and top 1000, 500 wide and 100 high. A tap at (250, 1050)
            // is inside, so it returns false and the keyboard stays; a tap at (250, 900) is
            // outside, so it returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                //使EditText触发一次失去焦点事件
                v.setFocusable(false);
                // The field first gives up focus and is then made focusable in touch mode again,
                // so a later tap on it can focus it.
                v.setFocusableInTouchMode(true);
                return true;
            }
        }
        return false;
    }
}
