/*
 * Builds one equal-width view per BaseTab and keeps tabs and views index-aligned. A click reports
 * the tab to the listener, then calls setCurrentTab. That marks the selected view and, once
 * setUpFragments has given a FragmentManager, shows that tab's fragment and hides the others in
 * one transaction. Fragments are found by the tag tab_<index>, so a tab's fragment is whatever the
 * manager already holds under its position. current tracks the shown index, and -1 means none yet.
 */
package com.xn.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.xn.tab.core.BaseTab;
import com.xn.tab.core.BaseTabView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, each as wide as the others. A click selects the tab and shows its fragment in the container
 * given to {@link #setUpFragments}: made on first use, hidden (not removed) when another tab is shown.
 */
public class TabLayout extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(BaseTab tab, int index);
    }

    private final List<BaseTab> tabs = new ArrayList<>();
    private final List<BaseTabView> views = new ArrayList<>();
    private OnTabClickListener listener;
    private FragmentManager fragmentManager;
    private int containerId;
    private int current = -1;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setUpFragments(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setUpData(List<? extends BaseTab> data, OnTabClickListener listener) {
        this.listener = listener;
        // Resets current to -1 so the next setCurrentTab runs the fragment transaction even for
        // index 0.
        removeAllViews();
        tabs.clear();
        views.clear();
        current = -1;
        for (BaseTab tab : data) {
            BaseTabView view;
            try {
                // Each view comes from its class's (Context) constructor; a missing or failing one
                // ends in IllegalStateException.
                view = tab.getTabViewClass().getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            view.initData(tab);
            final int index = tabs.size();
            view.setOnClickListener(v -> {
                // The listener hears the click before the switch, while getCurrentTab still
                // returns the old index.
                if (this.listener != null) this.listener.onTabClick(tabs.get(index), index);
                setCurrentTab(index);
            });
            tabs.add(tab);
            views.add(view);
            // Width 0 with weight 1 shares the row equally among the tabs.
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setCurrentTab(int index) {
        // Out-of-range indexes are ignored without changing anything.
        if (index < 0 || index >= tabs.size()) return;
        for (int i = 0; i < views.size(); i++) views.get(i).setSelected(i == index);
        // Reselecting the current index skips the transaction; only the views' selected state is
        // set again.
        if (fragmentManager != null && index != current) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (int i = 0; i < tabs.size(); i++) {
                Fragment f = fragmentManager.findFragmentByTag(tag(i));
                if (i == index) {
                    if (f == null) {
                        // Made through the manager's FragmentFactory by class name the first time
                        // the tab is shown.
                        f = fragmentManager.getFragmentFactory().instantiate(
                                getContext().getClassLoader(), tabs.get(i).getFragmentClazz().getName());
                        ft.add(containerId, f, tag(i));
                    } else {
                        ft.show(f);
                    }
                } else if (f != null) {
                    ft.hide(f);
                }
            }
            // Runs at once and does not throw when the state is already saved.
            ft.commitNowAllowingStateLoss();
        }
        // Set even without a FragmentManager, so getCurrentTab follows the selection.
        current = index;
    }

    public int getCurrentTab() {
        return current;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public BaseTabView getTabView(int index) {
        return views.get(index);
    }

    public Fragment getFragment(int index) {
        return fragmentManager == null ? null : fragmentManager.findFragmentByTag(tag(index));
    }

    public void setBadge(int index, int count) {
        if (index >= 0 && index < views.size()) views.get(index).onBadgeChanged(count);
    }

    private String tag(int index) {
        return "tab_" + index;
    }
}
