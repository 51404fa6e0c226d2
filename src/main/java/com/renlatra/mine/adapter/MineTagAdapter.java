/*
 * Backs a list of tag strings, one row per string, showing each in the tvTagName text view of the
 * mine_center_expert_tag row layout. Rows are recycled through a ViewHolder stored in each view's
 * tag.
 */
package com.renlatra.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlatra.mine.R;

import java.util.ArrayList;
import java.util.List;

public class MineTagAdapter extends BaseAdapter {

    private List<String> mTags = new ArrayList<>();

    /**
     * A null argument is ignored, so the previous tags stay. A non-null list is kept by reference,
     * not copied, so later changes the caller makes to it show up in getCount and getView.
     */
    public void setTags(List<String> tags) {
        if (tags != null) {
            mTags = tags;
        }
    }

    @Override
    public int getCount() {
        return mTags.size();
    }

    @Override
    public Object getItem(int position) {
        return mTags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder is attached by setTag. A recycled row reuses that
        // holder, which skips the findViewById call; the recycled view must have come from this
        // adapter for the cast to hold.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_center_expert_tag, parent, false);
            holder = new ViewHolder();
            holder.textTag = convertView.findViewById(R.id.tvTagName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textTag.setText(mTags.get(position));

        return convertView;
    }

    public class ViewHolder {

        public TextView textTag;
    }
}
