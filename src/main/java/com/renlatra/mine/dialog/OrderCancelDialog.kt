/*
 * Shows a two-button confirmation dialog that neither back press nor an outside touch can close.
 * onCreate sets the content view first, then runs initWindow and initView. Cancel only dismisses,
 * while confirm calls the optional listener before dismissing.
 */
package com.renlatra.mine.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.renlatra.mine.databinding.MineOrderCancelDialogBinding

class OrderCancelDialog(context: Context,val listener: OrderDialogListener?) : Dialog(context) {

    private val binding: MineOrderCancelDialogBinding by lazy {
        MineOrderCancelDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initWindow()
        initView()
    }

    private fun initView() {
        binding.dialogDividerCancel.setOnClickListener {
            dismiss()
        }
        binding.dialogDividerConfirm.setOnClickListener {
            // The listener runs before dismiss; with a null listener, confirm behaves the same as
            // cancel.
            listener?.onItemClickSure()
            dismiss()
        }
    }


    private fun initWindow() {
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setDimAmount(0.7f)
        setCancelable(false)
    }

    fun interface OrderDialogListener {
        fun onItemClickSure()
    }
}
