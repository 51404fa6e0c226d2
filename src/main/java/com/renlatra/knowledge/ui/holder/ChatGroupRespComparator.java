package com.renlatra.knowledge.ui.holder;

import com.renlatra.knowledge.repository.remote.resp.ChatGroupResp;

import java.util.Comparator;

/**
 * Raw Comparator for ChatGroupResp that delegates to the ordering in ChatViewHolder; any other
 * element type fails the cast.
 */
public final class ChatGroupRespComparator implements Comparator {
    public static final ChatGroupRespComparator INSTANCE = new ChatGroupRespComparator();

    private ChatGroupRespComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return ChatViewHolder._lambda$M_fYD8AQAonwLqKPtgfxwJdl5yM((ChatGroupResp) o1, (ChatGroupResp) o2);
    }
}
