// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), written from this app's calls.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/** Called with the page's inflated layout, before it is shown. */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
