/*
 * Built by NRouter with a context and a parsed link, then handler() runs once.
 */
package com.xn.router

import android.content.Context

/**
 * Handles one path registered with [NRouter]; handler() does the work for the parsed [scheme].
 */
abstract class Dispatch(val context: Context, val scheme: Scheme) {
    abstract fun handler()
}
