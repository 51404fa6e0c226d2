/*
 * Lazily creates one process-wide single-thread executor. Tasks submitted to it run one at a time,
 * in submission order.
 */
package com.xn.adevent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The single background thread that ad event reporting runs on. */
public final class EventManager {
    private static volatile ExecutorService singleExecutorService;

    private EventManager() {
    }

    public static ExecutorService getSingleExecutorService() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two racing callers from creating two executors.
        if (singleExecutorService == null) {
            synchronized (EventManager.class) {
                if (singleExecutorService == null) singleExecutorService = Executors.newSingleThreadExecutor();
            }
        }
        return singleExecutorService;
    }
}
