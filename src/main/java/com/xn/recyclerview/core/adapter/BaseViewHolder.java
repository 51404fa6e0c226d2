package com.xn.recyclerview.core.adapter;

import android.view.View;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A row that fills itself for a position of the list it belongs to. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void initData(int position);

    /** Binds with the adapter's payloads (partial updates); by default a full bind. */
    public void initData(int position, List<Object> payloads) {
        initData(position);
    }
}
