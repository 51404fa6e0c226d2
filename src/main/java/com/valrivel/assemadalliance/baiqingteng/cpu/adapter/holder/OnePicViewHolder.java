/*
 * Binds a single-image item: the base sets the title, then the first entry of getImageUrls loads
 * into midas_cpu_image1.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.adapter.holder;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.valrivel.assemadalliance.baiqingteng.R;

/**
 * 单图资讯
 */
public class OnePicViewHolder extends AbstractViewHolder {
    public OnePicViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initWidgetWithData(IBasicCPUData data, int position) {
        super.initWidgetWithData(data, position);
        // A null or empty url list leaves the placeholder.
        showImages(data.getImageUrls(), itemView.findViewById(R.id.midas_cpu_image1));
    }
}
