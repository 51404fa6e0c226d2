/*
 * Offers a bottom-sheet report choice and forwards to KnowledgeBottomReportReasonDialog, which
 * collects a reason and calls the listener's doReport. The caller sets the listener and calls
 * show(questionId, answerId). Tapping report builds a new reason dialog with those ids and the
 * listener, shows it and dismisses this sheet.
 */
package com.renlatra.knowledge.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renlatra.knowledge.R
import com.renlatra.knowledge.databinding.KnowledgeDialogReportBinding
import com.renlatra.knowledge.ui.dialog.listener.KnowledgeBottomReportListener

/**
 * 当前登录用户举报
 */
class KnowledgeBottomReportDialog(context: Context) : BottomSheetDialog(context) {

    private val binding by lazy { KnowledgeDialogReportBinding.inflate(LayoutInflater.from(context)) }

    private var mListener: KnowledgeBottomReportListener? = null

    private var questionId: String? = null
    private var answerId: String? = null


    init {
        binding.also {
            it.knowledgeDialogCancel.setOnClickListener { dismiss() }
            // A new reason dialog is built on every tap, so its selection starts at -1 even though
            // its show(item) is not used.
            it.knowledgeDialogReport.setOnClickListener {
                KnowledgeBottomReportReasonDialog(context).setKnowledgeBottomDeleteListener(questionId,
                    answerId,
                    mListener).show()

                dismiss()
            }
        }

        setContentView(binding.root)
        // Clears the bottom-sheet container background so that only the layout's own background
        // shows.
        window!!.let {
            it.findViewById<View>(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent)
        }
    }

    fun setKnowledgeBottomReportListener(
        bottomReportListener: KnowledgeBottomReportListener?,
    ): KnowledgeBottomReportDialog {
        mListener = bottomReportListener
        return this
    }

    fun show(questionId: String?, answerId: String? = null) {
        this.questionId = questionId
        this.answerId = answerId
        show()
    }

}
