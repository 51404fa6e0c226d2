/*
 * Looks up an ARouter route by path and casts the navigation result to the caller's type.
 */
package com.renlatra.service.ext

import com.alibaba.android.arouter.launcher.ARouter

object HealthProvider {
    /**
     * The cast is unchecked, so a wrong T only fails later where the value is used; the caller
     * picks T through the declared type of the receiving variable.
     */
    operator fun <T> get(path: String): T? {
        return ARouter.getInstance().build(path).navigation() as T?
    }
}
