/*
 * List base for fragments: getCreateView supplies the layout, initView builds an adapter that
 * reads modules and binds it with the refresh and load-more callbacks, and setFooterLabelText lets
 * subclasses relabel the load-more footer while keeping taps routed to onFooterClick.
 */
package com.renlatra.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlatra.base.R;
import com.xn.framework.ui.BaseFragment;
import com.xn.recyclerview.core.OnLoadMoreListener;
import com.xn.recyclerview.core.OnRefreshListener;
import com.xn.recyclerview.core.SmartRefreshHelper;
import com.xn.recyclerview.core.adapter.BaseListAdapter;
import com.xn.recyclerview.core.adapter.BaseViewHolder;

import java.util.ArrayList;

/**
 * A BaseFragment whose view holds a SmartRefreshLayout (id mSmartRefreshLayout) around a
 * RecyclerView (id mRecyclerView); by default the view is layout base_smart_refresh_list alone.
 * Rows come from modules through onCreateBaseViewHolder / getItemViewTypeByPosition.
 */
public abstract class BaseSmartRefreshLayoutListFragment<T> extends BaseFragment
        implements OnRefreshListener, OnLoadMoreListener, ListSupport.Rows {
    private final ArrayList<T> modules = new ArrayList<>();
    protected BaseListAdapter adapter;
    protected SmartRefreshHelper smartRefresh;

    @Override
    protected View getCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host attaches the returned view itself; a
        // subclass that overrides this with another layout must keep both ids.
        return inflater.inflate(R.layout.base_smart_refresh_list, container, false);
    }

    @Override
    protected void initView(View view) {
        adapter = ListSupport.adapter(this);
        smartRefresh = ListSupport.bind(view, requireContext(), adapter, this, this);
        // Footer taps reach onFooterClick only if a footer already exists at this point; otherwise
        // nothing is set.
        ListSupport.setFooterClick(smartRefresh, v -> onFooterClick());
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

    /** Footer label by index: 0 pull up, 1 loading, 2 failed, 3 no more data. */
    public void setFooterLabelText(int index, String text) {
        // setFooterLabel may swap in a new LabeledFooter whose view has no click listener, so the
        // listener is set again right after. Call this only after initView, once smartRefresh
        // exists.
        ListSupport.setFooterLabel(smartRefresh, index, text);
        ListSupport.setFooterClick(smartRefresh, v -> onFooterClick());
    }

    /** A tap on the load-more footer. */
    public void onFooterClick() {
    }

    @Override
    public int getItemViewTypeByPosition(int position) {
        // One view type by default; a subclass with mixed rows overrides this and switches on the
        // type in onCreateBaseViewHolder.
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
