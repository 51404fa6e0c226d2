/*
 * Base class that gives every adapter built on BaseMultiItemQuickAdapter the same load-more footer
 * from construction.
 */
package com.melvabex.common.base;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melvabex.common.widget.CustomLoadMoreView;

import java.util.List;

/** Multi-type adapters of the app, all with the shared CustomLoadMoreView footer. */
public abstract class MyBaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, K> {
    public MyBaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
        // Set in the constructor, so subclasses get the footer without their own call; a subclass
        // that calls setLoadMoreView afterwards replaces it.
        setLoadMoreView(new CustomLoadMoreView());
    }
}
