/*
 * Binds a video item like the single-image holder: the title from the base, then the first entry
 * of getImageUrls as the cover.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.adapter.holder;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.valrivel.assemadalliance.baiqingteng.R;

/**
 * 视频资讯：显示封面，点击由百青藤打开播放页
 */
public class VideoViewHolder extends AbstractViewHolder {
    public VideoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initWidgetWithData(IBasicCPUData data, int position) {
        super.initWidgetWithData(data, position);
        // The cover comes from getImageUrls; an empty list leaves the placeholder.
        showImages(data.getImageUrls(), itemView.findViewById(R.id.midas_cpu_image1));
    }
}
