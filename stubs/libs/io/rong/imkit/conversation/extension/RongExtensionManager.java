/* Stand-in for RongCloud's IMKit (io.rong.imkit.conversation.extension.RongExtensionManager), which no registry here serves: the registered input-area modules. */
package io.rong.imkit.conversation.extension;

import android.content.Context;
import io.rong.imkit.IMCenter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new CopyOnWriteArrayList<>();
    private DefaultExtensionConfig config = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() { return INSTANCE; }

    public void setExtensionConfig(DefaultExtensionConfig config) { this.config = config; }

    public DefaultExtensionConfig getExtensionConfig() { return config; }

    /** Keeps one module of each class; a module is initialised as it is registered once IM is started. */
    public void registerExtensionModule(IExtensionModule module) {
        for (IExtensionModule m : modules) if (m.getClass() == module.getClass()) return;
        modules.add(module);
        Context context = IMCenter.getInstance().getContext();
        if (context != null) module.onInit(context, IMCenter.getInstance().getAppKey());
    }

    public List<IExtensionModule> getExtensionModules() { return modules; }
}
