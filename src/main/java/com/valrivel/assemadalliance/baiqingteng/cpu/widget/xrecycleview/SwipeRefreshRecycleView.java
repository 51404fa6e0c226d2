/*
 * Places an XRecyclerView with a linear layout manager inside a SwipeRefreshLayout and forwards
 * pull-to-refresh and scroll-triggered loading to one OnSwipeListener. Both triggers share the
 * isLoading flag, so only one refresh or load-more request can start at a time. Only onLoadFinish
 * clears that flag, so the caller must call it after either request completes or no further
 * callbacks fire.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.widget.xrecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshRecycleView extends LinearLayout {
    private SwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;
    private OnSwipeListener onSwipeListener;
    //上拉加载刷新和下拉刷新使用同一个加载完成回调，所以增加isLoading标识，防止同时刷新和下拉加载的情况
    private boolean isLoading = false;

    /**
     * Each method is called only when no earlier request is pending, and only if a listener is
     * set.
     */
    public interface OnSwipeListener {
        void onRefresh();
        void onLoadMore();
    }
    
    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }
    
    public SwipeRefreshRecycleView(Context context) {
        this(context, null);
    }
    
    public SwipeRefreshRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SwipeRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    
    private void initView(Context context) {
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // If a load-more is still pending, the pull is ignored and SwipeRefreshLayout's
                // own indicator stays visible until onLoadFinish or finishRefresh hides it.
                if (!isLoading && onSwipeListener != null) {
                    isLoading = true;
                    onSwipeListener.onRefresh();
                }
            }
        });
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(swipeRefreshLayout, layoutParams);
        
        recyclerView = new XRecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ViewGroup.LayoutParams recyclerViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The recycler is the swipe layout's child, so the pull gesture is detected on its scroll
        // position.
        swipeRefreshLayout.addView(recyclerView, recyclerViewParams);
        recyclerView.setOnLoadListener(new XRecyclerView.OnLoadListener() {
            @Override
            public void onLoad(XRecyclerView recyclerView) {
                if (!isLoading && onSwipeListener != null) {
                    isLoading = true;
                    onSwipeListener.onLoadMore();
                }
            }
        });
    }
    
    public XRecyclerView getRecyclerView() {
        return recyclerView;
    }
    
    /**
     * Hides the indicator at once and resets the recycler, but leaves isLoading set, so
     * onLoadFinish is still needed before the next callback.
     */
    public void finishRefresh(){
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setAutoLoadEnabled(true);
        recyclerView.onLoadSuccess(true);
    }
    
    public void setRefreshing(final boolean refreshing) {
        if (swipeRefreshLayout != null) {
            // Posting defers the change to the view's message queue, so it also takes effect when
            // called before the layout is ready.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(refreshing);
                }
            });
        }
    }
    
    public boolean isRefreshing() {
        if (swipeRefreshLayout != null) {
            return swipeRefreshLayout.isRefreshing();
        }
        return false;
    }
    
    public void onLoadFinish() {
        // The flag is cleared first, so the next pull or load can fire even before the posted hide
        // runs.
        isLoading = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
        if (recyclerView != null) {
            // Applies the same recycler reset as finishRefresh.
            recyclerView.setAutoLoadEnabled(true);
            recyclerView.onLoadSuccess(true);
        }
    }
}
