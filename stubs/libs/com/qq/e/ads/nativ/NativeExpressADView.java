/*
 * Stand-in for Tencent GDT/YLH (com.qq.e), which no registry here serves: a plain stand-in for an ad service.
 * Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it call the
 * caller's listeners. Only the members the app calls.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.PlaceholderBidding;

/** A rendered template ad: the placeholder inside a FrameLayout. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final PlaceholderBidding bidding = new PlaceholderBidding() { };

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void render() {
        removeAllViews();
        addView(adstandin.PlaceholderAd.view(getContext(), Color.rgb(0x12, 0xA1, 0x50),
                () -> listener.onADExposure(this), () -> listener.onADClicked(this)));
        adstandin.PlaceholderAd.post(() -> listener.onRenderSuccess(this));
    }

    public void destroy() { removeAllViews(); }
    public PlaceholderBidding getBoundData() { return bidding; }
    public int getECPM() { return bidding.getECPM(); }
    /**
     * Win and loss notices are ignored here, whereas the real view reports bidding results to the
     * ad service.
     */
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String winner) { }
}
