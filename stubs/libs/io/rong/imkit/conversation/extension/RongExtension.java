/*
 * Stand-in for RongCloud's IMKit (io.rong.imkit.conversation.extension.RongExtension), which no registry here
 * serves: the input area of one conversation as plugins and modules see it (its conversation, its plugins, the
 * emoticon board's settings, permission requests and results handed back to the plugin that asked).
 */
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonSettingClickListener;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.model.Conversation;
import java.util.List;

/**
 * In this stub RongExtension is a plain object that keeps the fragment and takes its conversation
 * in the constructor, unlike IMKit, where RongExtension is a LinearLayout view that sits in the
 * conversation screen.
 */
public class RongExtension {
    public static class EmoticonBoard {
        boolean settingEnable = true;
        IEmoticonSettingClickListener settingClickListener;

        public void setSettingEnable(boolean enable) { settingEnable = enable; }

        public void setOnEmoticonSettingClickListener(IEmoticonSettingClickListener listener) { settingClickListener = listener; }
    }

    private final Fragment fragment;
    private final Conversation.ConversationType type;
    private final String targetId;
    private final EmoticonBoard emoticonBoard = new EmoticonBoard();
    private final List<IPluginModule> plugins;
    private IPluginRequestPermissionResultCallback permissionCallback;

    public RongExtension(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.type = type;
        this.targetId = targetId;
        this.plugins = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId);
    }

    public Context getContext() { return fragment.getContext(); }

    public Conversation.ConversationType getConversationType() { return type; }

    public String getTargetId() { return targetId; }

    public EmoticonBoard getEmoticonBoard() { return emoticonBoard; }

    public List<IPluginModule> getPluginModules() { return plugins; }

    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginRequestPermissionResultCallback callback) {
        permissionCallback = callback;
        fragment.requestPermissions(permissions, requestCode);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionCallback != null) permissionCallback.onRequestPermissionResult(fragment, this, requestCode, permissions, grantResults);
    }

    /** A plugin's request code holds its position + 1 above the low 8 bits. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < plugins.size()) plugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
    }
}
