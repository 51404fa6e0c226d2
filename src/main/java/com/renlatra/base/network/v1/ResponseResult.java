/*
 * Result wrapper that Gson fills through the no-argument constructor and that fail builds from an
 * exception, so callers check isSuccessful or getCode either way; failures built by fail always
 * carry null data.
 */
package com.renlatra.base.network.v1;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * The backend's answer {"code": N, "msg": "...", "data": ...}: code 0 (Code.SUCCESS) is success.
 * fail(e) turns a call that did not get an answer into one.
 */
public class ResponseResult<T> {
    private int code;
    private String msg;
    private T data;

    public ResponseResult() {
    }

    public ResponseResult(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /** Network trouble → NETWORK_ERROR, an HTTP error status → SERVER_ERROR, anything else → UNKONW_ERROR. */
    public static <T> ResponseResult<T> fail(Throwable e) {
        if (e instanceof HttpException) {
            return new ResponseResult<>(Code.SERVER_ERROR, "服务器异常，请稍后重试(" + ((HttpException) e).code() + ")", null);
        }
        // Parse errors share UNKONW_ERROR with unrecognised exceptions but get their own message.
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ResponseResult<>(Code.UNKONW_ERROR, "数据解析错误，请稍后重试", null);
        }
        // Timeouts and lost connections are IOException subclasses; for example, a
        // SocketTimeoutException lands here as NETWORK_ERROR.
        if (e instanceof IOException) {
            return new ResponseResult<>(Code.NETWORK_ERROR, "网络异常，请检查网络连接", null);
        }
        return new ResponseResult<>(Code.UNKONW_ERROR, "未知错误，请稍后重试", null);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        // Never returns null, so callers can show or compare the message directly.
        return msg == null ? "" : msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccessful() {
        // Success depends on code alone; data may still be null.
        return code == Code.SUCCESS;
    }

    public boolean isFail() {
        return !isSuccessful();
    }
}
