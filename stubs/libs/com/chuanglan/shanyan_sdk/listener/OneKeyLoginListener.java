/* Stand-in for the ShanYan SDK listener OneKeyLoginListener (see OneKeyLoginManager). */
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void onResult(int code, String result);
}
