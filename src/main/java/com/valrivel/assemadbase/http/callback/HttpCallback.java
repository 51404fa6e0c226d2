package com.valrivel.assemadbase.http.callback;

/**
 * 聚合SDK接口回调；T 为响应 data 的类型，由匿名子类的泛型参数给出
 */
public abstract class HttpCallback<T> {
    /**
     * @param code    接口返回码
     * @param message 接口返回信息
     * @param result  data 解析结果，可能为 null
     */
    public abstract void onSuccess(int code, String message, T result);

    /**
     * @param httpResponseCode HTTP 状态码（网络失败为 0）
     * @param errorCode        接口错误码（HTTP 失败为 -1）
     */
    public abstract void onFailure(int httpResponseCode, int errorCode, String message);
}
