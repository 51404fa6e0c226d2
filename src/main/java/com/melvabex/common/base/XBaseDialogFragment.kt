/*
 * Turns the subclass's layout into a plain Dialog and calls initView on its root view once per
 * view lifecycle. onAttach stores the context that onCreateDialog needs, onStart runs initView the
 * first time, and onDestroyView clears the flag so a recreated dialog is bound again.
 */
package com.melvabex.common.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * DialogFragment whose subclass builds the dialog (onCreateDialog with getLayoutId()) and binds
 * its views in initView(root of that layout), once, when the dialog first starts.
 */
abstract class XBaseDialogFragment : DialogFragment() {

    /**
     * Set in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    protected lateinit var mContext: Context
    private var viewInitialized = false

    abstract fun getLayoutId(): Int

    abstract fun initView(view: View?)

    /** The fragment tag used by [show]. */
    open fun setTag(): String = javaClass.simpleName

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(mContext).apply { setContentView(getLayoutId()) }
    }

    override fun onStart() {
        if (!viewInitialized) {
            viewInitialized = true
            // The layout set by setContentView is the first child of the content frame; initView
            // gets null if there is none.
            val content = dialog?.findViewById<ViewGroup>(android.R.id.content)
            initView(content?.getChildAt(0))
        }
        // initView runs before super.onStart, so the views are bound before the dialog is shown.
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewInitialized = false
    }

    fun show(manager: FragmentManager) {
        // Every instance of one class shares this tag unless setTag is overridden.
        show(manager, setTag())
    }
}
