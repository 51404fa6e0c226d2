/*
 * Stand-in for RongCloud's IM SDK (io.rong.imlib.model.Conversation), which no registry here serves: the
 * conversation types, and one conversation of the list (latest message, unread count).
 */
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {
    public enum ConversationType {
        PRIVATE, GROUP, CHATROOM, CUSTOMER_SERVICE, ENCRYPTED;

        public String getName() { return name().toLowerCase(Locale.US); }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final Message latestMessage;
    private final int unreadMessageCount;

    public Conversation(ConversationType type, String targetId, Message latestMessage, int unreadMessageCount) {
        this.conversationType = type;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    public Message getLatestMessage() { return latestMessage; }
    public int getUnreadMessageCount() { return unreadMessageCount; }
}
