/* Stand-in for Tencent QQ Connect's error (see Tencent). */
package com.tencent.tauth;

public class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int code, String message, String detail) { errorCode = code; errorMessage = message; errorDetail = detail; }

    @Override
    public String toString() { return "code: " + errorCode + ", msg: " + errorMessage; }
}
