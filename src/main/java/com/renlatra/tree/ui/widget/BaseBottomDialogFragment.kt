/*
 * The window is styled in onStart, after super.onStart has created and shown it. The transparent
 * background lets the content's own shape show, and a missing dialog or window is skipped.
 */
package com.renlatra.tree.ui.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog that sits at the bottom of the screen, full width.
 */
open class BaseBottomDialogFragment : DialogFragment() {
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
