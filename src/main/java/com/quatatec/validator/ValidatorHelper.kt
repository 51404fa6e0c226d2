/*
 * Runs the added validators one after another, starting each only after the previous one succeeds.
 * The first failure ends the chain and goes to the caller, and an empty chain succeeds at once.
 */
package com.quatatec.validator

import java.util.ArrayList

/**
 * 提供校验集合的链式添加和统一校验
 */
class ValidatorHelper private constructor() {
    private val validators: ArrayList<IValidator> = ArrayList()

    interface VerifyCallback {
        fun onSuccess()
        fun onFailure(code: Int, msg: String)
    }

    companion object {
        fun create(): ValidatorHelper = ValidatorHelper()
    }

    fun add(validator: IValidator): ValidatorHelper {
        // An equal validator that was already added is skipped, so each one runs only once per
        // verify.
        if (!validators.contains(validator)) {
            validators.add(validator)
        }
        return this
    }

    fun verify(callback: VerifyCallback) {
        verify(callback, 0)
    }

    private fun verify(callback: VerifyCallback, index: Int) {
        // An index past the last validator means all of them passed. For example, with 2
        // validators, index 2 reports success.
        if (index > validators.size - 1) {
            callback.onSuccess()
            return
        }
        validators[index].validate(object : IValidator.ValidateCallback {
            override fun onSuccess() {
                // Recursing from the success callback keeps the checks in the order they were
                // added.
                verify(callback, index + 1)
            }

            override fun onFailure(code: Int, msg: String) {
                // The remaining validators are not run after a failure.
                callback.onFailure(code, msg)
            }
        })
    }
}
