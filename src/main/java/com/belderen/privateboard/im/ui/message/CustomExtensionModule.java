/*
 * Customizes the RongIM chat input extension, where every lifecycle hook and the emoticon lookup
 * simply defer to DefaultExtensionModule. The one real change is the plugin row offered for a
 * conversation: getPluginModules takes the default list and, when one exists, replaces its
 * contents with exactly four plugins in a fixed order, which are ImageVideoPlugin,
 * ShootPluginModule, CombineLocationPlugin and RedPacketPluginModule.
 */
package com.belderen.privateboard.im.ui.message;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.CombineLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class CustomExtensionModule extends DefaultExtensionModule {

    @Override
    public void onInit(String appKey) {
        super.onInit(appKey);
    }

    @Override
    public void onDisconnect() {
        super.onDisconnect();
    }

    @Override
    public void onConnect(String token) {
        super.onConnect(token);
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        super.onAttachedToExtension(extension);
    }

    @Override
    public void onDetachedFromExtension() {
        super.onDetachedFromExtension();
    }

    @Override
    public void onReceivedMessage(Message message) {
        super.onReceivedMessage(message);
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // The default list is reused in place rather than copied, and the same list object is
        // returned; a null list from the superclass is passed through unchanged, and no custom
        // plugins are added.
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        if(pluginModules != null) {
            pluginModules.clear();//這里可以清空底下的那一行擴展功能模塊
            pluginModules.add(new ImageVideoPlugin());
            pluginModules.add(new ShootPluginModule());
            pluginModules.add(new CombineLocationPlugin());
            pluginModules.add(new RedPacketPluginModule());
        }
        return pluginModules;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return super.getEmoticonTabs();
    }
}
