// Stand-in for Bytedance AppLog (DataFinder) click tracking, com.bytedance.applog.tracker.Tracker,
// written from this app's calls: the SDK records the click of a view; here nothing is reported.
package com.bytedance.applog.tracker;

import android.view.View;

public final class Tracker {
    private Tracker() {
    }

    public static void onClick(View view) {
    }
}
