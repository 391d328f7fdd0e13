/*
 * Builds the messages tab and refreshes it each time it becomes visible. initView runs once from
 * onActivityCreated: it wires the notice rows to their screens and adds a ListView of chat
 * conversations to the container. initData runs from onResume while the fragment is not hidden and
 * from onHiddenChanged when it is shown. It toggles the notification hint, requests the three
 * unread counts and reloads the conversation list. The adapter and both of initData's callbacks
 * share the conversations list, so each reload refills that one instance in place before notifying
 * the adapter.
 */
package com.dalrolor.zhaoyu.main.ui;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.ApiWrapper;
import com.torvonex.retrofit2.Constans;
import com.torvonex.retrofit2.Utils.MyObserver;
import com.torvonex.retrofit2.bean.RequestBody;
import com.torvonex.retrofit2.bean.UnMessageCountBean;
import com.google.gson.Gson;
import com.dalrolor.zhaoyu.base.BaseFragment;
import com.dalrolor.zhaoyu.common.commonactivity.Routing;
import com.dalrolor.zhaoyu.common.commonactivity.ui.JsBridgePayActivity;
import com.dalrolor.zhaoyu.common.utils.StatusBarUtil;
import com.dalrolor.zhaoyu.common.utils.ToastUtil;
import com.dalrolor.zhaoyu.databinding.MessageLayoutBinding;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: the system, interactive and invite notice rows with their unread counts
 * (userother.getunreadcount), the friends list, and the chat conversations below them.
 */
public class MessageFragment extends BaseFragment<MessageLayoutBinding> {
    /**
     * The adapter holds this same list instance, so it is cleared and refilled, never reassigned.
     */
    private final List<Conversation> conversations = new ArrayList<>();
    /**
     * Assigned in initView, which runs before any onResume, so the names observer and the
     * conversation callback in initData find it set.
     */
    private ArrayAdapter<Conversation> conversationAdapter;
    // A name the user-info provider fetches arrives later, through refreshUserInfoCache: redraw the rows.
    private final DataSetObserver names = new DataSetObserver() {
        @Override
        public void onChanged() {
            conversationAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Callback of loadUnread: it receives the decoded counts only when the request succeeds, and
     * is not called on failure.
     */
    interface OnCount {
        void onCount(UnMessageCountBean bean);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the reload here; onHiddenChanged reloads it once it is shown.
        if (!isHidden()) initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The binding check keeps the reload from running before the view has been created.
        if (!hidden && binding != null) initData();
    }

    private void initView() {
        binding.getRoot().setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        binding.rlMainMessageSystem.setOnClickListener(v -> JsBridgePayActivity.loadJsActivity(getActivity(), Routing.SYSTEMNEWS));
        binding.rlMainMessageInteractive.setOnClickListener(v -> startActivity(new Intent(getActivity(), InteractiveMessageActivity.class)));
        binding.rlMainMessageInvitenotice.setOnClickListener(v -> JsBridgePayActivity.loadJsActivity(getActivity(), Routing.INVITEINFORM));
        binding.tvMainMessageFriends.setOnClickListener(v -> startActivity(new Intent(getActivity(), FriendsListActivity.class)));
        // Opens this app's page in the system notification settings; initData shows the row only
        // while notifications are off.
        binding.messageOpenNotice.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName())));

        // Conversations: the chat partner (name from the chat user cache) over unread count and last message.
        conversationAdapter = new ArrayAdapter<Conversation>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1, conversations) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates or reuses the two-line row and puts the Conversation's
                // toString into text1, which the next line overwrites.
                View view = super.getView(position, convertView, parent);
                Conversation c = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(name(c));
                int unread = c.getUnreadMessageCount();
                ((TextView) view.findViewById(android.R.id.text2)).setText((unread > 0 ? "[" + (99 < unread ? "99+" : unread) + "] " : "") + c.getLatestMessage());
                return view;
            }
        };
        ListView list = new ListView(getActivity());
        list.setAdapter(conversationAdapter);
        // The ListView has no headers, so the clicked position indexes conversations directly.
        list.setOnItemClickListener((parent, view, position, id) -> {
            Conversation c = conversations.get(position);
            // The chat screen's title is the same name the row shows.
            RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getTargetId(), name(c), null);
        });
        binding.container.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Paired with the unregister in onDestroyView, so each new view registers the observer
        // once.
        RongIM.getInstance().registerUserInfoObserver(names);
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().unregisterUserInfoObserver(names);
        super.onDestroyView();
    }

    /**
     * Falls back to the target id when the user cache has no entry, or has one without a name.
     */
    private static String name(Conversation c) {
        UserInfo info = RongIM.getInstance().getUserInfo(c.getTargetId());
        return info != null && info.getName() != null ? info.getName() : c.getTargetId();
    }

    private void initData() {
        // The hint row is visible only while the app's notifications are disabled.
        binding.messageOpenNotice.setVisibility(NotificationManagerCompat.from(getActivity()).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
        loadUnread(getActivity(), bean -> {
            showCount(binding.tvMessageSystemNumber, bean.getSystemcount());
            showCount(binding.tvMessageInteractiveNumber, bean.getInteractioncount());
            showCount(binding.tvMessageInvitenoticeNumber, bean.getSingleactcount());
        });
        // Asynchronous; a success replaces the whole list with the result.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                conversations.clear();
                conversations.addAll(list);
                conversationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Static, needing only a Context. It sends the UNREADCOUNT service with empty data, then
     * Base64-decodes the reply's data field and parses it as JSON into UnMessageCountBean.
     */
    static void loadUnread(Context context, OnCount onCount) {
        RequestBody body = new RequestBody();
        body.setService(Constans.message.UNREADCOUNT);
        body.setData();
        ApiWrapper.request(context, body, new MyObserver<String>(context) {
            @Override
            public void onSuccess(String code, String msg, String sign, String data) {
                onCount.onCount(new Gson().fromJson(StringUtils.decodingBase64(data), UnMessageCountBean.class));
            }

            @Override
            public void onFailure(String code, Throwable e, String msg) {
                // The server's message is shown and onCount is not called, so the badges keep
                // their previous values.
                ToastUtil.showToast(msg);
            }
        });
    }

    /** As the tab badge: hidden at 0, "99+" above 99. */
    static void showCount(TextView view, int count) {
        // INVISIBLE keeps the badge's space in the row. A count of 5 shows "5"; a count of 0 or
        // less hides it.
        view.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        view.setText(99 < count ? "99+" : String.valueOf(count));
    }
}
