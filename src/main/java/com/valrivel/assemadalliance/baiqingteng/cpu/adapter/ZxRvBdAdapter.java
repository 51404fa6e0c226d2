/*
 * A RecyclerView adapter that lists content-feed items (IBasicCPUData) and picks one of three
 * holder layouts for each item from its type and image counts. Callers replace the list with
 * refreshData, append with loadMoreData, or drop one row with removeBaiDuAdItem, and each call
 * sends the matching change notification. Every bind fills the holder, applies the shared
 * background and text size, and reports an impression for the item's view.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.valrivel.assemadalliance.baiqingteng.R;
import com.valrivel.assemadalliance.baiqingteng.cpu.adapter.holder.AbstractViewHolder;
import com.valrivel.assemadalliance.baiqingteng.cpu.adapter.holder.OnePicViewHolder;
import com.valrivel.assemadalliance.baiqingteng.cpu.adapter.holder.ThreePicsViewHolder;
import com.valrivel.assemadalliance.baiqingteng.cpu.adapter.holder.VideoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ZxRvBdAdapter extends RecyclerView.Adapter<AbstractViewHolder> {

    public static final int THREE_PIC_LAYOUT = 0;
    public static final int VIDEO_LAYOUT = 1;
    public static final int ONE_PIC_LAYOUT = 2;
    /**
     * Together with textSize, this is handed to every holder on each bind, with -1 and 18 as the
     * starting values.
     */
    private int bg = -1;
    private int textSize = 18;
    private List<IBasicCPUData> nrAdList;
    LayoutInflater inflater;
    AQuery aq;

    public ZxRvBdAdapter(Context c) {
        nrAdList = new ArrayList<>();
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        aq = new AQuery(c);
    }

    /**
     * A null or empty list is ignored, so the current items stay on screen.
     */
    public void refreshData(List<IBasicCPUData> list) {
        try {
            if(list != null && list.size()> 0){
                nrAdList.clear();
                nrAdList.addAll(list);
                notifyDataSetChanged();
            }
        }catch (Exception e){

        }

    }

    /**
     * Only the new range is announced; for example, 10 items plus 5 gives
     * notifyItemRangeInserted(10, 5).
     */
    public void loadMoreData(List<IBasicCPUData> list) {
        try {
            if(list != null && list.size()> 0){
                int curSize = nrAdList.size();
                nrAdList.addAll(list);
                if (nrAdList.size() > curSize) {
                    notifyItemRangeInserted(curSize, nrAdList.size() - curSize);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removing position 3 from 8 items notifies removal at 3 and a change for positions 3 to 6, so
     * later rows rebind with their new positions; out-of-range positions are ignored.
     */
    public void removeBaiDuAdItem(int position) {
        try {
            if (nrAdList!= null && nrAdList.size() > 0) {
                if (nrAdList.size()  > position) {
                    nrAdList.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, nrAdList.size() - position);
                }
            }
        } catch (Exception e) {
        }
    }

    public IBasicCPUData getItem(int position) {
        // The list is created in the constructor, so an index out of range throws rather than
        // returning null.
        return nrAdList != null ? nrAdList.get(position) : null;
    }

    /**
     * 重写这个方法，达到不同的位置，呈现不同的加载UI
     */
    @Override
    public int getItemViewType(int position) {
        // -1 is returned for an empty list, and also for a non-video item with neither list
        // holding 1 or at least 3 URLs; onCreateViewHolder maps -1 to the one-picture layout.
        int layoutStyle = -1;
        if (nrAdList.size() > 0) {
            IBasicCPUData data = nrAdList.get(position);
            String type = data.getType();
            List<String> urlList = data.getImageUrls();
            List<String> smallUrlList = data.getSmallImageUrls();

            if (type.equals("video")) {
                layoutStyle = VIDEO_LAYOUT;
            } else if ((smallUrlList != null && smallUrlList.size() >= 3) ||
                    ((urlList != null && urlList.size() >= 3))) {
                layoutStyle = THREE_PIC_LAYOUT;
            } else if ((smallUrlList != null && smallUrlList.size() == 1) ||
                    ((urlList != null && urlList.size() == 1))) {
                layoutStyle = ONE_PIC_LAYOUT;
            }
        }
        return layoutStyle;
    }

    @Override
    public int getItemCount() {
        return nrAdList.size();
    }

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        AbstractViewHolder viewHolder = null;
        switch (viewType) {
            case THREE_PIC_LAYOUT:
                View view = inflater.inflate(R.layout.midas_cpu_item_threepics, parent, false);
                viewHolder = new ThreePicsViewHolder(view);
                break;
            case VIDEO_LAYOUT:
                View videoView = inflater.inflate(R.layout.midas_cpu_item_video2, parent, false);
                viewHolder = new VideoViewHolder(videoView);
                break;
            case ONE_PIC_LAYOUT:
            // Unknown types, including -1, fall through to the one-picture layout, so a holder is
            // always created.
            default:
                View oneView = inflater.inflate(R.layout.midas_cpu_item_onepic, parent, false);
                viewHolder = new OnePicViewHolder(oneView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AbstractViewHolder holder, int position) {
        IBasicCPUData data = nrAdList.get(position);
        holder.initWidgetWithData(data, position);
        holder.setAttribute(bg, textSize);
        // An impression is reported on every bind, so a row rebound after scrolling reports again.
        data.onImpression(holder.cpuItemView);

    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so an id follows the row's position rather than its data.
        return position;
    }
}
