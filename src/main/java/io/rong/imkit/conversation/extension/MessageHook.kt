/*
 * Holds one injectable IHook that turns a string into a MessageContent. hook returns null until a
 * hook is injected, and inject replaces any earlier one.
 */
package io.rong.imkit.conversation.extension

import io.rong.imlib.model.MessageContent

object MessageHook {

    interface IHook {
        fun hook(content: String): MessageContent?
    }

    private var hook: IHook? = null

    fun hook(content: String): MessageContent? {
        if (hook == null) {
            return null
        }
        return hook?.hook(content)
    }

    fun inject(hook: IHook) {
        this.hook = hook
    }

}
