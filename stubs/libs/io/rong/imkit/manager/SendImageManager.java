/* Stand-in for RongCloud's IMKit (io.rong.imkit.manager.SendImageManager), which no registry here serves: sends a picked image as an image message (kept locally; no upload). */
package io.rong.imkit.manager;

import io.rong.imkit.IMCenter;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() { return INSTANCE; }

    /**
     * isFull is ignored here, where the kit's manager sends the original picture only when isFull
     * is true.
     */
    public void sendImage(Conversation.ConversationType type, String targetId, LocalMedia image, boolean isFull) {
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, type, ImageMessage.obtain("file://" + image.getPath())), null, null, null);
    }
}
