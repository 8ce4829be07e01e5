/*
 * Stand-in for RongCloud IM's default input-bar extension (io.rong.imkit.DefaultExtensionModule), the
 * base of the app's own module; not rebuilt: it offers no plugins and no emoticons of its own.
 */
package io.rong.imkit;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule {

    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return new ArrayList<>();
    }

    public void onAttachedToExtension(RongExtension extension) {
    }

    public void onDetachedFromExtension() {
    }

    public List<IEmoticonTab> getEmoticonTabs() {
        return new ArrayList<>();
    }
}
