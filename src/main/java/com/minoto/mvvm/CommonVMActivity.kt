/*
 * Lets a subclass name its ViewModel only as a type argument; the class is looked up from the
 * generic signature at runtime instead of being passed in.
 */
package com.minoto.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.melvabex.common.base.CommonActivity
import com.melvabex.common.base.ViewBindingUtil

/**
 * CommonActivity with a ViewModel of the subclass's VM type argument, made on first use of
 * [mViewModel] (scoped to this activity).
 */
abstract class CommonVMActivity<VB : ViewBinding, VM : ViewModel> : CommonActivity<VB>() {

    @Suppress("UNCHECKED_CAST")
    val mViewModel: VM by lazy {
        // The cast is unchecked because the class is only found at runtime; the provider keeps the
        // instance in this activity's store, so rotations get the same object back.
        ViewModelProvider(this)[ViewBindingUtil.typeArgument(javaClass, ViewModel::class.java)] as VM
    }
}
