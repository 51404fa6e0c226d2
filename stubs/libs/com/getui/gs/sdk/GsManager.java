/* Stand-in for Getui's GS analytics (com.getui.gs.sdk), which does not resolve here: init only, nothing is collected. */
package com.getui.gs.sdk;

import android.content.Context;

public class GsManager {
    private static final GsManager INSTANCE = new GsManager();

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
