// Stand-in for CalendarView (com.haibin:calendarview), written from this app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * One month page (six weeks). For every cell, at its top-left (x, y): a marked cell that is selected gets
 * {@link #onDrawSelected}, whose true result (or the cell not being selected) lets {@link #onDrawScheme} run;
 * an unmarked selected cell gets {@link #onDrawSelected}; then every cell gets {@link #onDrawText}.
 */
public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty() || mItemWidth <= 0) return;
        onPreviewHook();
        // Unlike the library, this stub does not colour a scheme paint with the cell's scheme
        // colour before calling onDrawScheme.
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = i % 7 * mItemWidth + getPaddingLeft();
            int y = i / 7 * mItemHeight;
            boolean selected = isSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean drawScheme = selected && onDrawSelected(canvas, calendar, x, y, true);
                if (drawScheme || !selected) onDrawScheme(canvas, calendar, x, y);
            } else if (selected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, selected);
        }
    }

    /** @return true to draw the scheme of this selected cell as well */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
