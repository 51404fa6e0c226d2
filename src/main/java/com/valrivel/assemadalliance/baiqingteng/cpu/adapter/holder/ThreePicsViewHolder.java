/*
 * Binds a three-image item: the base sets the title, then three urls load into image1 to image3 in
 * order.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.adapter.holder;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.valrivel.assemadalliance.baiqingteng.R;

import java.util.List;

/**
 * 三图资讯：优先用小图
 */
public class ThreePicsViewHolder extends AbstractViewHolder {
    public ThreePicsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initWidgetWithData(IBasicCPUData data, int position) {
        super.initWidgetWithData(data, position);
        // The small images are used only when there are at least three; otherwise the full-size
        // list is used as it is, and any view without a url keeps the placeholder.
        List<String> urls = data.getSmallImageUrls() != null && data.getSmallImageUrls().size() >= 3 ? data.getSmallImageUrls() : data.getImageUrls();
        showImages(urls, itemView.findViewById(R.id.midas_cpu_image1), itemView.findViewById(R.id.midas_cpu_image2), itemView.findViewById(R.id.midas_cpu_image3));
    }
}
