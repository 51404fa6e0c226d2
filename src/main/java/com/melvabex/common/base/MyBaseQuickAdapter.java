/*
 * Base list adapter that extends BaseQuickAdapter and installs a CustomLoadMoreView as the
 * load-more footer in its constructor, so each subclass starts with that view.
 */
package com.melvabex.common.base;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvabex.common.widget.CustomLoadMoreView;

import java.util.List;

public abstract class MyBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public MyBaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        setLoadMoreView(new CustomLoadMoreView());
    }
}
