/*
 * The base holder binds the title, and subclasses call super first and then load their images
 * through showImages. setAttribute restyles the row's background and title size, and cpuItemView
 * keeps the whole row view for exposure reporting.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.adapter.holder;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.valrivel.assemadalliance.baiqingteng.R;

import java.util.List;

/**
 * 资讯条目：标题 + 图片；cpuItemView 为上报曝光的条目 View
 */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    public final View cpuItemView;
    private final TextView title;

    protected AbstractViewHolder(View itemView) {
        super(itemView);
        // Always the same view as itemView.
        cpuItemView = itemView;
        title = itemView.findViewById(R.id.midas_cpu_title);
    }

    public void initWidgetWithData(IBasicCPUData data, int position) {
        title.setText(data.getTitle());
    }

    //bg 为 -1 时保留布局背景
    public void setAttribute(int bg, int textSize) {
        if (bg != -1) {
            cpuItemView.setBackgroundColor(bg);
        }
        // The size is in dp, so it does not follow the system font scale the way sp would.
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    /**
     * Urls pair with views by index; extra urls are ignored, and a view past the end of the list,
     * or with a null list, loads null and shows the placeholder, which also replaces a recycled
     * row's old image.
     */
    protected static void showImages(List<String> urls, ImageView... views) {
        for (int i = 0; i < views.length; i++) {
            String url = urls != null && urls.size() > i ? urls.get(i) : null;
            Glide.with(views[i]).load(url).placeholder(R.drawable.midas_image_placeholder).into(views[i]);
        }
    }
}
