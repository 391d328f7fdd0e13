/*
 * Shows a bottom-sheet dialog listing the comments on one video and lets the user post a new
 * comment or reply to an existing one. onViewCreated binds the views, reads the video from the
 * arguments, registers keyboard and scroll listeners, then loads page 1. Every request goes
 * through ApiWrapper with a service name and a parameter map, and each response's data is
 * Base64-decoded and parsed with Gson. ItemAdapter draws the top-level comments, each with a
 * nested ItemSonAdapter for its replies. Tapping a comment stores it as the reply target, so the
 * send button calls speakSon instead of speak; page and isLoadingMore are shared by the scroll
 * listeners and initData.
 */
package com.dalrolor.zhaoyu.video.wight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvonex.baselibrary.ImageViewUtil;
import com.torvonex.baselibrary.SoftKeyBoardListener;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.SpeakListBean;
import com.torvonex.retrofit2.bean.SpeakSonListBean;
import com.torvonex.retrofit2.bean.VideoListBean;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.base.BaseRecyclerViewAdapter;
import com.dalrolor.zhaoyu.common.customview.RoundedOnclickImageView;
import com.dalrolor.zhaoyu.common.utils.SensitiveWords;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.RecycleItemListDialogBinding;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentBottomSheetDialogFragment extends BottomSheetDialogFragment {

    // Spacer view resized to the soft keyboard height
    private View viewkeyboard;
    /**
     * Header showing the comment count, first from the video argument and later from the server's
     * total after a post.
     */
    private TextView title;
    private RecyclerView recyclerView;
    private EditText etInputContent;
    private TextView sendContetn;
    /**
     * Set in getIntentData before the first initData; its getIntid is the video id sent by the
     * list, comment and reply-list requests.
     */
    private VideoListBean.ListBean video;
    /**
     * 1-based page index sent as pageindex; it is advanced before each next-page load and stepped
     * back when that load fails.
     */
    private int page = 1;
    private ItemAdapter adapter;
    /**
     * Reassigned on every bindView, so it holds the reply adapter of whichever row was bound last;
     * the calls that notify it are always followed by adapter.notifyDataSetChanged, which rebinds
     * the rows.
     */
    private ItemSonAdapter sonAdapter;
    /**
     * Empty means the send button posts a top-level comment; otherwise it holds the id of the
     * comment being replied to. It is cleared when a reply is sent or when the keyboard closes on
     * empty input.
     */
    private String commentid = "";
    /**
     * Adapter position of the reply target, used by speakSon to update that row.
     */
    private int commentidpositon;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Refreshed on every scroll in onScrolled and read when scrolling stops.
     */
    private int lastVisibleItemPosition;
    /**
     * True while a page request is in flight, and stays true after a success that returned no
     * items, which stops further paging; a failure resets it so scrolling can retry.
     */
    private boolean isLoadingMore;
    /**
     * Second paging trigger: when EndlessRecyclerOnScrollListener calls onLoadNextPage, this
     * advances the page and loads it without checking isLoadingMore.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            page++;
            initData();
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        // Fixes the sheet at two thirds of the screen height; the integer division runs first, so
        // a 1920 px screen gives 640 * 2 = 1280 and a 1000 px screen gives 333 * 2 = 666.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommentBottomSheetDialogFragment.getScreenHeight(getActivity()) / 3 * 2));
        return view;
    }
    /**
     * Must run after onViewCreated has assigned viewkeyboard, etInputContent, recyclerView and
     * linearLayoutManager, because both listeners dereference them.
     */
    private void initView() {
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The window uses SOFT_INPUT_ADJUST_NOTHING, so this spacer, grown to the keyboard
                // height, is what lifts the input row above the keyboard. The cast requires the
                // spacer's parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewkeyboard.getLayoutParams();
                layoutParams.height = height;
                viewkeyboard.setLayoutParams(layoutParams);
                viewkeyboard.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewkeyboard.getLayoutParams();
                layoutParams.height = height;
                viewkeyboard.setLayoutParams(layoutParams);
                viewkeyboard.setVisibility(View.GONE);
                // Closing the keyboard with nothing typed drops the reply target, so the next send
                // is a top-level comment; typed text keeps the target.
                if(TextUtils.isEmpty(etInputContent.getText().toString())){
                    commentid = "";
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Loads the next page only once scrolling settles with the final item visible.
                // With 100 items, a last visible position of 99 equals itemCount - 1 and requests
                // page 2, unless a load is running or the last page came back empty.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int itemCount = linearLayoutManager.getItemCount();
                    if (!isLoadingMore && lastVisibleItemPosition == itemCount - 1) {
                        page++;
                        initData();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = view.findViewById(R.id.rv);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.addOnScrollListener(mOnScrollListener);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ItemAdapter(getContext());
        recyclerView.setAdapter(adapter);
        title = view.findViewById(R.id.tv_title);
        viewkeyboard = view.findViewById(R.id.view);
        sendContetn = view.findViewById(R.id.tv_send_content);
        etInputContent = view.findViewById(R.id.et_input_content);
        // Empty input sends nothing but still hides the keyboard; a non-empty commentid turns the
        // send into a reply.
        sendContetn.setOnClickListener(view1 -> {
            if(!TextUtils.isEmpty(etInputContent.getText().toString())){
                if(TextUtils.isEmpty(commentid)){
                    speak(etInputContent.getText().toString(), video.getIntid());
                }else{
                    speakSon(etInputContent.getText().toString(), commentid,commentidpositon);
                }
            }
            hideKeyboard(sendContetn);
        });

        // Remembers which comment to reply to and at which position, then focuses the input and
        // opens the keyboard so the user can type the reply.
        adapter.setOnItemClickListener((bean, postion) -> {
            commentid = bean.getCommentid();
            commentidpositon = postion;
            etInputContent.setFocusable(true);
            etInputContent.setFocusableInTouchMode(true);
            etInputContent.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager) etInputContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etInputContent, 0);
        });

        // Order matters: getIntentData writes to title, which is bound above; initView needs the
        // bound views; initData needs video.
        getIntentData();
        initView();
        initData();
    }

    private void getIntentData() {
        // The caller must supply arguments holding a serializable VideoListBean.ListBean under the
        // key "video"; without it the dereference on the next line throws.
        video = (VideoListBean.ListBean) getArguments().getSerializable("video");
        title.setText(String.format("%s 条评论",video.getCommentcount()));
    }

    private void initData() {
        // Requests one page of ShortVideo.CommentList, 100 comments per page, for this video.
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",video.getIntid());
        map.put("pageindex",page);
        map.put("pagesize",100);
        isLoadingMore = true;
        RequestBody requestBody = new RequestBody();
        requestBody.setService("ShortVideo.CommentList");
        requestBody.setData(map);
        ApiWrapper.request(getContext(), requestBody, new MyObserver<String>(getContext()) {
            @Override
            public void onSuccess(String code, String message, String ret, String data) {
                Gson gson =  new Gson();
                SpeakListBean listBean = gson.fromJson(StringUtils.decodingBase64(data),SpeakListBean.class);
                // A null or empty page leaves isLoadingMore true, so the scroll listener stops
                // asking for more pages.
                isLoadingMore = listBean.getList() == null || listBean.getList().isEmpty();
                // Page 1 replaces the adapter's list; later pages are appended.
                if(1==page){
                    adapter.setObjectList(listBean.getList());
                }else{
                    adapter.addData(listBean.getList());
                }
            }

            @Override
            public void onFailure(String code, Throwable e, String message) {
                // Rolls back the page that failed, e.g. a failed page 3 returns page to 2, so the
                // next scroll asks for 3 again; page 1 is never lowered.
                if(page > 1){
                    page--;
                }
                isLoadingMore = false;
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Whitespace-only content clears the field without a request, and content flagged by
     * SensitiveWords only shows a toast. Otherwise it posts ShortVideo.Comment with the video id
     * and body.
     */
    private void speak(String content,String id) {
        if(TextUtils.isEmpty(content.trim())){
            etInputContent.setText("");
            return;
        }
        if (SensitiveWords.checkString(content)) {
            ToastUtil.showToast("内容涉及敏感词，请重新编辑后提交！");
        } else {
            HashMap<String,Object> map = new HashMap<>();
            map.put("id",id);
            map.put("body",content);
            RequestBody requestBody = new RequestBody();
            requestBody.setService("ShortVideo.Comment");
            requestBody.setData(map);
            ApiWrapper.request(getContext(), requestBody, new MyObserver<String>(getContext()) {
                @Override
                public void onSuccess(String code, String message, String ret, String data) {
                    etInputContent.setText("");
                    Gson gson =  new Gson();
                    SpeakListBean listBean= gson.fromJson(StringUtils.decodingBase64(data),SpeakListBean.class);
                    // The first entry of the response list is taken as the new comment and
                    // inserted at the top, and allrows becomes the total shown in the title and
                    // passed to speakNumber.
                    adapter.addDataIndex(listBean.getList().get(0),0);
                    title.setText(String.format("%s 条评论",listBean.getAllrows()));
                    if(speakNumber != null){
                        speakNumber.speakNumber(listBean.getAllrows());
                    }
                }
                @Override
                public void onFailure(String code, Throwable e, String message) {
                    ToastUtil.showToast(message);
                }
            });
        }
    }

    /**
     * Fetches all replies of one comment through ShortVideo.CommentReplyList and replaces that
     * row's reply list, then refreshes the lists so the expanded row shows them.
     */
    private void getSpeakSon(String id,String commentid,int position) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("commentid",commentid);
        RequestBody requestBody = new RequestBody();
        requestBody.setService("ShortVideo.CommentReplyList");
        requestBody.setData(map);
        ApiWrapper.request(getContext(), requestBody, new MyObserver<String>(getContext()) {
            @Override
            public void onSuccess(String code, String message, String ret, String data) {
                Gson gson =  new Gson();
                SpeakSonListBean myDataBeans =  gson.fromJson(StringUtils.decodingBase64(data),SpeakSonListBean.class);
                adapter.getObjectList().get(position).setList(myDataBeans.getList());
                sonAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onFailure(String code, Throwable e, String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Applies the same empty and sensitive-word checks as speak, then posts
     * ShortVideo.CommentReply with the comment id and body.
     */
    private void speakSon(String content,String commentid,int position) {
        if(TextUtils.isEmpty(content.trim())){
            etInputContent.setText("");
            return;
        }
        if (SensitiveWords.checkString(content)) {
            ToastUtil.showToast("内容涉及敏感词，请重新编辑后提交！");
        } else {
            HashMap<String,Object> map = new HashMap<>();
            // The field is cleared before the request, so the next send defaults to a top-level
            // comment even if this reply fails. The parameter of the same name keeps the target id
            // for the callback.
            CommentBottomSheetDialogFragment.this.commentid = "";
            map.put("commentid",commentid);
            map.put("body",content);
            RequestBody requestBody = new RequestBody();
            requestBody.setService("ShortVideo.CommentReply");
            requestBody.setData(map);
            ApiWrapper.request(getContext(), requestBody, new MyObserver<String>(getContext()) {
                @Override
                public void onSuccess(String code, String message, String ret, String data) {
                    etInputContent.setText("");
                    Gson gson =  new Gson();
                    SpeakSonListBean myDataBeans =  gson.fromJson(StringUtils.decodingBase64(data),SpeakSonListBean.class);
                    // Returned replies go in front of any already loaded. replycount is then set
                    // to the local list size, e.g. 3 loaded plus 1 returned gives "4". If not all
                    // were loaded, the returned count is added to the stored count and all replies
                    // are fetched. The row is forced open so the new reply shows.
                    List<SpeakSonListBean.ListBean> list = adapter.getObjectList().get(position).getList();
                    String replycount = adapter.getObjectList().get(position).getReplycount();
                    int oldCount = TextUtils.isEmpty(replycount) ? 0 : Integer.parseInt(replycount);
                    if(list == null || list.size() < oldCount){
                        list = myDataBeans.getList();
                        replycount = String.valueOf(oldCount + list.size());
                        // Here commentid is the method parameter, not the already cleared field,
                        // so the full reply list of the right comment is fetched.
                        getSpeakSon(video.getIntid(), commentid, position);
                    }else{
                        list.addAll(0,myDataBeans.getList());
                        replycount = String.valueOf(list.size());
                    }
                    adapter.getObjectList().get(position).setList(list);
                    adapter.getObjectList().get(position).setReplycount(replycount);
                    // Forces the row open so the new reply is visible.
                    adapter.getObjectList().get(position).setIsshow(true);
                    sonAdapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                }
                @Override
                public void onFailure(String code, Throwable e, String message) {
                    ToastUtil.showToast(message);
                }
            });
        }
    }

    /**
     * Any view attached to the dialog's window supplies the window token the input method needs to
     * close the keyboard.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside the sheet dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getAttributes();
        // Keeps the window from resizing or panning when the keyboard opens; the keyboard
        // listener's spacer takes care of the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }

    /**
     * Adapter for top-level comments; each row holds the comment, an expand/collapse link for
     * replies, a nested reply list and a like button.
     */
    private class ItemAdapter extends BaseRecyclerViewAdapter<SpeakListBean.ListBean,ItemAdapter.MyViewHolder> {
        public ItemAdapter(Context context) {
            super(context);
        }
        @Override
        protected ItemAdapter.MyViewHolder createView(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_item_list_dialog, parent, false));
        }

        @Override
        protected void bindView(ItemAdapter.MyViewHolder holder, SpeakListBean.ListBean object,final  int position) {
            if(object != null){
                ImageViewUtil.LoadImageAvator(object.getPhotograph(),holder.binding.ivAvator);
                holder.binding.ivAvator.setDat((Activity) context, object.getUserid());
                holder.binding.tvName.setText(object.getNickname());
                holder.binding.tvContent.setText(object.getCommentbody());
                holder.binding.tvTime.setText(object.getCommenttimedesc());
                // Null or "0" replies hide the expand link; otherwise it shows "展开N条回复 ▼" with the
                // count.
                if("0".equals(object.getReplycount()) || object.getReplycount() == null) {
                    holder.binding.llLookMoreSpeak.setVisibility(View.GONE);
                    holder.binding.llLookMoreSpeakNumeber.setText(MessageFormat.format("展开{0}条回复 ▼", object.getReplycount()));
                }else{
                    holder.binding.llLookMoreSpeak.setVisibility(View.VISIBLE);
                    holder.binding.llLookMoreSpeakNumeber.setText(MessageFormat.format("展开{0}条回复 ▼", object.getReplycount()));
                }
                // An expanded row shows its replies and the collapse label, overriding the label
                // set above.
                if (object.isIsshow()) {
                    holder.binding.recyclerview.setVisibility(View.VISIBLE);
                    holder.binding.llLookMoreSpeakNumeber.setText("收起 ▲");
                } else {
                    holder.binding.recyclerview.setVisibility(View.GONE);
                    holder.binding.llLookMoreSpeakNumeber.setText(MessageFormat.format("展开{0}条回复 ▼", object.getReplycount()));
                }
                // Collapsing only rebinds the rows; expanding sets the flag and fetches the
                // replies, and the refresh happens when that request succeeds.
                holder.binding.llLookMoreSpeak.setOnClickListener(v -> {
                    if (object.isIsshow()) {
                        object.setIsshow(false);
                        notifyDataSetChanged();
                    } else {
                        object.setIsshow(true);
                        getSpeakSon(video.getIntid(),object.getCommentid(),position);
                    }
                });
                // The nested reply list cannot scroll by itself, so swipes scroll the outer
                // comment list.
                holder.binding.recyclerview.setLayoutManager(new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // Each bind creates a new reply adapter; a null reply list is shown through an
                // empty list that is not stored on the comment.
                List<SpeakSonListBean.ListBean> list = new ArrayList<>();
                if(object.getList()==null){
                    sonAdapter = new ItemSonAdapter(context,list);
                    holder.binding.recyclerview.setAdapter(sonAdapter);
                }else{
                    sonAdapter = new ItemSonAdapter(context,object.getList());
                    holder.binding.recyclerview.setAdapter(sonAdapter);
                }
                // Only the string "1" counts as liked.
                if ("1".equals(object.getIslike())) {
                    holder.binding.ivIslike.setLiked(true);
                } else {
                    holder.binding.ivIslike.setLiked(false);
                }
                holder.binding.tvLikeNumber.setText(object.getFabulouscount());
                holder.binding.ivIslike.setOnLikeListener(new OnLikeListener() {
                    @Override
                    public void liked(LikeButton likeButton) {
                        setCommentidisLike(object.getCommentid(),"1");
                        // The count is updated from the text currently shown, e.g. "12" becomes
                        // "13", without waiting for the server; the text must parse as an integer
                        // or parseInt throws.
                        int likeNumber = Integer.parseInt(holder.binding.tvLikeNumber.getText().toString());
                        holder.binding.tvLikeNumber.setText(String.valueOf(likeNumber+1));
                    }

                    @Override
                    public void unLiked(LikeButton likeButton) {
                        setCommentidisLike(object.getCommentid(),"0");
                        int likeNumber = Integer.parseInt(holder.binding.tvLikeNumber.getText().toString());
                        holder.binding.tvLikeNumber.setText(String.valueOf(likeNumber-1));
                    }
                });
            }
        }
        public class MyViewHolder extends BaseRecyclerViewAdapter.ViewHolder<RecycleItemListDialogBinding> {
            public MyViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Adapter for one comment's replies. It keeps the list it was given, so changes made through
     * setList or addAll on the comment appear after a notify.
     */
    private class ItemSonAdapter extends RecyclerView.Adapter<ItemSonAdapter.MyViewHolder> {
        private Context context;
        private List<SpeakSonListBean.ListBean> data;

        public ItemSonAdapter(Context context, List<SpeakSonListBean.ListBean> data) {
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public ItemSonAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_item_list_son_dialog, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemSonAdapter.MyViewHolder holder, final int position) {
            if (data != null)  {
                SpeakSonListBean.ListBean bean = data.get(position);
                ImageViewUtil.LoadImageAvator(bean.getPhotograph(),holder.ivAvator);
                holder.ivAvator.setDat((Activity) context, "");
                holder.tvName.setText(bean.getNickname());
                holder.tvContent.setText(bean.getReplybody());
                holder.tvTime.setText(bean.getReplytimedesc());
            }
        }

        @Override
        public int getItemCount() {
            // Relies on the list being non-null, which bindView ensures by passing an empty list
            // in place of null.
            return data.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private final RoundedOnclickImageView ivAvator;
            private final TextView tvName;
            private final TextView tvContent;
            private final TextView tvTime;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ivAvator = itemView.findViewById(R.id.iv_avator);
                tvName = itemView.findViewById(R.id.tv_name);
                tvContent = itemView.findViewById(R.id.tv_content);
                tvTime = itemView.findViewById(R.id.tv_time);
            }
        }
    }

    /**
     * Returns the default display's height in pixels, used for the two-thirds sheet height.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * Sends ShortVideo.CommentFabulous with isfabulous "1" for like and "0" for unlike. Both
     * callbacks are empty, so a failed request leaves the count that was already shown.
     */
    public void setCommentidisLike(String commentid,String isfabulous) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("commentid",commentid);
        map.put("isfabulous",isfabulous);
        RequestBody requestBody = new RequestBody();
        requestBody.setService("ShortVideo.CommentFabulous");
        requestBody.setData(map);
        ApiWrapper.request(getContext(), requestBody, new MyObserver<String>(getContext()) {
            @Override
            public void onSuccess(String code, String message, String ret, String data) {
            }

            @Override
            public void onFailure(String code, Throwable e, String message) {
            }
        });
    }

    /**
     * Optional listener for the new total after a top-level comment; speak checks it for null
     * before use.
     */
    public SpeakNumber speakNumber;

    public void setSpeakNumber(SpeakNumber speakNumber) {
        this.speakNumber = speakNumber;
    }

    /**
     * Gets the server's total comment count as a string.
     */
    public interface  SpeakNumber{
        void speakNumber(String speakNumber);
    }

}
