// Stand-in for RongCloud IMKit's RongExtension: the chat input (text box, send button, plugin row).
// Send builds a TextMessage and hands it to RongIM.sendMessage, which runs the app's send listener.
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private final EditText input;
    private final LinearLayout plugins;
    private Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    private String targetId;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        input = new EditText(context);
        input.setHint("输入消息");
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        row.addView(send);
        addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        plugins = new LinearLayout(context);
        addView(plugins, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** Binds the input to a conversation and shows the registered module's plugins for its type. */
    public void setConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.type = type;
        this.targetId = targetId;
        plugins.removeAllViews();
        for (IPluginModule p : RongIM.getExtensionModule().getPluginModules(type)) {
            Button b = new Button(getContext());
            b.setText(p.obtainTitle(getContext()));
            b.setOnClickListener(v -> p.onClick(fragment, this));
            plugins.addView(b);
        }
    }

    public EditText getInputEditText() {
        return input;
    }

    public String getTargetId() {
        return targetId;
    }

    /** The input is cleared first; a send listener that cancels may put the text back. */
    private void send() {
        String text = input.getText().toString();
        if (text.trim().isEmpty()) return;
        input.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)));
    }
}
