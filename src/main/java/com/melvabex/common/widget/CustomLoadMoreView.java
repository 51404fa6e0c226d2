package com.melvabex.common.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.melvabex.common.R;

/** The app's paging footer (layout view_load_more): loading, failed (tap to retry), end. */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end;
    }
}
