package com.xn.validator

/**
 * 校验器
 */

interface IValidator {
    /**
     * 开始执行验证
     */
    fun validate(callback: ValidateCallback)

    /**
     * 校验器
     */
    interface ValidateCallback {
        /**
         * 成功
         */
        fun onSuccess()

        /**
         * 失败
         */
        fun onFailure(code: Int, msg: String)
    }
}
