/*
 * Base for list screens: initView builds an adapter whose row count follows modules and binds it,
 * together with the refresh and load-more callbacks, to views found in the window; subclasses fill
 * modules and override onRefresh and onLoadMore.
 */
package com.renlatra.base.ui;

import android.view.ViewGroup;

import com.xn.framework.ui.BaseActivity;
import com.xn.recyclerview.core.OnLoadMoreListener;
import com.xn.recyclerview.core.OnRefreshListener;
import com.xn.recyclerview.core.SmartRefreshHelper;
import com.xn.recyclerview.core.adapter.BaseListAdapter;
import com.xn.recyclerview.core.adapter.BaseViewHolder;

import java.util.ArrayList;

/**
 * A BaseActivity whose content holds a SmartRefreshLayout (id mSmartRefreshLayout) around a
 * RecyclerView (id mRecyclerView). Rows come from modules through onCreateBaseViewHolder /
 * getItemViewTypeByPosition; pull and load-more reach onRefresh / onLoadMore.
 */
public abstract class BaseSmartRefreshLayoutListActivity<T> extends BaseActivity
        implements OnRefreshListener, OnLoadMoreListener, ListSupport.Rows {
    private final ArrayList<T> modules = new ArrayList<>();
    protected BaseListAdapter adapter;
    protected SmartRefreshHelper smartRefresh;

    @Override
    protected void initView() {
        adapter = ListSupport.adapter(this);
        // The ids are searched for in the whole decor view, so they must already be in the content
        // view when initView runs; the activity itself is the layout manager's context.
        smartRefresh = ListSupport.bind(getWindow().getDecorView(), this, adapter, this, this);
    }

    @Override
    public ArrayList<T> getModules() {
        return modules;
    }

    public SmartRefreshHelper getSmartRefresh() {
        return smartRefresh;
    }

    public BaseListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getItemViewTypeByPosition(int position) {
        return 0;
    }

    @Override
    public abstract BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType);

    @Override
    public BaseViewHolder onCreateHeaderHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
