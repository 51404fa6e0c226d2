/*
 * Global holder for three optional validators, for sending, images and calls, each set through its
 * inject method. Each stays null until injected, and passing null clears it.
 */
package io.rong.imkit.conversation.extension.component.inputpanel

import com.xn.validator.IValidator

object ValidatorUtils {

    var sendValidator: IValidator? = null
        private set

    var imageValidator: IValidator? = null
        private set

    var callValidator: IValidator? = null
        private set

    fun injectCallValidator(callValidator: IValidator?) {
        this.callValidator = callValidator
    }

    fun injectSendValidator(sendValidator: IValidator?) {
        this.sendValidator = sendValidator
    }

    fun injectImageValidator(imageValidator: IValidator?) {
        this.imageValidator = imageValidator
    }
}
