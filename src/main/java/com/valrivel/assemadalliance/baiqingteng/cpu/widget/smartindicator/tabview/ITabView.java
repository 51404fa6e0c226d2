/*
 * Contract for one tab: it supplies its view and switches its selected look.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator.tabview;

import android.content.Context;
import android.view.View;

/**
 * 指示器的一个 tab
 */
public interface ITabView {
    View getView(Context context);

    void setSelected(boolean selected);
}
