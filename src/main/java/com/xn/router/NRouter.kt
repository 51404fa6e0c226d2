/*
 * Maps link paths to Dispatch classes; open parses a link, finds the class for its exact path and
 * runs a fresh instance.
 */
package com.xn.router

import android.content.Context

/**
 * Path → [Dispatch] registry for links that come from outside ARouter (pushes, messages).
 */
object NRouter {
    private val supports = HashMap<String, Class<out Dispatch>>()

    @JvmStatic
    fun addSupport(path: String, dispatch: Class<out Dispatch>) {
        // Registering a path again replaces the earlier class.
        supports[path] = dispatch
    }

    /** Runs the dispatch registered for the link's path; false when the link or path is unknown. */
    @JvmStatic
    fun open(context: Context, link: String?): Boolean {
        val scheme = Scheme.parse(link) ?: return false
        val dispatch = supports[scheme.path] ?: return false
        // Each subclass needs a public (Context, Scheme) constructor; otherwise getConstructor
        // throws and the exception leaves open.
        dispatch.getConstructor(Context::class.java, Scheme::class.java).newInstance(context, scheme).handler()
        return true
    }
}
