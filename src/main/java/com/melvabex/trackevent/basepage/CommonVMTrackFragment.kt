/*
 * Deprecated fragment base that adds nothing to CommonVMFragment; it only carries the type
 * parameters and the replacement hint.
 */
package com.melvabex.trackevent.basepage

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.minoto.mvvm.CommonVMFragment

@Deprecated(
    message = "moved to extension function",
    replaceWith = ReplaceWith("BaseFragment", "com.quatatec.framework.ui.BaseFragment")
)
abstract class CommonVMTrackFragment<VB : ViewBinding, VM : ViewModel> : CommonVMFragment<VB, VM>() {

}
