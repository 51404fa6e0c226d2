/*
 * Confirmation dialog for deleting an item: cancel just closes it, while enter calls the
 * registered CallBack's onDelete and then closes it.
 */
package com.renlatra.tree.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.minoto.module.tree.databinding.TreeHoleDeleteDialogBinding

class DeleteDialogFragment : BaseBottomDialogFragment() {

    private lateinit var binding: TreeHoleDeleteDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, and onViewCreated reads it, so it must be assigned here first.
        binding = TreeHoleDeleteDialogBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    interface CallBack {
        /**
         * The default empty body makes overriding optional.
         */
        fun onDelete() {}
    }

    /**
     * If no listener was set, pressing enter only closes the dialog.
     */
    private var listener: CallBack? = null

    fun setCallBackListener(listener: CallBack) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.enter.setOnClickListener {
            // onDelete is called before dismiss, so the caller acts while the dialog is still
            // showing.
            listener?.onDelete()
            dismiss()
        }
    }
}
