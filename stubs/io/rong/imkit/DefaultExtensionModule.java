// Stand-in for RongCloud IMKit's DefaultExtensionModule: supplies the plugins shown under the chat input.
package io.rong.imkit;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule {
    /** A fresh, mutable list on each call. */
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> list = new ArrayList<>();
        list.add(new AudioPlugin());
        list.add(new VideoPlugin());
        list.add(new FilePlugin());
        return list;
    }
}
