/* Stand-in for the ShanYan SDK listener AuthenticationExecuteListener (see OneKeyLoginManager). */
package com.chuanglan.shanyan_sdk.listener;

public interface AuthenticationExecuteListener {
    void onResult(int code, String result);
}
