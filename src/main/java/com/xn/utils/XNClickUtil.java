/*
 * Debounces taps with the monotonic elapsedRealtime clock, keeping one global timestamp and one
 * per view.
 */
package com.xn.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/** Drops a second tap that comes within {@link #INTERVAL} ms of the last accepted one. */
public final class XNClickUtil {
    public static final long INTERVAL = 500;
    /**
     * -1 lets the very first tap through.
     */
    private static long lastClick = -1;

    private XNClickUtil() {
    }

    /** true = too soon after the last accepted tap, ignore this one. */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // A dropped tap does not move lastClick: of taps at 0, 300 and 499 ms only the first
        // counts, and one at 500 ms is accepted.
        if (lastClick >= 0 && now - lastClick < INTERVAL) return true;
        lastClick = now;
        return false;
    }

    /** The same check, counted per view. */
    public static boolean isOnDoubleClick(View view) {
        if (view == null) return isOnDoubleClick();
        long now = SystemClock.elapsedRealtime();
        Long last = VIEW_CLICKS.get(view);
        if (last != null && now - last < INTERVAL) return true;
        VIEW_CLICKS.put(view, now);
        return false;
    }

    /**
     * Weak keys let views that are gone be collected along with their times.
     */
    private static final Map<View, Long> VIEW_CLICKS = new WeakHashMap<>();
}
