/*
 * Singleton holding a default env constant and setting AbstractHost's environment.
 */
package com.melvabex.tidalhealth.dev

import com.xn.framework.env.AbstractHost

object DevTool {

    const val DEFAULT_ENV = 3

    fun initEnv() {
        AbstractHost.setEnv(4)
    }

}
