/*
 * Generic async result: a value on success, or an int code with a message on failure.
 */
package com.common.upgrade.api;

public interface ICallback<T> {
    void onSuccess(T value);
    void onFailure(int error,String errorMessage);
}
