/*
 * A tab view that TabLayout builds and drives: initData runs once with its tab, setSelected runs
 * on each switch, and onBadgeChanged runs through setBadge.
 */
package com.xn.tab.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view of one tab; told of its data, its selection and its badge count. */
public abstract class BaseTabView extends FrameLayout {

    public BaseTabView(Context context) {
        super(context);
    }

    public BaseTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void initData(BaseTab tab);

    public abstract void onBadgeChanged(int badgeCount);

    protected abstract void onSelectedChanged(boolean isSelected);

    @Override
    public void setSelected(boolean selected) {
        // Compared before super changes the state, so onSelectedChanged fires only when the
        // selection flips, not on every pass of TabLayout's loop.
        boolean changed = selected != isSelected();
        super.setSelected(selected);
        if (changed) onSelectedChanged(selected);
    }
}
