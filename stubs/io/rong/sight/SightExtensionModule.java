// Stand-in for RongCloud Sight's SightExtensionModule: adds the short-video plugin to private chats.
package io.rong.sight;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class SightExtensionModule implements IExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType type) {
        List<IPluginModule> out = new ArrayList<>();
        out.add(new SightPlugin());
        return out;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() { return null; }
}
