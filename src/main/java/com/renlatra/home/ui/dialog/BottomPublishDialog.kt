/*
 * Shows a bottom sheet with two publish choices and a cancel button. Picking a choice passes it to
 * the registered OnPublishListener and then dismisses the sheet. The binding is inflated on first
 * use inside init and becomes the sheet content. The listener field is read only when a button is
 * tapped, so it can be set after construction.
 */
package com.renlatra.home.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renlatra.home.databinding.HomeV2DialogPublishBinding
import com.renlatra.knowledge.R

class BottomPublishDialog(context: Context) : BottomSheetDialog(context) {
    private val binding: HomeV2DialogPublishBinding by lazy {
        HomeV2DialogPublishBinding.inflate(LayoutInflater.from(context))
    }

    private var onPublishListener: OnPublishListener? = null
    fun setOnPublishListener(onPublishListener: OnPublishListener): BottomPublishDialog {
        this.onPublishListener = onPublishListener
        return this
    }

    interface OnPublishListener {
        fun dynamic()

        fun treeHole()
    }

    init {
        setContentView(binding.root)

        // Clears the sheet container's background so the layout's own background shows.
        window!!.findViewById<View>(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent)

        binding.publishDialogCancel.setOnClickListener { dismiss() }
        binding.publishDynamic.setOnClickListener {
            onPublishListener?.dynamic()
            dismiss()
        }
        binding.publishTreeHole.setOnClickListener {
            onPublishListener?.treeHole()
            dismiss()
        }
    }
}
