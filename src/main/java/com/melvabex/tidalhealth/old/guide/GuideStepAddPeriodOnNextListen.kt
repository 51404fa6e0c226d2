/*
 * Callback a guide page uses to ask its host to move on, passing an index.
 */
package com.melvabex.tidalhealth.old.guide

interface GuideStepAddPeriodOnNextListen {

    fun goNextFragment(index: Int)
}
