/*
 * Contract for a bar drawn under a tab, given the tab's left and right edges and its bottom.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator.scrollbar;

import android.graphics.Canvas;

/**
 * 指示器下方的滑块，画在当前选中 tab 的下沿
 */
public interface IScrollBar {
    void draw(Canvas canvas, float tabLeft, float tabRight, float bottom);
}
