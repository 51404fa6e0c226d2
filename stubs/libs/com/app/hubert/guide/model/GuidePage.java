// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), written from this app's calls.
package com.app.hubert.guide.model;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/** One step of a guide: highlights, the layout shown over the mask, and whether any tap dismisses it. */
public class GuidePage {
    private final List<HighLight> mHighLights = new ArrayList<>();
    private int mLayoutRes;
    private boolean mEverywhereCancelable = true;
    private OnLayoutInflatedListener mOnLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** @param round corner radius in px; @param padding px around the view; @param relativeGuide unused */
    public GuidePage addHighLight(android.view.View view, HighLight.Shape shape, int round, int padding,
                                  RelativeGuide relativeGuide) {
        if (view == null) throw new IllegalArgumentException("the highlight view is null");
        mHighLights.add(new HighLight(view, shape, round, padding));
        return this;
    }

    public GuidePage setLayoutRes(int resId) {
        mLayoutRes = resId;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        mEverywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        mOnLayoutInflatedListener = listener;
        return this;
    }

    public List<HighLight> getHighLights() {
        return mHighLights;
    }

    public int getLayoutRes() {
        return mLayoutRes;
    }

    public boolean isEverywhereCancelable() {
        return mEverywhereCancelable;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return mOnLayoutInflatedListener;
    }
}
