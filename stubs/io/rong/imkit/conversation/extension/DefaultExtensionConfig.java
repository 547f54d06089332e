// Stand-in for RongCloud IMKit's DefaultExtensionConfig: which plugins and emoticon tabs a chat offers.
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionConfig {
    /** Pictures, the registered modules' plugins, then file, voice-call and video-call. */
    public List<IPluginModule> getPluginModules(Conversation.ConversationType type, String targetId) {
        List<IPluginModule> out = new ArrayList<>();
        out.add(new ImagePlugin());
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> p = m.getPluginModules(type);
            if (p != null) out.addAll(p);
        }
        out.add(new FilePlugin());
        out.add(new AudioPlugin());
        out.add(new VideoPlugin());
        return out;
    }

    public Map<String, List<IEmoticonTab>> getEmoticonTabs(Conversation.ConversationType type, String targetId) {
        Map<String, List<IEmoticonTab>> out = new LinkedHashMap<>();
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) {
            if (m.getEmoticonTabs() != null && !m.getEmoticonTabs().isEmpty()) out.put(m.getClass().getSimpleName(), m.getEmoticonTabs());
        }
        return out;
    }
}
