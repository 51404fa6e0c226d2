/*
 * Stand-in for RongCloud's IM SDK (io.rong.imlib.chatroom.base.RongChatRoomClient), which no registry here serves:
 * chat-room info, leaving, and the room listeners. Members are the users on this machine who joined
 * (RongIMClient.joinExistChatRoom); there is no IM server with other members.
 */
package io.rong.imlib.chatroom.base;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.ChatRoomMemberAction;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongChatRoomClient {
    public interface ChatRoomAdvancedActionListener {
        void onJoining(String chatRoomId);
        void onJoined(String chatRoomId);
        void onReset(String chatRoomId);
        void onQuited(String chatRoomId);
        void onDestroyed(String chatRoomId, IRongCoreEnum.ChatRoomDestroyType type);
        void onError(String chatRoomId, IRongCoreEnum.CoreErrorCode code);
    }

    public interface ChatRoomMemberActionListener {
        void onMemberChange(List<ChatRoomMemberAction> chatRoomMemberActions, String roomId);
    }

    private static final RongChatRoomClient INSTANCE = new RongChatRoomClient();
    private static final Map<String, Set<String>> MEMBERS = new HashMap<>();
    private static ChatRoomAdvancedActionListener advanced;
    private static ChatRoomMemberActionListener member;

    public static RongChatRoomClient getInstance() { return INSTANCE; }

    public static void setChatRoomAdvancedActionListener(ChatRoomAdvancedActionListener listener) { advanced = listener; }

    public static void setChatRoomMemberListener(ChatRoomMemberActionListener listener) { member = listener; }

    public void getChatRoomInfo(String roomId, int memberCount, ChatRoomInfo.ChatRoomMemberOrder order,
                                IRongCoreCallback.ResultCallback<ChatRoomInfo> callback) {
        // Ignores memberCount and order and returns no member list, only the total; the SDK's call
        // also returns up to memberCount members, sorted by order.
        RongIMClient.MAIN.post(() -> {
            if (RongIMClient.getInstance().isInChatRoom(roomId)) callback.onSuccess(new ChatRoomInfo(members(roomId).size()));
            else callback.onError(IRongCoreEnum.CoreErrorCode.NOT_IN_CHATROOM);
        });
    }

    public void quitChatRoom(String roomId, IRongCoreCallback.OperationCallback callback) {
        String uid = RongIMClient.getInstance().getCurrentUserId();
        boolean was = RongIMClient.getInstance().leaveChatRoom(roomId);
        RongIMClient.MAIN.post(() -> {
            if (!was) {
                if (callback != null) callback.onError(IRongCoreEnum.CoreErrorCode.NOT_IN_CHATROOM);
                return;
            }
            members(roomId).remove(uid);
            change(roomId, uid, ChatRoomMemberAction.ChatRoomMemberActionType.CHAT_ROOM_MEMBER_QUIT);
            if (advanced != null) advanced.onQuited(roomId);
            if (callback != null) callback.onSuccess();
        });
    }

    /** Called by RongIMClient when the connected user has joined a room. */
    public static void joined(String roomId, String userId) {
        if (!members(roomId).add(userId)) return;
        // Only onJoined and onQuited are ever raised here; onJoining, onReset, onDestroyed and
        // onError never fire, unlike the SDK, which reports a join as it starts.
        if (advanced != null) advanced.onJoined(roomId);
        change(roomId, userId, ChatRoomMemberAction.ChatRoomMemberActionType.CHAT_ROOM_MEMBER_JOIN);
    }

    /** Called by RongIMClient on a reset: no members, no listeners. */
    public static void reset() {
        MEMBERS.clear();
        advanced = null;
        member = null;
    }

    private static void change(String roomId, String userId, ChatRoomMemberAction.ChatRoomMemberActionType type) {
        if (member != null) member.onMemberChange(Collections.singletonList(new ChatRoomMemberAction(userId, type)), roomId);
    }

    private static Set<String> members(String roomId) { return MEMBERS.computeIfAbsent(roomId, k -> new HashSet<>()); }
}
