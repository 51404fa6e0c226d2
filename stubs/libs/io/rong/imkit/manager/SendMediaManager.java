/* Stand-in for RongCloud's IMKit (io.rong.imkit.manager.SendMediaManager), which no registry here serves: sends a short video as a sight message (kept locally; no upload). */
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;
import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

public class SendMediaManager {
    private static final SendMediaManager INSTANCE = new SendMediaManager();

    public static SendMediaManager getInstance() { return INSTANCE; }

    /**
     * context and duration are ignored, so the sight message carries no length, where the kit
     * sends the video's duration with it.
     */
    public void sendMedia(Context context, Conversation.ConversationType type, String targetId, Uri video, long duration) {
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, type, SightMessage.obtain(video.toString())), null, null, null);
    }
}
