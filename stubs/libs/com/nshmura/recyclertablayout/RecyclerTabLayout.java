// Stand-in for RecyclerTabLayout (com.nshmura:recyclertablayout), written from this app's calls.
package com.nshmura.recyclertablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal RecyclerView of tabs for a ViewPager: when the pager's page changes, the adapter is
 * notified (so tabs restyle from {@code viewPager.getCurrentItem()}) and the current tab is centred.
 */
public class RecyclerTabLayout extends RecyclerView {
    /**
     * Unlike the real library, this stub draws no indicator under the selected tab and moves the
     * tabs only once a page is selected, not while the pager is being dragged.
     */
    private ViewPager mViewPager;
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            RecyclerView.Adapter<?> adapter = getAdapter();
            if (adapter != null) adapter.notifyDataSetChanged();
            scrollToTab(position);
        }
    };

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setItemAnimator(null);
    }

    public void setUpWithAdapter(Adapter<?> adapter) {
        if (mViewPager != null) mViewPager.removeOnPageChangeListener(mPageListener);
        mViewPager = adapter.getViewPager();
        mViewPager.addOnPageChangeListener(mPageListener);
        setAdapter(adapter);
        scrollToTab(mViewPager.getCurrentItem());
    }

    private void scrollToTab(final int position) {
        final LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        manager.scrollToPosition(position);
        post(() -> {
            View tab = manager.findViewByPosition(position);
            if (tab != null) smoothScrollBy(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
        });
    }

    /** Base of the tab adapters: one item per pager page. */
    public abstract static class Adapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
        protected ViewPager mViewPager;

        public Adapter(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return mViewPager;
        }
    }
}
