/*
 * Both setUnionRootView and setAdCallbackListener must be called before bindView, because bindView
 * reads them while building. bindView creates the whole card in code: a header row with the title
 * and a text "×" close button, an image sized by the material's aspect ratio, then description and
 * button text, each with the uikit ids from R. The card goes inside unionRootView when one is set,
 * or straight into this view, and the listener then gets the outer container plus the card as its
 * single clickable view.
 */
package com.valrivel.assemad.uikit.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrivel.assemad.uikit.R;
import com.valrivel.assemadbase.impl.AdCallbackListener;
import com.valrivel.assemadbase.model.AdInfoModel;

import java.util.Collections;

/**
 * 信息流融合渲染控件（ActionUtils.bindNativeView 按类名加载）：标题、素材图、描述、按钮与关闭；
 * 有联盟根布局时卡片放在其中；绑定后把容器与点击区域交给广告对象（onClickView），关闭经 onCloseAd
 */
public class AdNativeView extends FrameLayout {
    private ViewGroup unionRootView;
    private AdCallbackListener adCallbackListener;

    public AdNativeView(Context context) {
        super(context);
    }

    public void setUnionRootView(ViewGroup unionRootView) {
        this.unionRootView = unionRootView;
    }

    public void setAdCallbackListener(AdCallbackListener listener) {
        this.adCallbackListener = listener;
    }

    public void bindView(AdInfoModel adInfoModel) {
        Context context = getContext();
        // 8 dp in pixels; at density 3 that is 24 px on every side.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setId(R.id.uikit_layout_ad_container);
        card.setPadding(pad, pad, pad, pad);
        card.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = text(context, R.id.uikit_tv_ad_title, adInfoModel.title, 16, Color.BLACK);
        // Width 0 with weight 1 (-2 is wrap content) lets the title take the remaining width while
        // the close text keeps its own.
        top.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        TextView close = text(context, R.id.uikit_ad_iv_close, "×", 18, Color.GRAY);
        // The listener is read at tap time, so a null listener makes the close text do nothing.
        close.setOnClickListener(v -> {
            if (adCallbackListener != null) {
                adCallbackListener.onCloseAd();
            }
        });
        top.addView(close);
        card.addView(top);

        ImageView image = new ImageView(context);
        image.setId(R.id.uikit_iv_ad_big_image);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder is a background, so it stays behind the image and is all that shows when
        // the url is empty.
        image.setBackgroundResource(R.drawable.midas_image_placeholder);
        if (!TextUtils.isEmpty(adInfoModel.imageUrl)) {
            Glide.with(image).load(adInfoModel.imageUrl).into(image);
        }
        // Width and height fall back to 16 and 9 independently when not positive. Example: a 1080
        // px wide screen and a 1280 by 720 material give 1080 * 720 / 1280 = 607 px, by integer
        // division.
        int w = adInfoModel.materialWidth > 0 ? adInfoModel.materialWidth : 16;
        int h = adInfoModel.materialHeight > 0 ? adInfoModel.materialHeight : 9;
        // The height is computed from the screen width, not from this view's width.
        card.addView(image, new LinearLayout.LayoutParams(-1, getResources().getDisplayMetrics().widthPixels * h / w));
        card.addView(text(context, R.id.uikit_tv_ad_desc, adInfoModel.description, 13, Color.DKGRAY));
        // The button text colour is fixed here and does not come from the model.
        card.addView(text(context, R.id.uikit_tv_ad_operate_action, adInfoModel.buttonText, 14, Color.parseColor("#3E7BFA")));

        ViewGroup container = this;
        if (unionRootView != null) {
            // A view that still has a parent cannot be added again, so unionRootView is detached
            // from any old parent first.
            if (unionRootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) unionRootView.getParent()).removeView(unionRootView);
            }
            unionRootView.addView(card);
            addView(unionRootView);
            container = unionRootView;
        } else {
            addView(card);
        }
        if (adCallbackListener != null) {
            // The first argument is always null here. With no listener, the container and card are
            // never registered for clicks.
            adCallbackListener.onClickView(null, container, Collections.<View>singletonList(card));
        }
    }

    /**
     * setTextSize(float) reads the size as sp.
     */
    private static TextView text(Context context, int id, String text, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        return tv;
    }
}
