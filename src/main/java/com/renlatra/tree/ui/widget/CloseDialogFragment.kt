/*
 * Confirmation dialog for leaving: cancel only dismisses, while enter calls the registered
 * CallBack's onLeave and then dismisses.
 */
package com.renlatra.tree.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.minoto.module.tree.databinding.TreeHoleCloseDialogBinding

/**
 * @desc 退出树洞弹窗
 */
class CloseDialogFragment : BaseBottomDialogFragment() {

    private lateinit var binding: TreeHoleCloseDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's layoutInflater rather than the inflater parameter. binding
        // is lateinit, so onViewCreated depends on this running first.
        binding = TreeHoleCloseDialogBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    interface CallBack {
        /**
         * The empty default body lets implementers skip overriding it.
         */
        fun onLeave() {}
    }

    /**
     * Stays null until setCallBackListener is called. In that case enter only dismisses.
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
            // The callback runs before dismiss, while the dialog is still attached.
            listener?.onLeave()
            dismiss()
        }
    }
}
