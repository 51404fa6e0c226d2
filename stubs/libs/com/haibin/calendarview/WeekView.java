// Stand-in for CalendarView (com.haibin:calendarview), written from this app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** One week row; the same drawing order as {@link MonthView}, with the cell's left x only. */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty() || mItemWidth <= 0) return;
        onPreviewHook();
        for (int i = 0; i < mItems.size() && i < 7; i++) {
            Calendar calendar = mItems.get(i);
            int x = i * mItemWidth + getPaddingLeft();
            boolean selected = isSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                // As in MonthView, no scheme paint is coloured from the cell's scheme colour
                // before onDrawScheme, unlike the library.
                boolean drawScheme = selected && onDrawSelected(canvas, calendar, x, true);
                if (drawScheme || !selected) onDrawScheme(canvas, calendar, x);
            } else if (selected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            onDrawText(canvas, calendar, x, hasScheme, selected);
        }
    }

    /** @return true to draw the scheme of this selected cell as well */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
