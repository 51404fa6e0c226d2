/*
 * Stand-in for RongCloud's IMKit (io.rong.imkit.conversation.extension.DefaultExtensionConfig), which no registry
 * here serves: the input area's plugins — the kit's camera plugin (the app's own CameraPlugin, which the kit loads
 * under that name), then those of the registered modules.
 */
package io.rong.imkit.conversation.extension;

import io.rong.imkit.conversation.extension.component.plugin.CameraPlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionConfig {
    public List<IPluginModule> getPluginModules(Conversation.ConversationType type, String targetId) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new CameraPlugin());
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> p = m.getPluginModules(type);
            if (p != null) plugins.addAll(p);
        }
        return plugins;
    }
}
