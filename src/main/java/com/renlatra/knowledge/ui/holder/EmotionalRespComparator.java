package com.renlatra.knowledge.ui.holder;

import com.renlatra.knowledge.repository.remote.resp.EmotionalResp;

import java.util.Comparator;

/**
 * Raw Comparator for EmotionalResp that defers to the ordering in EmotionalViewHolder; mixing in
 * other types throws ClassCastException.
 */
public final class EmotionalRespComparator implements Comparator {
    public static final EmotionalRespComparator INSTANCE = new EmotionalRespComparator();

    private EmotionalRespComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return weight((EmotionalResp) o2) - weight((EmotionalResp) o1);
    }

    // highest weight first, a missing weight counts as 0 (the order of the holder's inline sort)
    private static int weight(EmotionalResp r) {
        return r.getWeights() == null ? 0 : r.getWeights();
    }
}
