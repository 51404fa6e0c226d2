/* Stand-in for Tencent QQ Connect's result listener (see Tencent). */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);
    void onError(UiError error);
    void onCancel();
    void onWarning(int code);
}
