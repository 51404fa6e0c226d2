/* Stand-in for RongCloud's IM SDK (io.rong.imlib.model.ChatRoomInfo), which no registry here serves: a chat room's member count. */
package io.rong.imlib.model;

/**
 * Holds only the member count; the SDK's class also carries the member list.
 */
public class ChatRoomInfo {
    public enum ChatRoomMemberOrder { RC_CHAT_ROOM_MEMBER_ASC, RC_CHAT_ROOM_MEMBER_DESC }

    private final int totalMemberCount;

    public ChatRoomInfo(int totalMemberCount) { this.totalMemberCount = totalMemberCount; }

    public int getTotalMemberCount() { return totalMemberCount; }
}
