/*
 * Base activity that adds trace events to CommonVMActivity. It commits pageStart with the page
 * name on every resume and pageEnd on every pause. The deprecation points callers to the
 * replacement base class.
 */
package com.melvabex.trackevent.basepage

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.minoto.mvvm.CommonVMActivity
import com.xn.trace.Trace

@Deprecated(
    message = "moved to extension function",
    replaceWith = ReplaceWith("BaseActivity", "com.quatatec.framework.ui.BaseActivity")
)
abstract class CommonVMTrackActivity<VB : ViewBinding, VM : ViewModel> : CommonVMActivity<VB,VM>() {


    override fun onResume() {
        super.onResume()

        mPageName.let { pageName ->
            Trace.Builder("")
            .type("pageStart").page(pageName).commit()
        }
    }

    /**
     * Pause rather than stop ends the span, so a dialog-like interruption that pauses the page
     * also closes it.
     */
    override fun onPause() {
        super.onPause()
        mPageName.let{ pageName->
            Trace.Builder("")
            .type("pageEnd").page(pageName).commit()
        }

    }
}
