package adstandin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Shared by the plain ad-service stand-ins under stubs/libs (Pangle/CSJ, GDT/YLH, Kuaishou, Baidu, MiMo):
 * the placeholder creative every load request is filled with — a solid coloured block with the word "Ad" —
 * and the main-thread hand-off the real SDKs use for their callbacks. No network, no real ads.
 */
public final class PlaceholderAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private PlaceholderAd() { }

    /** Runs a callback on the main thread after the current work, as an SDK delivers its results. */
    public static void post(Runnable r) { MAIN.post(r); }
    public static void postDelayed(Runnable r, long ms) { MAIN.postDelayed(r, ms); }

    /**
     * The ad's view. onShow runs once, when the view is (or next gets) attached to a window (= shown); onClick on
     * each click. Either may be null.
     */
    public static View view(Context context, int color, Runnable onShow, Runnable onClick) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setTextColor(Color.WHITE);
        v.setTextSize(20);
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(color);
        v.setMinimumHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        whenShown(v, onShow);
        onClick(v, onClick);
        return v;
    }

    public static void whenShown(View v, Runnable onShow) {
        if (onShow == null) { return; }
        if (v.isAttachedToWindow()) {
            post(onShow);
            return;
        }
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View view) { }
        });
    }

    public static void onClick(View v, Runnable onClick) {
        if (onClick != null) { v.setOnClickListener(x -> onClick.run()); }
    }
}
