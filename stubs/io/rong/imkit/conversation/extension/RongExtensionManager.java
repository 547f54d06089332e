// Stand-in for RongCloud IMKit's RongExtensionManager: the registered input modules, the
// extension config and the input-bar watchers.
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.feature.mention.IExtensionEventWatcher;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();

    private final List<IExtensionModule> modules = new ArrayList<>();
    private final List<IExtensionEventWatcher> watchers = new CopyOnWriteArrayList<>();
    private DefaultExtensionConfig config = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() { return INSTANCE; }

    public void registerExtensionModule(IExtensionModule module) { modules.add(module); }

    public List<IExtensionModule> getExtensionModules() { return modules; }

    public void setExtensionConfig(DefaultExtensionConfig config) { this.config = config; }

    public DefaultExtensionConfig getExtensionConfig() { return config; }

    public void addExtensionEventWatcher(IExtensionEventWatcher w) { watchers.add(w); }

    public void removeExtensionEventWatcher(IExtensionEventWatcher w) { watchers.remove(w); }

    public List<IExtensionEventWatcher> getExtensionEventWatcher() { return watchers; }
}
