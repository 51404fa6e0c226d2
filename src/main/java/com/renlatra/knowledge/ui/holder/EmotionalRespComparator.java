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
        return EmotionalViewHolder._lambda$aBhYD6ncm2Q2Ma6cK2gKHbPqDVc((EmotionalResp) o1, (EmotionalResp) o2);
    }
}
