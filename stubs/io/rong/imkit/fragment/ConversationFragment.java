// Stand-in for RongCloud IMKit's ConversationFragment: shows one conversation of the in-memory RongIM
// (taken from the host activity's rong://.../conversation/<type>?targetId=.. URI) above a RongExtension
// with the app's id R.id.rc_extension. Portrait and message clicks go to RongIM's click listener.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dalrolor.zhaoyu.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Each stored message is drawn as a plain row in a ScrollView, and every refresh rebuilds all the
 * rows, whereas the SDK's fragment uses a list adapter with separate views for each message type.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private ScrollView scroll;
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri data = getActivity() == null ? null : getActivity().getIntent().getData();
        if (data != null) {
            targetId = data.getQueryParameter("targetId");
            type = Conversation.ConversationType.fromName(data.getLastPathSegment());
        }
        Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        scroll = new ScrollView(c);
        list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        RongExtension extension = new RongExtension(c);
        extension.setId(R.id.rc_extension);
        extension.setConversation(this, type, targetId);
        root.addView(extension, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().setShownConversation(this);
        refresh();
    }

    @Override
    public void onPause() {
        if (RongIM.getInstance().isShown(this)) RongIM.getInstance().setShownConversation(null);
        super.onPause();
    }

    public Conversation.ConversationType getConversationType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Redraws the stored messages of this conversation, newest at the bottom. */
    public void refresh() {
        if (list == null) return;
        list.removeAllViews();
        for (Message m : RongIM.getInstance().getMessages(type, targetId)) list.addView(row(m));
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    private View row(Message m) {
        Context c = list.getContext();
        float d = c.getResources().getDisplayMetrics().density;
        int p4 = (int) (4 * d), p8 = (int) (8 * d), p40 = (int) (40 * d);
        boolean received = m.getMessageDirection() == Message.MessageDirection.RECEIVE;
        LinearLayout row = new LinearLayout(c);
        row.setPadding(p8, p4, p8, p4);
        row.setGravity(received ? Gravity.START : Gravity.END);
        TextView text = new TextView(c);
        String body = String.valueOf(m.getContent());
        if (m.getSentStatus() == Message.SentStatus.FAILED) body += "  (发送失败)";
        text.setText(body);
        // Only clicks on a whole message and long clicks are reported here; unlike the SDK, this
        // stub never scans the text for links, so onMessageLinkClick is not called.
        text.setOnClickListener(v -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            if (l != null) l.onMessageClick(v.getContext(), v, m);
        });
        text.setOnLongClickListener(v -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            return l != null && l.onMessageLongClick(v.getContext(), v, m);
        });
        if (received) {
            String sender = m.getSenderUserId();
            UserInfo info = RongIM.getInstance().getUserInfo(sender);
            UserInfo clicked = info != null ? info : new UserInfo(sender, null, null);
            ImageView portrait = new ImageView(c);
            portrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
            portrait.setImageResource(android.R.drawable.sym_def_app_icon);
            if (info != null && info.getPortraitUri() != null) {
                Glide.with(portrait).load(info.getPortraitUri()).placeholder(android.R.drawable.sym_def_app_icon).into(portrait);
            }
            portrait.setOnClickListener(v -> {
                RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
                if (l != null) l.onUserPortraitClick(v.getContext(), type, clicked, targetId);
            });
            portrait.setOnLongClickListener(v -> {
                RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
                return l != null && l.onUserPortraitLongClick(v.getContext(), type, clicked, targetId);
            });
            row.addView(portrait, p40, p40);
            LinearLayout col = new LinearLayout(c);
            col.setOrientation(LinearLayout.VERTICAL);
            col.setPadding(p8, 0, 0, 0);
            TextView name = new TextView(c);
            name.setText(info != null && info.getName() != null ? info.getName() : sender);
            col.addView(name);
            col.addView(text);
            row.addView(col);
        } else {
            row.addView(text);
        }
        return row;
    }
}
