// Stand-in for RongCloud IMKit's RongIM: a small in-memory chat client. Messages, unread counts and the
// user-info cache live in this process; the service behind the real SDK is not reachable here.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIM {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {
        /** Return the message to send, or null to cancel the send. */
        Message onSend(Message message);

        /** errorCode is null when the message was sent. */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public enum SentMessageErrorCode { NOT_CONNECTED }

    private static final RongIM INSTANCE = new RongIM();

    private static String userId; // null while disconnected
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static ConversationClickListener conversationClickListener;
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static DefaultExtensionModule extensionModule = new DefaultExtensionModule();

    private OnSendMessageListener sendMessageListener;
    private ConversationFragment shown; // the conversation on screen, if any
    private final Map<String, List<Message>> messages = new HashMap<>(); // owner|type|target -> messages
    private final Map<String, Integer> unread = new HashMap<>();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>(); // owner|id, as the SDK keeps one per account
    private final Set<String> asked = new HashSet<>();
    private final DataSetObservable userInfoObservers = new DataSetObservable(); // lists showing users' names
    private final Map<String, Long> latest = new HashMap<>(); // key -> order of its last message
    private long sequence;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** App-wide set-up; the in-memory service needs no app key, so this only accepts the call. */
    public static void init(Context context, String appKey) {
    }

    /** Replaces the module whose plugins the conversation input shows. */
    public static void registerExtensionModule(DefaultExtensionModule module) {
        extensionModule = module == null ? new DefaultExtensionModule() : module;
    }

    public static DefaultExtensionModule getExtensionModule() {
        return extensionModule;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /** The in-memory service keeps no account list: any non-empty token is accepted and is the user's id. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            if (callback != null) callback.onTokenIncorrect();
            return;
        }
        userId = token;
        if (callback != null) callback.onSuccess(userId);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
        synchronized (INSTANCE) {
            INSTANCE.asked.clear();
        }
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void disconnect() {
        userId = null;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) return;
        synchronized (this) {
            userInfoCache.put(userId + "|" + userInfo.getUserId(), userInfo);
        }
        refreshShown();
        if (Looper.myLooper() == Looper.getMainLooper()) userInfoObservers.notifyChanged();
        else new Handler(Looper.getMainLooper()).post(userInfoObservers::notifyChanged);
    }

    /** A list showing users' names is told, on the main thread, when refreshUserInfoCache brings new info. */
    public void registerUserInfoObserver(DataSetObserver observer) {
        userInfoObservers.registerObserver(observer);
    }

    public void unregisterUserInfoObserver(DataSetObserver observer) {
        userInfoObservers.unregisterObserver(observer);
    }

    /** Cached info, else the provider's answer (asked once per id until the provider changes); may be null. */
    public UserInfo getUserInfo(String id) {
        if (id == null) return null;
        synchronized (this) {
            UserInfo info = userInfoCache.get(userId + "|" + id);
            if (info != null || userInfoProvider == null || !asked.add(id)) return info;
        }
        UserInfo info = userInfoProvider.getUserInfo(id);
        if (info != null && cacheUserInfo) {
            synchronized (this) {
                userInfoCache.put(userId + "|" + id, info);
            }
        }
        return info;
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        String owner = userId;
        if (owner == null) {
            callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
            return;
        }
        int total = 0;
        synchronized (this) {
            for (Map.Entry<String, Integer> e : unread.entrySet()) {
                if (e.getKey().startsWith(owner + "|")) total += e.getValue();
            }
        }
        callback.onSuccess(total);
    }

    /** Opens the app's conversation screen with rong://<package>/conversation/<type>?targetId=..&title=.. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle extras) {
        Uri uri = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId == null ? "" : targetId)
                .appendQueryParameter("title", title == null ? "" : title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (extras != null) intent.putExtras(extras);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends through the send listener: a null from onSend cancels. Returns the stored message, or null
     * when cancelled. Without a connection the message is kept as FAILED.
     */
    public Message sendMessage(Message message) {
        OnSendMessageListener l = sendMessageListener;
        if (l != null) message = l.onSend(message);
        if (message == null) return null;
        String owner = userId;
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(owner);
        message.setSentStatus(owner == null ? Message.SentStatus.FAILED : Message.SentStatus.SENT);
        synchronized (this) {
            list(key(owner, message)).add(message);
            latest.put(key(owner, message), ++sequence);
        }
        refreshShown();
        if (l != null) l.onSent(message, owner == null ? SentMessageErrorCode.NOT_CONNECTED : null);
        return message;
    }

    /**
     * Delivers an incoming message (the in-memory service's receive side): it is stored, counted as unread
     * unless its conversation is on screen, and passed to the receive listener. Needs a connection.
     */
    public boolean receiveMessage(Message message) {
        String owner = userId;
        if (owner == null || message == null) return false;
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        if (message.getSenderUserId() == null) message.setSenderUserId(message.getTargetId());
        String key = key(owner, message);
        synchronized (this) {
            list(key).add(message);
            latest.put(key, ++sequence);
            ConversationFragment f = shown;
            boolean onScreen = f != null && key.equals(key(owner, f.getConversationType(), f.getTargetId()));
            if (!onScreen) unread.put(key, (unread.containsKey(key) ? unread.get(key) : 0) + 1);
        }
        RongIMClient.OnReceiveMessageListener l = receiveMessageListener;
        if (l != null) l.onReceived(message, 0);
        refreshShown();
        return true;
    }

    /** The signed-in user's conversations, the one with the newest message first. */
    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        String owner = userId;
        if (owner == null) {
            callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
            return;
        }
        List<Conversation> result = new ArrayList<>();
        synchronized (this) {
            List<String> keys = new ArrayList<>();
            for (String k : latest.keySet()) if (k.startsWith(owner + "|")) keys.add(k);
            keys.sort((x, y) -> Long.compare(latest.get(y), latest.get(x)));
            for (String k : keys) {
                List<Message> l = messages.get(k);
                Message last = l.get(l.size() - 1);
                result.add(new Conversation(last.getConversationType(), last.getTargetId(), last.getContent(), unread.containsKey(k) ? unread.get(k) : 0));
            }
        }
        callback.onSuccess(result);
    }

    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        return new ArrayList<>(list(key(userId, type, targetId)));
    }

    /** Called by ConversationFragment when it comes on screen (null when it leaves); clears its unread count. */
    public void setShownConversation(ConversationFragment fragment) {
        synchronized (this) {
            shown = fragment;
            if (fragment != null) unread.remove(key(userId, fragment.getConversationType(), fragment.getTargetId()));
        }
    }

    public synchronized boolean isShown(ConversationFragment fragment) {
        return shown == fragment;
    }

    private void refreshShown() {
        ConversationFragment f;
        synchronized (this) {
            f = shown;
        }
        if (f == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) f.refresh();
        else new Handler(Looper.getMainLooper()).post(f::refresh);
    }

    private List<Message> list(String key) {
        List<Message> l = messages.get(key);
        if (l == null) messages.put(key, l = new ArrayList<>());
        return l;
    }

    private static String key(String owner, Message m) {
        return key(owner, m.getConversationType(), m.getTargetId());
    }

    private static String key(String owner, Conversation.ConversationType type, String targetId) {
        return (owner == null ? "" : owner) + "|" + (type == null ? "" : type.getName()) + "|" + targetId;
    }
}
