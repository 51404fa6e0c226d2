/*
 * Runs IValidator checks one after another in the order they were added and reports one overall
 * result. Each validator's success callback starts the next one, and the first failure is
 * forwarded and ends the chain.
 */
package com.xn.validator

/**
 * 校验器助手
 */

class ValidatorHelper private constructor() {

    companion object {
        /**
         * 新建一个校验器助手
         */
        fun create(): ValidatorHelper {
            return ValidatorHelper()
        }
    }

    private val validators = ArrayList<IValidator>()

    /**
     * 返回当前校验器助手实例，方便链式调用
     */
    fun add(validator: IValidator): ValidatorHelper {
        // contains compares with equals, so the same validator added twice runs only once.
        if (!validators.contains(validator)) {
            validators.add(validator)
        }
        return this
    }

    /**
     * 开始校验
     */
    fun verify(callback: VerifyCallback) {
        verify(callback, 0)
    }

    /**
     * 按照添加顺序依次校验
     */
    private fun verify(callback: VerifyCallback, index: Int) {
        // Going past the last index, or having no validators at all, means the whole chain passed.
        if (index > validators.size - 1) {
            callback.onSuccess()
            return
        }
        // The chain only moves on when the validator calls back, so a validator that calls neither
        // callback leaves verify without any result.
        validators[index].validate(object : IValidator.ValidateCallback {
            override fun onSuccess() {
                verify(callback, index + 1)
            }
            override fun onFailure(code: Int, msg: String) {
                callback.onFailure(code, msg)
            }
        })
    }

    /**
     * 验证结果回调
     */
    interface VerifyCallback {
        /**
         * 成功回调
         */
        fun onSuccess()
        /**
         * 失败回调
         */
        fun onFailure(code: Int, msg: String)
    }
}
