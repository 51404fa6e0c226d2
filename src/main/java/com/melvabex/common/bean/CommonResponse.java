/*
 * Generic envelope with getters and a success test; setData can replace the data.
 */
package com.melvabex.common.bean;

/**
 * The backend's envelope {"code": N, "status": N, "msg": "...", "data": ...} as the Rx APIs read
 * it; either code or status carries the business code and "0" is success.
 */
public class CommonResponse<T> {
    public static final String SUCCESS = "0";

    private String code;
    private String status;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        // status wins even when code is also present, so status "1" with code "0" is a failure.
        // The test is string equality, so "00" or a missing value is never success.
        String c = status != null ? status : code;
        return SUCCESS.equals(c);
    }
}
