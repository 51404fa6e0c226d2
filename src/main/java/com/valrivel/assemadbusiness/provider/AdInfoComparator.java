/*
 * Provides one shared, stateless Comparator of AdInfoModel whose order is whatever
 * AdCacheProvider._lambda$saveAdInfoIntoCache$0 returns.
 */
package com.valrivel.assemadbusiness.provider;

import com.valrivel.assemadbase.model.AdInfoModel;

import java.util.Comparator;

/**
 * Orders cached ads by delegating to AdCacheProvider.
 */
public final class AdInfoComparator implements Comparator<AdInfoModel> {
    public static final AdInfoComparator INSTANCE = new AdInfoComparator();

    /**
     * Private so that INSTANCE is the only instance.
     */
    private AdInfoComparator() {
    }

    @Override
    public int compare(AdInfoModel obj1, AdInfoModel obj2) {
        return AdCacheProvider._lambda$saveAdInfoIntoCache$0(obj1, obj2);
    }
}
