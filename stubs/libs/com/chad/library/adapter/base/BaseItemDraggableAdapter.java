// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the drag/swipe base; the app uses it as a plain adapter
// (no drag or swipe is switched on anywhere).
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseItemDraggableAdapter(List<T> data) {
        super(data);
    }

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
