/*
 * Stand-in for RongCloud's IM SDK (io.rong.imlib.RongIMClient), which no registry here serves. The IM server is not
 * rebuilt: this client keeps every message in memory on this machine, per user and conversation, as the SDK's local
 * store would (content stored encoded, read back through the registered message types), and LocalImServer plays
 * the server's part. Connecting takes a token LocalImServer issued; chat rooms are joined and left here; callbacks
 * come on the main thread.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import io.rong.imlib.chatroom.base.RongChatRoomClient;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {
    public enum ErrorCode { RC_NET_UNAVAILABLE, NOT_IN_CHATROOM, KICKED_FROM_CHATROOM, FORBIDDEN_IN_CHATROOM, RC_CHATROOM_NOT_EXIST, PARAMETER_ERROR }

    public enum ConnectionErrorCode { RC_CONN_TOKEN_INCORRECT, RC_CONN_TOKEN_EXPIRE }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);
        public abstract void onError(ConnectionErrorCode e);
        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();
        public abstract void onError(ErrorCode e);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);
        public abstract void onError(ErrorCode e);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    /** One stored message: its fields, and its content encoded. */
    private static final class Row {
        Message m;
        byte[] data;
        boolean unread;
    }

    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();

    static {
        for (Class<? extends MessageContent> c : List.of(TextMessage.class, ImageMessage.class, HQVoiceMessage.class,
                SightMessage.class, LocationMessage.class)) {
            registerMessageType(c);
        }
    }

    private final Map<String, List<Row>> store = new LinkedHashMap<>();
    private final Set<String> joinedRooms = new HashSet<>();
    private final List<OnReceiveMessageWrapperListener> receivers = new CopyOnWriteArrayList<>();
    private String userId;
    private int seq;

    public static RongIMClient getInstance() { return INSTANCE; }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) TYPES.put(tag.value(), type);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> c : types) registerMessageType(c);
    }

    /**
     * Any token LocalImServer issued connects and none ever expires, so RC_CONN_TOKEN_EXPIRE is
     * never reported here.
     */
    public void connect(String token, ConnectCallback callback) {
        MAIN.post(() -> {
            String uid = LocalImServer.userOf(token);
            if (uid == null) {
                callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                return;
            }
            userId = uid;
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(uid);
        });
    }

    /** Disconnects; what was stored stays on this machine for the user's next connect. */
    public void logout() {
        userId = null;
        joinedRooms.clear();
    }

    void reset() {
        logout();
        store.clear();
        RongChatRoomClient.reset();
    }

    public String getCurrentUserId() { return userId; }

    /**
     * pushContent and pushData are ignored, since nothing is pushed. A failed send is neither
     * stored nor given a message id here, where the SDK keeps a failed message in its local store
     * marked as failed.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        boolean room = message.getConversationType() == Conversation.ConversationType.CHATROOM;
        ErrorCode error = userId == null ? ErrorCode.RC_NET_UNAVAILABLE
                : room && !joinedRooms.contains(message.getTargetId()) ? ErrorCode.NOT_IN_CHATROOM : null;
        message.setSenderUserId(userId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        message.setUId(UUID.randomUUID().toString());
        if (error == null) store(userId, message, false);
        callback.onAttached(message);
        MAIN.post(() -> {
            if (error == null) callback.onSuccess(message);
            else callback.onError(message, error);
        });
    }

    /**
     * defMessageCount is ignored: joining fetches none of the room's earlier messages, where the
     * SDK pulls up to that many recent ones.
     */
    public void joinExistChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        MAIN.post(() -> {
            if (userId == null) callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
            else if (TextUtils.isEmpty(roomId)) callback.onError(ErrorCode.RC_CHATROOM_NOT_EXIST);
            else {
                joinedRooms.add(roomId);
                RongChatRoomClient.joined(roomId, userId);
                callback.onSuccess();
            }
        });
    }

    /** Leaves a chat room; its messages are dropped, as the SDK drops a room's messages on quitting. */
    public boolean leaveChatRoom(String roomId) {
        store.remove(key(userId, Conversation.ConversationType.CHATROOM, roomId));
        return joinedRooms.remove(roomId);
    }

    public boolean isInChatRoom(String roomId) { return joinedRooms.contains(roomId); }

    public void setMessageExtra(int messageId, String value, ResultCallback<Boolean> callback) {
        Row row = null;
        for (List<Row> rows : store.values()) for (Row r : rows) if (r.m.getMessageId() == messageId) row = r;
        if (row != null) row.m.setExtra(value);
        boolean found = row != null;
        MAIN.post(() -> {
            if (found) callback.onSuccess(true);
            else callback.onError(ErrorCode.PARAMETER_ERROR);
        });
    }

    /** Nobody on this machine watches the other side typing. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {}

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int n = 0;
        for (Conversation c : getLocalConversations()) n += c.getUnreadMessageCount();
        int total = n;
        MAIN.post(() -> callback.onSuccess(total));
    }

    public void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) { receivers.add(listener); }

    public void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) { receivers.remove(listener); }

    /** The connected user's messages of one conversation, oldest first. */
    public List<Message> getLocalMessages(Conversation.ConversationType type, String targetId) {
        List<Message> l = new ArrayList<>();
        List<Row> rows = store.get(key(userId, type, targetId));
        if (rows != null) for (Row r : rows) l.add(read(r));
        return l;
    }

    /** The connected user's conversations (chat rooms are not listed), latest first. */
    public List<Conversation> getLocalConversations() {
        List<Conversation> l = new ArrayList<>();
        String prefix = userId + "|";
        for (Map.Entry<String, List<Row>> e : store.entrySet()) {
            List<Row> rows = e.getValue();
            if (!e.getKey().startsWith(prefix) || rows.isEmpty()) continue;
            Message last = read(rows.get(rows.size() - 1));
            if (last.getConversationType() == Conversation.ConversationType.CHATROOM) continue;
            int unread = 0;
            for (Row r : rows) if (r.unread) unread++;
            l.add(new Conversation(last.getConversationType(), last.getTargetId(), last, unread));
        }
        l.sort((a, b) -> Long.compare(b.getLatestMessage().getSentTime(), a.getLatestMessage().getSentTime()));
        return l;
    }

    /** Marks one conversation (or, with a null type, every conversation) of the connected user read. */
    public void clearUnread(Conversation.ConversationType type, String targetId) {
        String k = type == null ? userId + "|" : key(userId, type, targetId);
        for (Map.Entry<String, List<Row>> e : store.entrySet()) {
            if (type == null ? e.getKey().startsWith(k) : e.getKey().equals(k)) for (Row r : e.getValue()) r.unread = false;
        }
    }

    /** A message the server sends from one user to another: kept for both, handed to the listeners of the one connected. */
    void fromServer(String from, String to, MessageContent content) {
        MAIN.post(() -> {
            for (String owner : new String[]{from, to}) {
                boolean received = owner.equals(to);
                Message m = Message.obtain(received ? from : to, Conversation.ConversationType.PRIVATE, content);
                m.setSenderUserId(from);
                m.setMessageDirection(received ? Message.MessageDirection.RECEIVE : Message.MessageDirection.SEND);
                m.setSentTime(System.currentTimeMillis());
                m.setUId(UUID.randomUUID().toString());
                store(owner, m, received);
                // Listeners always get left 0 and offline false, and only when the owner is the
                // user connected as the post runs. A message for a user who is not connected is
                // stored but never announced, where the SDK hands over messages received while
                // offline on the next connect.
                if (owner.equals(userId)) for (OnReceiveMessageWrapperListener l : receivers) l.onReceived(m, 0, false, false);
            }
        });
    }

    private static String key(String owner, Conversation.ConversationType type, String targetId) {
        return owner + "|" + type + "|" + targetId;
    }

    private void store(String owner, Message m, boolean received) {
        m.setMessageId(++seq);
        MessageTag tag = m.getContent().getClass().getAnnotation(MessageTag.class);
        if (tag == null || (tag.flag() & MessageTag.ISPERSISTED) == 0) return;
        Row r = new Row();
        r.m = copy(m, m.getContent());
        r.data = m.getContent().encode();
        r.unread = received && (tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
        store.computeIfAbsent(key(owner, m.getConversationType(), m.getTargetId()), k -> new ArrayList<>()).add(r);
    }

    private static Message read(Row r) {
        MessageContent content = r.m.getContent();
        Class<? extends MessageContent> type = TYPES.get(r.m.getObjectName());
        if (type != null && r.data != null) {
            try {
                content = type.getConstructor(byte[].class).newInstance((Object) r.data);
            } catch (ReflectiveOperationException e) {
                android.util.Log.e("RongIMClient", "cannot read " + r.m.getObjectName(), e);
            }
        }
        return copy(r.m, content);
    }

    private static Message copy(Message src, MessageContent content) {
        Message m = Message.obtain(src.getTargetId(), src.getConversationType(), content);
        m.setMessageId(src.getMessageId());
        m.setUId(src.getUId());
        m.setSenderUserId(src.getSenderUserId());
        m.setMessageDirection(src.getMessageDirection());
        m.setSentTime(src.getSentTime());
        m.setExtra(src.getExtra());
        return m;
    }
}
