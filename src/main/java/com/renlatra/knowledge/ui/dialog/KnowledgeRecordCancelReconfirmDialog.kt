/*
 * Asks the user to confirm a cancel action and, on confirm, calls the listener's confirm before
 * closing. The listener is attached with setKnowledgeRecordCancelReconfirmListener. The content
 * and handlers are set up in onCreate, and back presses and outside taps cannot dismiss the
 * dialog, so its two buttons are the only way out.
 */
package com.renlatra.knowledge.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.renlatra.knowledge.databinding.KnowledgeDialogRecordCancelReconfirmBinding

/**
 * 录制界面删除再确认
 */
class KnowledgeRecordCancelReconfirmDialog(context: Context) : Dialog(context) {

    private val binding by lazy { KnowledgeDialogRecordCancelReconfirmBinding.inflate(this.layoutInflater) }

    private var mListener: KnowledgeRecordCancelReconfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        initWindow()
        initView()
    }

    private fun initWindow() {
        setCanceledOnTouchOutside(false)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setDimAmount(0.8f)
        setCancelable(false)
    }

    private fun initView() {
        binding.also {
            it.knowledgeDeleteReconfirmCancel.setOnClickListener {
                dismiss()
            }
            it.knowledgeDeleteReconfirmConfirm.setOnClickListener {
                mListener?.confirm()
                dismiss()
            }
        }
    }

    fun setKnowledgeRecordCancelReconfirmListener(
        recordCancelReconfirmListener: KnowledgeRecordCancelReconfirmListener?,
    ): KnowledgeRecordCancelReconfirmDialog {
        this.mListener = recordCancelReconfirmListener
        return this
    }

    /**
     * As a fun interface, it can be passed to the setter as a Kotlin lambda.
     */
    fun interface KnowledgeRecordCancelReconfirmListener {
        fun confirm()
    }
}
