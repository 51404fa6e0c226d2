/*
 * RecyclerView that puts click and long-click handlers on every child as it attaches and turns
 * each view into its adapter position for one shared listener. It also fires a load request when a
 * downward scroll reaches the bottom. A loading flag blocks further requests until onLoadSuccess
 * clears it and records whether more data remains. Once hasMore is false, no further loads fire.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.widget.xrecycleview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 带条目点击与滑到底部自动加载的 RecyclerView；加载完成后调用 onLoadSuccess
 */
public class XRecyclerView extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }

    public interface OnLoadListener {
        void onLoad(XRecyclerView recyclerView);
    }

    private OnItemClickListener onItemClickListener;
    private OnLoadListener onLoadListener;
    private boolean autoLoadEnabled = true;
    /**
     * Set before onLoad is called and cleared only by onLoadSuccess; if that is never called,
     * auto-load stays blocked.
     */
    private boolean loading;
    private boolean hasMore = true;

    public XRecyclerView(Context context) {
        super(context);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
                child.setOnClickListener(v -> {
                    // NO_POSITION comes back for a child whose adapter position is unknown, and
                    // such clicks are dropped.
                    int position = getChildAdapterPosition(v);
                    if (onItemClickListener != null && position != NO_POSITION) {
                        onItemClickListener.onItemClick(v, position);
                    }
                });
                child.setOnLongClickListener(v -> {
                    int position = getChildAdapterPosition(v);
                    // Returns false when there is no listener or no position, so the long press is
                    // not consumed.
                    return onItemClickListener != null && position != NO_POSITION && onItemClickListener.onItemLongClick(v, position);
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only a downward scroll (dy > 0) that leaves no room to scroll further down
                // triggers a load, and only when every flag allows it.
                if (dy > 0 && autoLoadEnabled && hasMore && !loading && onLoadListener != null && !rv.canScrollVertically(1)) {
                    loading = true;
                    onLoadListener.onLoad(XRecyclerView.this);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    public void setAutoLoadEnabled(boolean enabled) {
        autoLoadEnabled = enabled;
    }

    public void onLoadSuccess(boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;
    }
}
