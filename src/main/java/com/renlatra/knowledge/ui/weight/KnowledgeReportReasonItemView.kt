/*
 * Shows one selectable report reason. Its label comes from the knowledge_report_reason XML
 * attribute when the view is built, and setSelect swaps the left icon between the selected and
 * unselected drawables.
 */
package com.renlatra.knowledge.ui.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renlatra.knowledge.R
import com.renlatra.knowledge.databinding.KnowledgeDialogReportReasonItemBinding

class KnowledgeReportReasonItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // 是否是选中状态
    private var isSelect = false

    private val binding by lazy {
        // Inflated with no parent, so the row's root is added in init with default FrameLayout
        // parameters.
        KnowledgeDialogReportReasonItemBinding.inflate(LayoutInflater.from(context))
    }

    init {
        addView(binding.root)
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.KnowledgeReportReasonItemView)
        // A missing attribute leaves the label empty instead of null.
        binding.knowledgeDialogReport.text =
            array.getText(R.styleable.KnowledgeReportReasonItemView_knowledge_report_reason) ?: ""
        array.recycle()
    }

    fun setSelect(isSelect: Boolean) {
        this.isSelect = isSelect
        binding.knowledgeDialogReport.setCompoundDrawablesWithIntrinsicBounds(
            if (isSelect) R.drawable.know_ic_selected else R.drawable.know_ic_select_no,
            0,
            0,
            0
        )
    }
}
