/*
 * Describes a tab by data the subclass fills in: a label resource, a fragment class, and the
 * BaseTabView class that TabLayout instantiates reflectively through its public (Context)
 * constructor.
 */
package com.xn.tab.core;

import androidx.fragment.app.Fragment;

/** One tab of a {@link com.xn.tab.TabLayout}: its label, the fragment it shows and the view that draws it. */
public abstract class BaseTab {
    protected int labelResId;
    protected Class<? extends Fragment> fragmentClazz;

    public int getLabelResId() {
        return labelResId;
    }

    public Class<? extends Fragment> getFragmentClazz() {
        return fragmentClazz;
    }

    /** The view class, built with its (Context) constructor. */
    public abstract Class<? extends BaseTabView> getTabViewClass();
}
