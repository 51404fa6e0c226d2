/*
 * Shows a centred confirmation dialog for deleting a question or answer. On confirm it calls the
 * listener's doDelete with the stored ids and then closes. The ids and listener come from
 * setKnowledgeBottomDeleteListener and are read when confirm is tapped. The layout, window style
 * and click handlers are set up in onCreate, which runs when the dialog is first shown.
 */
package com.renlatra.knowledge.ui.dialog

import android.content.Context
import android.os.Bundle
import com.renlatra.knowledge.databinding.KnowledgeDialogDeleteReconfirmBinding
import com.renlatra.knowledge.ui.dialog.listener.KnowledgeBottomDeleteListener
import android.app.Dialog

/**
 * 问题、回答、再确认删除
 */
class KnowledgeCenterDeleteReconfirmDialog(context: Context) : Dialog(context) {

    private val binding by lazy { KnowledgeDialogDeleteReconfirmBinding.inflate(this.layoutInflater) }

    private var mListener: KnowledgeBottomDeleteListener? = null

    private var questionId: String? = null
    private var answerId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        initWindow()
        initView()
    }

    private fun initWindow() {
        // Back presses and outside taps cannot close the dialog, so only its two buttons end it.
        // The window is dimmed at 0.8 behind a transparent background.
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
                mListener?.doDelete(questionId, answerId)
                dismiss()
            }
        }
    }

    fun setKnowledgeBottomDeleteListener(
        questionId: String?,
        answerId: String?,
        bottomDeleteListener: KnowledgeBottomDeleteListener?,
    ): KnowledgeCenterDeleteReconfirmDialog {
        this.mListener = bottomDeleteListener
        this.questionId = questionId
        this.answerId = answerId
        return this
    }
}
