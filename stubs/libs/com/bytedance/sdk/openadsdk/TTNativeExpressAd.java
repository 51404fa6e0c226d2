/*
 * Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk), which no registry here serves: a plain stand-in for an
 * ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners. Only the members the app calls.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {
    private final Context context;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context) { this.context = context; }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener { void onAdDismiss(); }
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }
    public void setExpressInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    /** Renders the placeholder (360x200 dp) and reports it through onRenderSuccess. */
    public void render() {
        view = adstandin.PlaceholderAd.view(context, Color.rgb(0x1E, 0x6F, 0xD9),
                () -> { if (listener != null) listener.onAdShow(view, 2); },
                () -> { if (listener != null) listener.onAdClicked(view, 2); });
        // The stub reports success at a fixed size, whatever the slot asked for, and never calls
        // onRenderFail.
        adstandin.PlaceholderAd.post(() -> { if (listener != null) listener.onRenderSuccess(view, 360, 200); });
    }

    public void destroy() { listener = null; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void setCanInterruptVideoPlay(boolean can) { }
    public void setSlideIntervalTime(int ms) { }
    /**
     * This stub ignores the callback, so no dislike dialog ever appears.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { }
}
