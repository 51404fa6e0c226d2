/*
 * Builds a bottom-anchored input dialog whose commit button is enabled only while the typed text
 * is a number above zero. The dialog's init sets the layout before onCreate sizes and styles the
 * window. Builder creates the dialog, looks up its views once, wires the text watcher and close
 * button, then lets callers chain setters before show(). The commit button only reports the text
 * through OnCommitClickListener and does not dismiss, so the listener decides when to close.
 * show() opens the soft keyboard after a delay and hides it again on dismiss.
 */
package com.renlatra.record.main.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.melvabex.common.util.AppUtil
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import com.renlatra.record.R

class BottomEditDialog @JvmOverloads constructor(
    context: Context
) : QMUIBaseDialog(context, R.style.Dialog_Bottom) {
    /**
     * Runs during construction, so the no-title feature is requested before setContentView
     * installs the layout, and the views exist before Builder looks them up.
     */
    init {
        // 设置无标题
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.setContentView(R.layout.record_bottom_edit_dialog)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dim flag so the content behind is not darkened, then makes the window fill
        // the screen with bottom gravity.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setBackgroundDrawableResource(R.drawable.shape_bg_dialog)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
    }

    interface OnCommitClickListener {
        fun onCommitClick(dialog: BottomEditDialog?, name: String)
    }

    class Builder @JvmOverloads constructor(private val context: Context) {
        private val dialog: BottomEditDialog
        private var editName: AppCompatEditText? = null
        private var tvCommit: TextView? = null
        private var ivClose: ImageView? = null
        private var tvTitle: TextView? = null

        /**
         * Views are looked up right after construction, so every setter below can use them; a
         * missing id leaves that field null and the matching setter does nothing.
         */
        init {
            dialog = BottomEditDialog(context)
            editName = dialog.findViewById(R.id.et_content)
            tvCommit = dialog.findViewById(R.id.tv_commit)
            ivClose = dialog.findViewById(R.id.iv_close)
            tvTitle = dialog.findViewById(R.id.tv_title)
            addOnTextWatcherListener()
            ivClose?.setOnClickListener {
                dialog.dismiss()
            }
        }

        fun setHintText(text: String): Builder {
            if (!TextUtils.isEmpty(text)) {
                editName?.hint = text
            }
            // The button starts disabled whatever hint is given; the text watcher enables it on
            // the next edit.
            tvCommit?.isEnabled = false
            return this
        }

        fun setContentText(text: String): Builder {
            if (!TextUtils.isEmpty(text)) {
                editName?.setText(text)
            }
            // Runs after setText, whose watcher call may already have enabled the button, so the
            // button starts disabled until the user edits the text.
            tvCommit?.isEnabled = false
            return this
        }

        fun setInputType(type: Int): Builder {
            editName?.inputType = type
            return this
        }

        fun setInputFilter(type: Array<InputFilter>): Builder {
            editName?.setFilters(type)
            return this
        }

        fun setInputMaxEms(ems: Int): Builder {
            editName?.maxEms = ems
            return this
        }

        fun setTitle(text: String): Builder {
            if (!TextUtils.isEmpty(text)) {
                tvTitle?.text = text
            }
            return this
        }

        fun setDialogCancelable(cancelable: Boolean): Builder {
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)
            return this
        }

        fun addOnTextWatcherListener(): Builder {
            editName?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Enabled only for non-empty text that parses above zero: "2.5" enables, "0"
                    // disables, and a null parse result counts as 0.0 and disables.
                    if (tvCommit != null) tvCommit!!.isEnabled = !TextUtils.isEmpty(s) && (AppUtil.parseDouble(
                        s.toString()
                    ) ?: 0.0) > 0
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            return this
        }

        fun setOnCommitClickListener(listener: OnCommitClickListener?): Builder {
            // Replaces any earlier click handler; with a null listener the button does nothing,
            // and the dialog stays open after the callback.
            tvCommit?.setOnClickListener {
                // A null text becomes an empty string.
                val text = editName?.text?.toString() ?: ""
                listener?.onCommitClick(dialog, text)
            }
            return this
        }

        fun show() {
            editName?.requestFocus()
            dialog.show()
            val inputManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Set on each show(), overwriting any earlier dismiss listener; it hides the keyboard
            // using the edit field's window token.
            dialog.setOnDismissListener {
                inputManager.hideSoftInputFromWindow(
                    editName?.windowToken, 0
                )
            }
            // Posted 300 ms later on the edit field, so focus and the keyboard request run after
            // show() has returned rather than during it.
            editName?.postDelayed({
                editName?.requestFocus()
                inputManager.showSoftInput(
                    editName,
                    0
                )
            }, 300)
        }
    }
}
