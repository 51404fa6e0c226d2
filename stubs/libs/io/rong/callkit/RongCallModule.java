/* Stand-in for RongCloud's CallKit (io.rong.callkit.RongCallModule), which no registry here serves: the extension module that adds the voice-call plugin to private conversations. */
package io.rong.callkit;

import android.content.Context;
import androidx.fragment.app.Fragment;
import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import java.util.ArrayList;
import java.util.List;

public class RongCallModule implements IExtensionModule {
    @Override public void onInit(Context context, String appKey) {}
    @Override public void onAttachedToExtension(Fragment fragment, RongExtension extension) {}
    @Override public void onDetachedFromExtension() {}
    @Override public void onReceivedMessage(Message message) {}
    @Override public List<IEmoticonTab> getEmoticonTabs() { return null; }
    @Override public void onDisconnect() {}

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        // Only private conversations get a plugin, and only this voice one; the real module also
        // offers video and group calls.
        if (conversationType == Conversation.ConversationType.PRIVATE) plugins.add(new AudioPlugin());
        return plugins;
    }
}
