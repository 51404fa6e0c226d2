/*
 * Builds a horizontal prompt row with a logo, the app name, an action button and a close mark.
 * setData then binds text, image and clicks to an IViewListener. The constructor only lays out the
 * four children, so nothing reacts to taps until setData has run.
 */
package com.valrivel.assemadalliance.youlianghui.appinstall;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 待安装应用提示条：图标、应用名、安装按钮（已安装时为"打开"且不再触发安装）、关闭
 */
public class AppInstallView extends LinearLayout {
    private final ImageView logo;
    private final TextView name;
    private final Button action;
    private final TextView close;

    public AppInstallView(Activity activity) {
        super(activity);
        setGravity(Gravity.CENTER_VERTICAL);
        // The logo is 40 dp converted to pixels and truncated, so at density 2.75 it is 110 px
        // square.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        logo = new ImageView(activity);
        name = new TextView(activity);
        action = new Button(activity);
        close = new TextView(activity);
        close.setText("×");
        addView(logo, new LayoutParams(size, size));
        // Zero width with weight 1 lets the name take whatever width the logo, button and close
        // mark leave.
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(action);
        addView(close);
    }

    void setData(String appName, String logoUrl, IViewListener listener) {
        name.setText(appName);
        Glide.with(logo).load(logoUrl).into(logo);
        // The label is chosen once, here. The click handler asks isInstall again, so a state
        // change after binding blocks install even while the label still says install.
        action.setText(listener.isInstall() ? "打开" : "安装");
        action.setOnClickListener(v -> {
            if (!listener.isInstall()) {
                listener.install();
            }
        });
        close.setOnClickListener(v -> listener.onClose());
    }
}
