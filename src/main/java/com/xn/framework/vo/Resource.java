/*
 * Immutable status, data, code and message, built only through the static factories. The is*
 * methods compare status with the three constants.
 */
package com.xn.framework.vo;

/**
 * A value on its way to a screen: loading, success (with data) or fail (with code and message).
 */
public class Resource<T> {
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAIL = 2;

    private final int status;
    private final T data;
    private final int code;
    private final String msg;

    private Resource(int status, T data, int code, String msg) {
        this.status = status;
        this.data = data;
        this.code = code;
        this.msg = msg;
    }

    public static <T> Resource<T> success(T data) {
        // Success carries code 0 and an empty message.
        return new Resource<>(STATUS_SUCCESS, data, 0, "");
    }

    public static <T> Resource<T> fail(int code, String msg) {
        // A fail never holds data, and a null message becomes an empty string. Since every factory
        // sets a message, getMsg never returns null.
        return new Resource<>(STATUS_FAIL, null, code, msg == null ? "" : msg);
    }

    public static <T> Resource<T> loading() {
        return loading(null);
    }

    /** Loading, optionally with the data known so far. */
    public static <T> Resource<T> loading(T data) {
        // Data may be null here; only the status marks the value as loading.
        return new Resource<>(STATUS_LOADING, data, 0, "");
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccessful() {
        return status == STATUS_SUCCESS;
    }

    public boolean isFail() {
        return status == STATUS_FAIL;
    }

    public boolean isLoading() {
        return status == STATUS_LOADING;
    }
}
