/* Stand-in for the ShanYan SDK listener ActionListener (see OneKeyLoginManager). */
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void onAction(int type, int code, String message);
}
