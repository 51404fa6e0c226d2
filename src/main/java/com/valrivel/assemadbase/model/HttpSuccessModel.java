/*
 * Wraps a successful HTTP result: the response code, the parsed result of type T, an ad timeout
 * and a timestamp, all settable after construction.
 */
package com.valrivel.assemadbase.model;

/**
 * http成功封装
 */
public class HttpSuccessModel<T> {

    private int httpResponseCode;
    private T result;
    private int ad_timeout = 0;

    private long ts;

    public HttpSuccessModel(int httpResponseCode, T result) {
        this.httpResponseCode = httpResponseCode;
        this.result = result;
    }

    /**
     * Timeout-only form: the response code stays 0, the result null and ts 0 until set.
     */
    public HttpSuccessModel(int ad_timeout) {
        this.ad_timeout = ad_timeout;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    public void setHttpResponseCode(int httpResponseCode) {
        this.httpResponseCode = httpResponseCode;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public int getAdTimeout() {
        return ad_timeout;
    }

    public void setAdTimeout(int ad_timeout) {
        this.ad_timeout = ad_timeout;
    }
}
