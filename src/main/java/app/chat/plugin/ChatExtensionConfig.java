/*
 * Builds the emoticon tabs and plugin buttons for the chat input panel. Tabs follow a fixed order:
 * the sticker tab, then the custom tab for this conversation, then tabs from the registered
 * extension modules. Plugins start from the parent's list, which is edited in place. The file
 * plugin is swapped for a custom one, group chats drop the call and short video plugins, a custom
 * plugin is appended, and outside groups short video moves to the second slot.
 */
package app.chat.plugin;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.sight.SightPlugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * 聊天输入区域扩展面板配置。
 * 用自定义插件替换默认的文件插件，群聊中移除小视频、视频通话和语音通话插件。
 */
public class ChatExtensionConfig extends DefaultExtensionConfig {

    @Override
    public Map<String, List<IEmoticonTab>> getEmoticonTabs(Conversation.ConversationType conversationType, String targetId) {
        // A LinkedHashMap keeps insertion order, and that order decides the order of the tabs.
        LinkedHashMap<String, List<IEmoticonTab>> tabsMap = new LinkedHashMap<>();

        // 默认表情 Tab
        List<IEmoticonTab> emojis = new ArrayList<>();
        emojis.add(new StickerExtensionModule());
        tabsMap.put("DefaultExtensionModule", emojis);

        // 自定义表情 Tab，传入会话类型和目标 ID
        List<IEmoticonTab> customEmoticonTab = new ArrayList<>();
        customEmoticonTab.add(new CustomEmoticonTab(conversationType, targetId));
        tabsMap.put("customExtensionModule", customEmoticonTab);

        List<IExtensionModule> extensionModuleList = RongExtensionManager.getInstance().getExtensionModules();
        for (IExtensionModule moduleList : extensionModuleList) {
            if (moduleList.getEmoticonTabs() != null && moduleList.getEmoticonTabs().size() > 0) {
                // Entries are keyed by simple class name. A module class whose simple name matches
                // an existing key replaces that entry's list in its original position rather than
                // adding a new tab.
                tabsMap.put(moduleList.getClass().getSimpleName(), moduleList.getEmoticonTabs());
            }
        }
        return tabsMap;
    }


    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> defaultModule = super.getPluginModules(conversationType, targetId);

        // A ListIterator allows removal during the walk, so the list returned by the parent must
        // be mutable.
        ListIterator<IPluginModule> iter = defaultModule.listIterator();

        boolean needFileModule = false;
        boolean needSightModule = false;

        while (iter.hasNext()) {
            IPluginModule module = iter.next();
            if (module instanceof FilePlugin) {
                needFileModule = true;
                iter.remove();
                continue;
            }
            // 群聊移除小视频、视频通话和语音通话插件
            if (conversationType == Conversation.ConversationType.GROUP) {
                if (module instanceof SightPlugin
                        || module instanceof VideoPlugin
                        || module instanceof AudioPlugin) {
                    // Short video is dropped here without setting its flag, so group chats never
                    // get it back.
                    iter.remove();
                    continue;
                }
            }
            // 先移除 SightPlugin，稍后重新插入到第二个位置
            if (module instanceof SightPlugin) {
                needSightModule = true;
                iter.remove();
            }
        }
        // 用自定义文件插件替换默认的 FilePlugin
        if (needFileModule) {
            IPluginModule f = new FilePluginModule();
            defaultModule.add(f);
        }

        // This is appended before the insert below so the list always holds at least one item,
        // which keeps index 1 in range.
        defaultModule.add(new CustomPluginModule());
        // 将 SightPlugin 放在面板第二个位置
        if (needSightModule) {
            // Example: if the loop leaves [A, B] and a file plugin was found, the list becomes [A,
            // B, FilePluginModule, CustomPluginModule], then [A, SightPlugin, B, FilePluginModule,
            // CustomPluginModule].
            defaultModule.add(1, new SightPlugin());
        }

        return defaultModule;
    }
}
