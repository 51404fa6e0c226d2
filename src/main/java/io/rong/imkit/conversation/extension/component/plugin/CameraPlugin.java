/*
 * A conversation extension plugin that opens a capture screen for photos or video and sends what
 * was captured into the current conversation. onClick records the conversation type, the target
 * and a request code derived from the plugin's index. It then opens the camera at once if storage
 * read and write permissions are held, or asks for them and resumes in onRequestPermissionResult.
 * Captured media come back through onActivityResult, where images go to SendImageManager and
 * videos to SendMediaManager using the fields stored by onClick, so onClick must run before a
 * result arrives.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.manager.SendMediaManager;
import io.rong.imkit.picture.PictureSelector;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class CameraPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {

    /**
     * Stays -1 until onClick sets it; the value is passed to the picture selector as the request
     * code for the capture result.
     */
    private int mRequestCode = -1;
    Conversation.ConversationType conversationType;
    String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ext_plugin_image_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_ext_plugin_image);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // Puts index + 1 above the low byte with 188 below it, e.g. index 0 gives (1 << 8) + 188 =
        // 444 and index 2 gives (3 << 8) + 188 = 956, so each panel slot gets a distinct code.
        mRequestCode = ((((index + 1) << 8) + 188));
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if (PermissionCheckUtil.checkPermissions(currentFragment.getContext(), permissions)) {
            openCamera(currentFragment);
        } else {
            // This plugin is passed as the callback, so once permission is granted the camera is
            // opened from onRequestPermissionResult instead.
            extension.requestPermissionForPluginResult(permissions, 255, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed captures are ignored; the request code itself is not checked here.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        /** 结果回调 */
        if (result != null && result.size() > 0) {
            // The original-size flag of the first item is applied to every image in the batch.
            boolean mIsFull = result.get(0).isOriginal();
            for (LocalMedia files : result) {
                String mimeType = files.getMimeType();
                if (mimeType.startsWith("image")) {
                    SendImageManager.getInstance().sendImage(
                            conversationType,
                            targetId,
                            files,
                            mIsFull);
                    // In private chats a typing status naming the image message type is sent after
                    // each image.
                    if (conversationType != null && conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                        RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, "RC:ImgMsg");
                    }
                } else if (mimeType.startsWith("video")) {
                    Uri uri = Uri.parse(files.getPath());
                    if (TextUtils.isEmpty(uri.getScheme())) {
                        uri = Uri.parse("file://" +  files.getPath());
                    }
                    SendMediaManager.getInstance().sendMedia(IMCenter.getInstance().getContext(),
                            conversationType,
                            targetId,
                            uri,
                            files.getDuration());
                    if (conversationType != null && conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                        RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, "RC:SightMsg");
                    }
                }
            }
        }
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        // Permissions are checked again through PermissionCheckUtil instead of reading
        // grantResults, and the method returns true in every branch.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            if (requestCode != -1) {
                /** 启动照相机 */
                openCamera(fragment);
            }
        } else if (fragment.getActivity() != null) {
            PermissionCheckUtil.showRequestPermissionFailedAlter(fragment.getContext(), permissions, grantResults);
        }
        return true;
    }

    /**
     * 启动照相机
     */
    private void openCamera(Fragment currentFragment) {
        // PictureMimeType.ofAll lets the capture screen take photos or video, which is why
        // onActivityResult handles both kinds; the result returns with the code set in onClick.
        PictureSelector.create(currentFragment)
                .openCamera(PictureMimeType.ofAll())
                .loadImageEngine(RongConfigCenter.featureConfig().getKitImageEngine())
                .forResult(mRequestCode, R.anim.rc_picture_anim_enter, R.anim.rc_picture_anim_fade_in);
    }
}
