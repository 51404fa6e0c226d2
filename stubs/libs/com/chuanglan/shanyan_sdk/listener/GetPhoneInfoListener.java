/* Stand-in for the ShanYan SDK listener GetPhoneInfoListener (see OneKeyLoginManager). */
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void onResult(int code, String result);
}
