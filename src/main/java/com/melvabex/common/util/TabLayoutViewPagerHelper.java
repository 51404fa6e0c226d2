package com.melvabex.common.util;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Keeps a TabLayout's selected tab on the ViewPager's current page. */
public final class TabLayoutViewPagerHelper {
    private TabLayoutViewPagerHelper() {
    }

    public static void bind(TabLayout tabLayout, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }
}
