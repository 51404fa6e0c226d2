/* Stand-in for RongCloud's Sticker kit (io.rong.sticker.businesslogic.StickerSendMessageTask), which no registry here serves. The sticker store (package downloads, its database) is not rebuilt: keeps the conversation a sticker would go to. */
package io.rong.sticker.businesslogic;

import io.rong.imlib.model.Conversation;

public class StickerSendMessageTask {
    static String targetId;
    static Conversation.ConversationType type;

    public static void config(String target, Conversation.ConversationType conversationType) {
        targetId = target;
        type = conversationType;
    }
}
