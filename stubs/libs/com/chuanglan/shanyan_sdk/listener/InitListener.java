/* Stand-in for the ShanYan SDK listener InitListener (see OneKeyLoginManager). */
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void onResult(int code, String result);
}
