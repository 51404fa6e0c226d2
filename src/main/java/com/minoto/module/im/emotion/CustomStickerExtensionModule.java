/*
 * Plugs a sticker panel into the RongIM chat kit. onInit registers the sticker message type and
 * its list item provider, sets up the sticker API with the app key, and fetches the package
 * config. onAttachedToExtension does nothing for customer-service conversations. For every other
 * conversation it keeps a weak reference to the extension and sets up the database, UI handler and
 * storage for the current user, then points sticker sending at this conversation. getEmoticonTabs
 * reads one sticker package from a bundled JSON asset and returns it as a single tab. The nested
 * settings listener reads the same static reference. onInit must run before any attach, because it
 * creates the config task that attach uses.
 */
package com.minoto.module.im.emotion;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.xn.framework.App;

import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonSettingClickListener;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.sticker.businesslogic.GifImageLoader;
import io.rong.sticker.businesslogic.StickerPackageApiTask;
import io.rong.sticker.businesslogic.StickerPackageDbTask;
import io.rong.sticker.businesslogic.StickerPackageStorageTask;
import io.rong.sticker.businesslogic.StickerPackagesConfigTask;
import io.rong.sticker.businesslogic.StickerPackagesUiHandler;
import io.rong.sticker.businesslogic.StickerSendMessageTask;
import io.rong.sticker.message.StickerMessage;
import io.rong.sticker.message.StickerMessageItemProvider;
import io.rong.sticker.model.StickerPackage;
import io.rong.sticker.mysticker.MyStickerActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CustomStickerExtensionModule implements IExtensionModule {

    /**
     * Static so that the static nested SettingClickListener can reach the current extension
     * without an outer instance. It is weak so that this field alone does not keep a detached
     * extension alive. It is set in the enabled branch of attach and cleared on an enabled detach.
     */
    public  static WeakReference<RongExtension> sRongExtensionWeakReference;
    /**
     * Created only in onInit; onAttachedToExtension calls saveConfig on it, so attaching before
     * onInit would dereference null.
     */
    private StickerPackagesConfigTask stickerPackagesConfigTask;
    /**
     * Captured in onInit and passed again to the database and storage setup on each attach.
     */
    private static String sAppKey;

    private static final String TAG = CustomStickerExtensionModule.class.getName();
    /**
     * Records which branch the last attach took, so that detach and getEmoticonTabs act only when
     * the sticker setup actually ran.
     */
    private boolean isEnabled = true;


    /**
     * @param appContext 应用上下文
     * @param appKey 融云的appKey
     */
    @Override
    public void onInit(Context appContext, String appKey) {
        sAppKey = appKey;
        try {
            // A failed registration is only logged; the provider, API and config steps still run.
            RongIMClient.registerMessageType(StickerMessage.class);
        } catch (Exception e) {
            RLog.e(TAG, "Failed to register message.");
        }
        RongConfigCenter.conversationConfig().addMessageProvider(new StickerMessageItemProvider());
        StickerPackageApiTask.init(appKey);
        stickerPackagesConfigTask = new StickerPackagesConfigTask();
        stickerPackagesConfigTask.getConfig();
    }

    @Override
    public void onAttachedToExtension(Fragment fragment, RongExtension extension) {
        // Conversation types are compared by name; a customer-service conversation gets no sticker
        // state at all.
        if (extension.getConversationType().getName().equals(Conversation.ConversationType.CUSTOMER_SERVICE.getName())) {
            isEnabled = false;
        } else {
            isEnabled = true;
            sRongExtensionWeakReference = new WeakReference<>(extension);
            Context context = extension.getContext();
            // Database and storage are keyed by app key and current user id, so each attach sets
            // them up for whoever is signed in at that moment.
            StickerPackageDbTask.init(context, sAppKey, RongIM.getInstance().getCurrentUserId());
            StickerPackagesUiHandler.init(context);
            StickerPackageStorageTask.init(context, sAppKey, RongIM.getInstance().getCurrentUserId());
            // Relies on the config that getConfig requested in onInit.
            stickerPackagesConfigTask.saveConfig(context);
            // Stickers picked from the panel are sent to this conversation's target id and type
            // until the next attach reconfigures it.
            StickerSendMessageTask.config(extension.getTargetId(), extension.getConversationType());
        }
    }

    @Override
    public void onDetachedFromExtension() {
        // Tears down only what the enabled attach branch set up; a customer-service detach leaves
        // everything untouched.
        if (isEnabled) {
            sRongExtensionWeakReference = null;
            GifImageLoader.getInstance().clear();
            StickerPackagesUiHandler.destroy();
        }
    }

    //这里返回场景扩展模块想要呈现的表情面板
    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // Returns null, so no tab is shown, when nothing is attached or the extension has already
        // been collected.
        if (null == sRongExtensionWeakReference || null == sRongExtensionWeakReference.get()) {
            return null;
        }

        RongExtension rongExtension = sRongExtensionWeakReference.get();
        if (!isEnabled) {
            return null;
        }
        List<IEmoticonTab> tabs = getData();
        // The settings button is turned off even though a click listener is installed on the next
        // line.
        rongExtension.getEmoticonBoard().setSettingEnable(false);
        rongExtension.getEmoticonBoard().setOnEmoticonSettingClickListener(new SettingClickListener());
        return tabs;
    }


    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return null;
    }

    @Override
    public void onReceivedMessage(Message message) {

    }

    @Override
    public void onDisconnect() {
        // The sticker database is closed on disconnect; the next attach calls
        // StickerPackageDbTask.init again.
        StickerPackageDbTask.destroy();
    }

    /**
     * Opens the asset on every call and uses Gson to parse it into one StickerPackage. The result
     * is always a list with exactly one CustomStickersTab.
     */
    private List<IEmoticonTab> getData() {
        Resources res = App.getContext().getResources();

        AssetManager assetManager = res.getAssets();
        InputStream fis = null;
        try {
            fis = assetManager.open("data/CustomEmotionData.json");
        } catch (IOException e) {
            e.printStackTrace();
        }
        InputStreamReader ir = new InputStreamReader(fis);
        Gson gson = new Gson();
        StickerPackage stickerSet = gson.fromJson(ir, StickerPackage.class);
        List<StickerPackage> stickerPackageList = new ArrayList<>();
        stickerPackageList.add(stickerSet);
        List<IEmoticonTab> tabs = new ArrayList<>();
        tabs.add(new CustomStickersTab(stickerSet));
        return tabs;
    }

    /**
     * Opens MyStickerActivity from the attached extension's context. It returns silently if there
     * is no reference, the referent is gone, or the context is null.
     */
    static private class SettingClickListener implements IEmoticonSettingClickListener {
        @Override
        public void onSettingClick(View view) {
            if (null == sRongExtensionWeakReference) {
                return;
            }
            RongExtension extension = sRongExtensionWeakReference.get();
            if (extension == null || extension.getContext() == null) {
                return;
            }
            Intent intent = new Intent(extension.getContext(), MyStickerActivity.class);
            extension.getContext().startActivity(intent);
        }
    }

}
