/*
 * Holds the request parameters every loader shares: the context, the placement pid, how many ads
 * to ask for and a listener typed to the subclass's load callbacks. Subclasses supply
 * createDelegate, which builds a loader for given ad info, and addDataToView, which renders it
 * into a view.
 */
package com.ralsarix.advert.core.loader;

import android.content.Context;

import com.ralsarix.advert.core.config.IBaseView;
import com.ralsarix.advert.core.loader.inter.IAdLoadListener;
import com.ralsarix.advert.info.BSAdInfo;

/**
 * 广告加载器基类：广告位 pid、请求条数与监听；子类按服务端广告信息创建加载代理或直接渲染
 */
public abstract class AdLoader<L extends IAdLoadListener> {
    protected final Context context;
    protected final String pid;
    protected final int adCount;
    /**
     * Typed by L, so each subclass gets its own listener kind without a cast.
     */
    protected final L adListener;

    protected AdLoader(Context context, String pid, int adCount, L adListener) {
        this.context = context;
        this.pid = pid;
        this.adCount = adCount;
        this.adListener = adListener;
    }

    protected abstract IMidesLoader createDelegate(Context context, BSAdInfo adInfo, IExposureListener listener);

    protected abstract void addDataToView(Context context, BSAdInfo adInfo, IBaseView curView, IAdLoadListener adLoadListener, IExposureListener listener);
}
