/*
 * Integer result codes: 0 for success, -1 for a generic error, and larger values for system,
 * parameter, missing-parameter, header, request and token-validation failures.
 */
package com.common.upgrade.bean;

public class ErrorCode {

    /** 返回码：调用成功 */
    public static final int SUCCESS = 0;

    /**
     * Generic failure for cases without a more specific code.
     */
    public static final int ERROR = -1;

    /** 系统错误*/
    public static final int ERROR_SYSTEM = 1000;

    /**
     * 请求参数错误
     */
    public static final int ERROR_PARAMETER = 10001;

    /**
     * UUID不能为空
     */
    public static final int ERROR_UUID_NO_EMPTY = 10002;

    /**
     * 代理商处于冻结
     */
    public static final int ERROR_AGENCY_STATE_NO = 10004;


    /**
     * 缺失的参数
     */
    public static final int ERROR_PARAMETER_REQUIRED = 10005;


    /**
     * 请求头头部参数错误
     */
    public static final int ERROR_HEADER_PARAMETER = 10013;



    /** 请求异常 */
    public static final int ERROR_ABNORMAL = 50000;

    /**
     * 验证token失败
     */
    public static final int ERROR_TOKEN_VALIDATE_FAILE=11111;

}
