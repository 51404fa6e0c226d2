/*
 * Lets the user pick one of five report reasons and passes its code, with the question and answer
 * ids, to the listener's doReport. The ids and listener come from
 * setKnowledgeBottomDeleteListener, which must be called before confirming. mSelectPosition is
 * shared between the reason taps, which keep at most one item highlighted, and the confirm button,
 * which will not proceed while it is below zero.
 */
package com.renlatra.knowledge.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.toast.ToastUtils
import com.renlatra.knowledge.R
import com.renlatra.knowledge.databinding.KnowledgeDialogReportReasonBinding
import com.renlatra.knowledge.ui.dialog.listener.KnowledgeBottomReportListener
import com.renlatra.knowledge.ui.weight.KnowledgeReportReasonItemView
import com.renlatra.knowledge.vo.QuestionVO
import com.xn.utils.XNClickUtil

/**
 * 当前登录用户举报理由
 */
class KnowledgeBottomReportReasonDialog(context: Context) : BottomSheetDialog(context) {

    private val binding by lazy { KnowledgeDialogReportReasonBinding.inflate(LayoutInflater.from(context)) }

    private var mListener: KnowledgeBottomReportListener? = null

    private var questionId: String? = null
    private var answerId: String? = null

    private var mSelectPosition = -1        //举报理由（-1未选择；1广告；2挂人；3色情低俗；4侵权(盗图、侵权)；5其它）

    init {
        binding.also {
            it.knowledgeDialogCancel.setOnClickListener { dismiss() }
            it.knowledgeDialogConfirm.setOnClickListener { v ->
                if (XNClickUtil.isOnDoubleClick(v)) return@setOnClickListener

                // Confirming with no reason picked shows a toast and keeps the sheet open, so
                // doReport never receives -1.
                if (mSelectPosition < 0) {
                    ToastUtils.show("请选择举报理由")
                    return@setOnClickListener
                }
                mListener?.doReport(questionId, answerId, mSelectPosition)

                dismiss()
            }
        }

        setContentView(binding.root)
        window!!.let {
            it.findViewById<View>(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent)
        }

        binding.knowledgeDialogReasonAd.setOnClickListener { onReasonClick(it) }
        binding.knowledgeDialogReasonAttach.setOnClickListener { onReasonClick(it) }
        binding.knowledgeDialogReasonSalacity.setOnClickListener { onReasonClick(it) }
        binding.knowledgeDialogReasonTort.setOnClickListener { onReasonClick(it) }
        binding.knowledgeDialogReasonOthers.setOnClickListener { onReasonClick(it) }
    }

    private fun onReasonClick(v: View) {
        if (v is KnowledgeReportReasonItemView) {
            // The tag is parsed as a number below, so each item's tag must hold one of the codes 1
            // to 5 that match the when branches; a non-numeric tag makes toInt throw
            // NumberFormatException.
            if (mSelectPosition == v.tag) return

            // Un-highlights the previous item by its code, and no branch matches -1. Example: with
            // 2 selected, tapping the ad item tagged 1 clears the attach item, highlights the ad
            // item and sets mSelectPosition to 1.
            when (mSelectPosition) {
                1 -> binding.knowledgeDialogReasonAd.setSelect(false)
                2 -> binding.knowledgeDialogReasonAttach.setSelect(false)
                3 -> binding.knowledgeDialogReasonSalacity.setSelect(false)
                4 -> binding.knowledgeDialogReasonTort.setSelect(false)
                5 -> binding.knowledgeDialogReasonOthers.setSelect(false)
            }
            v.setSelect(true)
            mSelectPosition = v.tag.toString().toInt()
        }
    }

    fun setKnowledgeBottomDeleteListener(
        questionId: String?,
        answerId: String?,
        bottomReportListener: KnowledgeBottomReportListener?,
    ): KnowledgeBottomReportReasonDialog {
        this.mListener = bottomReportListener
        this.questionId = questionId
        this.answerId = answerId
        return this
    }

    fun show(item: QuestionVO) {
        // Resets the choice to -1 so that a dialog shown again opens with no reason selected.
        mSelectPosition = -1

        super.show()
    }

}
