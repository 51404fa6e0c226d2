/*
 * Fragment whose view is a FrameLayout that gets filled with the view of one draw ad loaded
 * through KsAdSDK, using the feed id stored in its arguments. Loading runs when the view is
 * created and again on every push update. Each successful load replaces the container's contents,
 * while load errors leave the current content in place.
 */
package com.valrivel.assemadalliance.kuaishoucontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.valrivel.assemadbase.base.BaseDrawFeedFragment;
import com.valrivel.assemadbase.utils.AppUtils;

import java.util.List;

/**
 * 快手短视频流页面：按内容位 id（云控下发，未下发时不加载）拉取并展示快手 draw 流，push 触发时重新拉取
 */
public class DrawFeedFragment extends BaseDrawFeedFragment {
    private static final String KEY_FEED_ID = "feed_id";
    private FrameLayout container;

    public static DrawFeedFragment newInstance() {
        // Uses the content id from AppUtils; a value of 0 or less later makes load do nothing.
        return newInstance(AppUtils.getKsDrawFeedContentId());
    }

    public static DrawFeedFragment newInstance(long feedId) {
        DrawFeedFragment fragment = new DrawFeedFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_FEED_ID, feedId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        load();
        return container;
    }

    @Override
    public void updateContentByPush(String pushType) {
        load();
    }

    private void load() {
        // -1 marks a missing argument and is rejected below together with any other non-positive
        // id.
        long feedId = getArguments() != null ? getArguments().getLong(KEY_FEED_ID, -1) : -1;
        // container is null before onCreateView, so a push that arrives earlier does nothing.
        if (feedId <= 0 || container == null) {
            return;
        }
        KsAdSDK.getLoadManager().loadDrawAd(new KsScene.Builder(feedId).adNum(1).build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> ads) {
                // getContext() is null once the fragment is detached, so results arriving after
                // that are dropped.
                if (ads == null || ads.isEmpty() || getContext() == null) {
                    return;
                }
                container.removeAllViews();
                // -1, -1 is MATCH_PARENT for both width and height, so the ad view fills the
                // container.
                container.addView(ads.get(0).getDrawView(getContext()), new FrameLayout.LayoutParams(-1, -1));
            }
        });
    }
}
