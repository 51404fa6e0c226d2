/* Stand-in for the ShanYan SDK's click callback of a custom view on its auth page (see OneKeyLoginManager). */
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
