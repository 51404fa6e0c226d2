package com.xn.recyclerview.core.adapter;

import android.view.ViewGroup;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter whose rows bind themselves (BaseViewHolder.initData(position)); an optional header row
 * sits above them (setHeaderShow + onCreateHeaderHolder), and positions given to the rows count
 * without it.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int VIEW_TYPE_HEADER = Integer.MIN_VALUE + 0x111;

    private boolean headerShow;

    public abstract int getItemViewCount();

    public abstract BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType);

    /** The header row; null = none. */
    public BaseViewHolder onCreateHeaderHolder(ViewGroup parent) {
        return null;
    }

    /** The view type of a row (position without the header). */
    public int getItemViewTypeByPosition(int position) {
        return 0;
    }

    public void setHeaderShow(boolean headerShow) {
        this.headerShow = headerShow;
    }

    public boolean isHeaderShow() {
        return headerShow;
    }

    private int headerCount() {
        return headerShow ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getItemViewCount() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (headerShow && position == 0) return VIEW_TYPE_HEADER;
        return getItemViewTypeByPosition(position - headerCount());
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            BaseViewHolder header = onCreateHeaderHolder(parent);
            if (header != null) return header;
        }
        return onCreateBaseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (headerShow && position == 0) {
            holder.initData(0);
        } else {
            holder.initData(position - headerCount());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        holder.initData(headerShow && position == 0 ? 0 : position - headerCount(), payloads);
    }
}
