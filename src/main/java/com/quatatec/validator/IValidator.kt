/*
 * Contract for a check that reports its outcome through a callback.
 */
package com.quatatec.validator

/**
 * 通用校验器
 */
interface IValidator {
    interface ValidateCallback {
        fun onSuccess()
        fun onFailure(code: Int, msg: String)
    }

    fun validate(callback: ValidateCallback)
}
