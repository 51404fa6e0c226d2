// Stand-in for CalendarView (com.haibin:calendarview), written from this app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Vertical container of the CalendarView and the content below it (the app only holds it as a binding field). */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub has no collapsing from month to week rows and no drag handling, unlike the
        // library's CalendarLayout.
        setOrientation(VERTICAL);
    }
}
