/*
 * Hosts one chat screen: it puts a ConversationCustomerFragment in the container and reads the
 * title and target user id from the query of the launching intent's data URI. It then fetches that
 * user's nickname and photo to fill the title and the chat SDK's user cache. It also installs two
 * app-wide SDK listeners. One blocks outgoing messages that contain sensitive words and puts their
 * text back in the fragment's input box. The other opens the tapped user's home page. onCreate
 * creates them, onResume installs them again and onPause clears them, so they act only while this
 * screen is in front.
 */
package com.dalrolor.zhaoyu.chatim.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Constans;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.ChatimUserinfo;
import com.torvonex.retrofit2.bean.RequestBody;
import com.google.gson.Gson;
import com.dalrolor.zhaoyu.R;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgePayActivity;
import com.dalrolor.zhaoyu.common.utils.SensitiveWords;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.ActivityConversationBinding;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.HashMap;

public class ConversationActivity extends AppCompatActivity {
    /**
     * Inflated in onCreate and used for the back button and the title, which the getUserInfos
     * callback later overwrites.
     */
    private ActivityConversationBinding binding;
    /**
     * Both listeners are kept in fields so onResume can give the same objects back to the SDK
     * after onPause cleared them.
     */
    private RongIM.OnSendMessageListener sendListener;
    private RongIM.ConversationClickListener clickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConversationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        ConversationCustomerFragment conversationFragment = new ConversationCustomerFragment();
        transaction.replace(R.id.container,
                conversationFragment);

        transaction.commit();
        binding.rlBack.setOnClickListener(v -> {
            finish();
        });
        // The intent must carry a data URI with "title" and "targetId" query parameters. This
        // title stays until the user info request succeeds and replaces it with the nickname.
        binding.tvTitle.setText(getIntent().getData().getQueryParameter("title"));
        getUserInfos(getIntent().getData().getQueryParameter("targetId"));
        RongIM.getInstance().setSendMessageListener(sendListener = new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                // The string form of the message content is what gets checked against the
                // sensitive-word list.
                String editString = message.getContent().toString();
                if (SensitiveWords.checkString(editString)) {
                    ToastUtil.showToast("内容涉及敏感词，请重新编辑后提交！");
                    // The content is cast to TextMessage here, so this branch expects text
                    // messages.
                    TextMessage textMessage = (TextMessage) message.getContent();
                    conversationFragment.inputEditText.setText(textMessage.getContent());
                    // The cursor goes to the end of the restored text: for a 12-character message
                    // the selection is set to 12, so the user can keep typing.
                    conversationFragment.inputEditText.setSelection(textMessage.getContent().length());
                    // Returning null stops the SDK from sending; returning the message in the else
                    // branch lets the send go ahead unchanged.
                    return null;
                }else {
                    return message;
                }
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                // Returning false adds nothing after a send has finished.
                return false;
            }
        });
        RongIM.setConversationClickListener(clickListener = new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                // Opens the Routing.TAHOME route through JsBridgePayActivity with the portrait
                // owner's user id. Returning false leaves the event to the SDK's default handling.
                JsBridgePayActivity.loadJsActivity(ConversationActivity.this, Routing.TAHOME, userInfo.getUserId());
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                // The remaining click hooks do nothing and return false, so the SDK handles those
                // events itself.
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listeners are app-wide: a chat screen opened above this one replaced them.
        RongIM.getInstance().setSendMessageListener(sendListener);
        RongIM.setConversationClickListener(clickListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so the app-wide SDK does not keep this screen; onResume sets them again.
        RongIM.getInstance().setSendMessageListener(null);
        RongIM.setConversationClickListener(null);
    }

    /**
     * 获取融云用户信息
     */
    public void getUserInfos(String commentid) {
        HashMap<String, Object> data = new HashMap<>();
        // The target id is trimmed and sent as "touserid" to the HTML_GETUSERINFO service.
        data.put("touserid", commentid.trim());
        RequestBody body = new RequestBody();
        body.setService(Constans.chatim.HTML_GETUSERINFO);
        body.setData(data);
        ApiWrapper.request(this, body, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String code, String msg, String success, String datas) {
                Gson gson = new Gson();
                // The returned data string is Base64 and is decoded before Gson maps it to
                // ChatimUserinfo.
                ChatimUserinfo data = gson.fromJson(StringUtils.decodingBase64(datas), ChatimUserinfo.class);
                // The cache entry uses the nickname and the photograph string parsed as a URI.
                // Refreshing the cache lets the SDK show that name and picture in the chat.
                UserInfo userInfo = new UserInfo(commentid, data.getNickname(), Uri.parse(data.getPhotograph()));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                binding.tvTitle.setText(data.getNickname());
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                // On failure only the server message is shown, and the title keeps the value taken
                // from the intent.
                ToastUtil.showToast(msg);

            }
        });
    }
}
