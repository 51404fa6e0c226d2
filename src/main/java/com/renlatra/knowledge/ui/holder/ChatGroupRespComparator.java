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
        return weight((ChatGroupResp) o2) - weight((ChatGroupResp) o1);
    }

    // highest weight first, a missing weight counts as 0 (the order of the holder's inline sort)
    private static int weight(ChatGroupResp r) {
        return r.getWeights() == null ? 0 : r.getWeights();
    }
}
