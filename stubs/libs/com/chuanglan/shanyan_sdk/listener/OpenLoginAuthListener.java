/* Stand-in for the ShanYan SDK listener OpenLoginAuthListener (see OneKeyLoginManager). */
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void onResult(int code, String result);
}
