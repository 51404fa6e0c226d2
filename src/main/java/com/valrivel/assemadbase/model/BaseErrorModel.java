/*
 * Throwable carrying a string code. The message goes both to the Throwable and to errorMsg, so
 * getMessage and getErrorMsg match.
 */
package com.valrivel.assemadbase.model;

/**
 * 带错误码的异常，在请求链路中以 onError 传递
 */
public class BaseErrorModel extends Throwable {
    protected String errorCode;
    protected String errorMsg;

    public BaseErrorModel(String errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
