/*
 * Offers a bottom-sheet delete choice for a question or answer and hands the real confirmation to
 * KnowledgeCenterDeleteReconfirmDialog. A caller sets the listener, then calls show(questionId,
 * answerId), which stores the ids before showing. Tapping delete passes those ids and the listener
 * to the reconfirm dialog and closes this sheet, so doDelete is only called from that second
 * dialog.
 */
package com.renlatra.knowledge.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renlatra.knowledge.R
import com.renlatra.knowledge.databinding.KnowledgeDialogDeleteBinding
import com.renlatra.knowledge.ui.dialog.listener.KnowledgeBottomDeleteListener
import com.xn.utils.XNClickUtil

/**
 * 当前登录用户删除
 */
class KnowledgeBottomDeleteDialog(context: Context) : BottomSheetDialog(context) {

    private val binding by lazy { KnowledgeDialogDeleteBinding.inflate(LayoutInflater.from(context)) }

    private var mListener: KnowledgeBottomDeleteListener? = null

    private var questionId: String? = null
    private var answerId: String? = null

    init {
        binding.also {
            it.knowledgeDialogCancel.setOnClickListener { dismiss() }
            // The ids are read when delete is tapped, so they are the ones from the latest
            // show(questionId, answerId); a plain show() keeps whatever ids were stored before, or
            // null.
            it.knowledgeDialogDelete.setOnClickListener { v ->
                if (XNClickUtil.isOnDoubleClick(v)) return@setOnClickListener

                KnowledgeCenterDeleteReconfirmDialog(context).setKnowledgeBottomDeleteListener(questionId,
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

    fun setKnowledgeBottomDeleteListener(
        bottomDeleteListener: KnowledgeBottomDeleteListener?,
    ): KnowledgeBottomDeleteDialog {
        this.mListener = bottomDeleteListener
        return this
    }

    fun show(questionId: String?, answerId: String? = null) {
        this.questionId = questionId
        this.answerId = answerId
        show()
    }

}
