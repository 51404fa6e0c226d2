/*
 * A row holder that binds itself: BaseListAdapter calls initData with the row index, header
 * already subtracted, and the payload overload falls back to the plain bind unless a subclass
 * overrides it.
 */
package com.xn.recyclerview.core.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A row that fills itself for a position of the list it belongs to. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void initData(int position);

    /** The bind with the adapter's partial-update payloads (QuestionListHolder binds here); by default the plain one. */
    public void initData(int position, @NonNull List<Object> payloads) {
        initData(position);
    }
}
