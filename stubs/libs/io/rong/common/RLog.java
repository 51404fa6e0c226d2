/* Stand-in for RongCloud's IM SDK (io.rong.common.RLog), which no registry here serves: logs to logcat. */
package io.rong.common;

public final class RLog {
    private RLog() {}

    public static void e(String tag, String msg) { android.util.Log.e(tag, msg); }
}
