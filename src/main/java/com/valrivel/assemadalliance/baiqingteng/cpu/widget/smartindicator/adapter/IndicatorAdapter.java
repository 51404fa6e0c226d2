/*
 * Abstract supplier that a SmartIndicator asks for its tab count, for one ITabView per position
 * built against a LinearLayout container, and for the IScrollBar drawn under the selected tab.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator.SmartIndicator;
import com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator.scrollbar.IScrollBar;
import com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator.tabview.ITabView;

/**
 * 给 SmartIndicator 提供 tab 与滑块
 */
public abstract class IndicatorAdapter {
    public abstract int getTabCount();

    public abstract ITabView getTabView(Context context, int position, LinearLayout container);

    public abstract IScrollBar getScrollBar(Context context);

    /**
     * Hands the adapter the indicator it is attached to, together with a context.
     */
    public abstract void onAttachToIndicator(Context context, SmartIndicator smartIndicator);
}
