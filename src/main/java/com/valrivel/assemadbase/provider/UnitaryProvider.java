/*
 * Process-wide holder for one dwell-page listener, created eagerly as a singleton. Only one
 * listener is kept: a later set replaces the earlier one, and passing null clears it.
 */
package com.valrivel.assemadbase.provider;

import com.valrivel.assemadbase.impl.IUnitaryListener;

/**
 * 保存业务方注册的驻留页监听
 */
public class UnitaryProvider {
    private static final UnitaryProvider sInstance = new UnitaryProvider();
    private IUnitaryListener unitaryListener;

    public static UnitaryProvider getInstance() {
        return sInstance;
    }

    /**
     * Returns null until a listener is registered, so callers must check before use.
     */
    public IUnitaryListener getUnitaryListener() {
        return unitaryListener;
    }

    public void setUnitaryListener(IUnitaryListener unitaryListener) {
        this.unitaryListener = unitaryListener;
    }
}
