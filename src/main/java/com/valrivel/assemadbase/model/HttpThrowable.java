/*
 * HTTP error record that adds the HTTP response code to BaseErrorModel and keeps the numeric error
 * code as its decimal string.
 */
package com.valrivel.assemadbase.model;

/**
 * http请求错误封装
 */
public class HttpThrowable extends BaseErrorModel {
    private int httpResponseCode;

    public HttpThrowable(String error_message, int httpResponseCode, int errorCode) {
        super(String.valueOf(errorCode), error_message);
        this.httpResponseCode = httpResponseCode;
        // Sets errorCode again after super, so it is the decimal string however the base
        // constructor stores its arguments.
        this.errorCode = String.valueOf(errorCode);
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    public void setHttpResponseCode(int httpResponseCode) {
        this.httpResponseCode = httpResponseCode;
    }

    /**
     * Accepts an int and stores it as a String, matching the constructor's format.
     */
    public void setErrorCode(int code) {
        this.errorCode = String.valueOf(code);
    }
}
