/*
 * Keeps the default chat extension's plugin list but removes the audio call, video call and file
 * plugins, so the input area never offers those entries.
 */
package com.dalrolor.zhaoyu.chatim.wight;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public class MyExtensionModule extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        ListIterator<IPluginModule> iterator = pluginModules.listIterator();
        // Removal goes through the iterator so the walk over the list stays valid while items are
        // taken out.
        while (iterator.hasNext()){
            IPluginModule iPluginModule = iterator.next();
            if(iPluginModule instanceof AudioPlugin){
                iterator.remove();
            }
            if(iPluginModule instanceof VideoPlugin){
                iterator.remove();
            }
            //文件数据隐藏
            if(iPluginModule instanceof FilePlugin){
                iterator.remove();
            }
        }
        return pluginModules;
    }
}
