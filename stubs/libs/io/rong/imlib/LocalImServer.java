/*
 * Stand-in for the RongCloud IM server (not rebuilt; a plain stand-in). It accepts the tokens the backend stand-in
 * hands out (imchat/getRYToken: "local-im-<userId>") and takes the messages the app server sends through the IM
 * server's API (an expert's welcome, a quick reply sent for the user) into the in-memory store of RongIMClient.
 */
package io.rong.imlib;

import io.rong.message.TextMessage;

public final class LocalImServer {
    private static final String TOKEN_PREFIX = "local-im-";

    private LocalImServer() {}

    /** The user a token belongs to, or null for a token this server did not issue. */
    public static String userOf(String token) {
        return token != null && token.startsWith(TOKEN_PREFIX) && token.length() > TOKEN_PREFIX.length()
                ? token.substring(TOKEN_PREFIX.length()) : null;
    }

    /** Forgets every stored message, room and connection, as a fresh install on this machine would have none. */
    public static void reset() { RongIMClient.getInstance().reset(); }

    /** A private text message from one user to another, sent by the app server; any thread. */
    public static void deliver(String fromUserId, String toUserId, String text) {
        RongIMClient.getInstance().fromServer(fromUserId, toUserId, TextMessage.obtain(text));
    }
}
