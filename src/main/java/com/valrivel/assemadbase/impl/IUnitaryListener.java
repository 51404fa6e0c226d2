/*
 * The two choices on the stay page: leave, or keep browsing.
 */
package com.valrivel.assemadbase.impl;

/**
 * 驻留页（退出确认）按钮回调
 */
public interface IUnitaryListener {
    void onConfirmExit();

    void onContinueBrowsing();
}
