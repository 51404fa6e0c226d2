package com.xn.adevent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 广告事件的后台线程：一条独占线程，任务按提交顺序执行
 */
public class EventManager {
    private static final ExecutorService SINGLE = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ad-event");
        t.setDaemon(true);
        return t;
    });

    public static ExecutorService getSingleExecutorService() {
        return SINGLE;
    }
}
