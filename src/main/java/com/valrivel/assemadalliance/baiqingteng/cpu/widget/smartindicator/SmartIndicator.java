/*
 * setAdapter builds one tab view per adapter entry into a LinearLayout inside this scroll view,
 * and select keeps tabViews, selected, the ViewPager and the scroll position in step. Tab clicks
 * go through select with fromTab true, which moves the pager; pager changes come back with fromTab
 * false. dispatchDraw then draws the scroll bar under the selected tab. setAdapter should come
 * before bindViewPager: bound first, the initial select finds no tabs, and setAdapter then selects
 * tab 0 whatever page the pager shows.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator.adapter.IndicatorAdapter;
import com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator.scrollbar.IScrollBar;
import com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator.tabview.ITabView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可横向滚动的 tab 指示器，与 ViewPager 联动：点 tab 切页，切页时选中 tab 并移动滑块
 */
public class SmartIndicator extends HorizontalScrollView {
    /**
     * Row holding the tab views; its child at i belongs to tabViews.get(i).
     */
    private final LinearLayout tabs;
    private final List<ITabView> tabViews = new ArrayList<>();
    private IScrollBar scrollBar;
    private ViewPager viewPager;
    /**
     * Index read by dispatchDraw to place the scroll bar.
     */
    private int selected;
    private boolean followTouch = true, pivotScroll = true;

    public SmartIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fills the viewport so a short tab row still stretches to this view's size.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    //滑块是否跟随手指滑动；否则切页完成后再移动
    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    //选中的 tab 是否滚动到中间
    public void setEnablePivotScroll(boolean pivotScroll) {
        this.pivotScroll = pivotScroll;
    }

    public void setAdapter(IndicatorAdapter adapter) {
        // Rebuilds all tabs, so a second adapter replaces the first.
        tabs.removeAllViews();
        tabViews.clear();
        for (int i = 0; i < adapter.getTabCount(); i++) {
            ITabView tab = adapter.getTabView(getContext(), i, tabs);
            View view = tab.getView(getContext());
            final int index = i;
            view.setOnClickListener(v -> select(index, true));
            tabs.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            tabViews.add(tab);
        }
        scrollBar = adapter.getScrollBar(getContext());
        adapter.onAttachToIndicator(getContext(), this);
        // Always starts at tab 0, whatever page a bound pager shows.
        select(0, false);
    }

    public void bindViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Each call adds another listener to the pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // fromTab is false so the pager is not set again from its own callback.
                select(position, false);
            }
        });
        // Syncs the tabs to the page already showing when binding.
        select(viewPager.getCurrentItem(), false);
    }

    private void select(int index, boolean fromTab) {
        // Out-of-range indexes, such as any index while there are no tabs, are ignored.
        if (index < 0 || index >= tabViews.size()) {
            return;
        }
        selected = index;
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == index);
        }
        if (fromTab && viewPager != null) {
            // setCurrentItem fires onPageSelected, which runs select again with the same index and
            // fromTab false.
            viewPager.setCurrentItem(index);
        }
        View tab = tabs.getChildAt(index);
        if (pivotScroll && tab != null) {
            // Centres the tab. Example: tab left 400, tab width 100, view width 600 gives 400 -
            // 250 = 150, so the tab's centre at 450 lands at 300, the middle of the view.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // Redraws so dispatchDraw moves the bar to the new tab.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the bar lies over the tabs.
        super.dispatchDraw(canvas);
        View tab = tabs.getChildAt(selected);
        if (scrollBar != null && tab != null) {
            // The bar spans the selected tab's left and right edges; with no scroll bar from the
            // adapter nothing is drawn.
            scrollBar.draw(canvas, tab.getLeft(), tab.getRight(), getHeight());
        }
    }
}
