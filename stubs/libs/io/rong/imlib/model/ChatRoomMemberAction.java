/* Stand-in for RongCloud's IM SDK (io.rong.imlib.model.ChatRoomMemberAction), which no registry here serves: one member joining or leaving a chat room. */
package io.rong.imlib.model;

public class ChatRoomMemberAction {
    public enum ChatRoomMemberActionType { CHAT_ROOM_MEMBER_JOIN, CHAT_ROOM_MEMBER_QUIT }

    private final String userId;
    private final ChatRoomMemberActionType chatRoomMemberAction;

    public ChatRoomMemberAction(String userId, ChatRoomMemberActionType action) {
        this.userId = userId;
        this.chatRoomMemberAction = action;
    }

    public String getUserId() { return userId; }
    public ChatRoomMemberActionType getChatRoomMemberAction() { return chatRoomMemberAction; }
}
