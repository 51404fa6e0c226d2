/* Stand-in for RongCloud's IM SDK (io.rong.imlib.IRongCoreEnum), which no registry here serves: chat-room error codes. */
package io.rong.imlib;

public interface IRongCoreEnum {
    enum CoreErrorCode { RC_NET_UNAVAILABLE, NOT_IN_CHATROOM, KICKED_FROM_CHATROOM, FORBIDDEN_IN_CHATROOM, RC_CHATROOM_NOT_EXIST }

    enum ChatRoomDestroyType { MANUAL, AUTO }
}
