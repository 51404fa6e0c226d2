/*
 * Shows a bottom-anchored dialog where the user picks one of eight round views and a time, then
 * builds a RoundStateBean and passes it to the listener. The listener also opens the time picker
 * and must send the chosen text back through updateTimeStr. initView must bind the layout before
 * any listener, selection or time update can run. setListener should be called before the dialog
 * is shown, since mListener stays null otherwise.
 */
package com.renlatra.record.paper.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.melvabex.common.base.XBaseDialogFragment
import com.melvabex.common.util.AppTimeUtils
import com.hjq.toast.ToastUtils
import com.renlatra.record.R
import com.renlatra.record.databinding.PaperDialogAddBinding
import com.renlatra.record.paper.PaperDataHelper
import com.renlatra.record.paper.repository.remote.resp.RoundStateBean

import java.util.Date

class AddPaperDialog : XBaseDialogFragment() {

    private lateinit var binding: PaperDialogAddBinding
    private var mListener: OnAddClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.paper_dialog_add
    }

    override fun setTag(): String {
        return "add_paper"
    }

    /**
     * Creates a separate dialog with an empty argument bundle. That new instance has no listener
     * until setListener is called on it.
     */
    fun newInstance(): AddPaperDialog {
        val bundle = Bundle()
        val fragment = AddPaperDialog()
        fragment.arguments = bundle
        return fragment
    }

    override fun initView(view: View?) {
        if (view == null) return
        // The binding is assigned only here, so setSingleSelect and updateTimeStr may run only
        // after initView.
        binding = PaperDialogAddBinding.bind(view)
        binding.ivClose.setOnClickListener { dismiss() }
        // The time field starts at the current date.
        binding.tvSelectTime.text = AppTimeUtils.getStrByDate(Date())
        initListener()
    }

    /**
     * -1 means no round is chosen yet. setSingleSelect sets it to a value from 0 to 7.
     */
    private var currentIndex = -1

    fun initListener() {
        binding.run {
            roundOne.setOnClickListener {
                setSingleSelect(0)
            }
            roundTwo.setOnClickListener {
                setSingleSelect(1)
            }
            roundThree.setOnClickListener {
                setSingleSelect(2)
            }
            roundFour.setOnClickListener {
                setSingleSelect(3)
            }
            roundFive.setOnClickListener {
                setSingleSelect(4)
            }
            roundSix.setOnClickListener {
                setSingleSelect(5)
            }
            roundSeven.setOnClickListener {
                setSingleSelect(6)
            }
            roundEight.setOnClickListener {
                setSingleSelect(7)
            }
            tvSelectTime.setOnClickListener {
                // Passes the shown text so the host's picker can start from it.
                mListener?.showTimePicker(tvSelectTime.text.toString())
            }
            tvSave.setOnClickListener {
                if (currentIndex < 0) {
                    ToastUtils.show("请选择月经周期")
                    return@setOnClickListener
                }
                if (currentIndex > PaperDataHelper.periodContent.size) {
                    ToastUtils.show("数据异常，请重试")
                    return@setOnClickListener
                }
                val bean = RoundStateBean()
                // The shown text is reformatted through getFormatDateStr before it is stored.
                bean.time = AppTimeUtils.getFormatDateStr(tvSelectTime.text.toString())
                // paperCode is one-based: tapping roundThree sets index 2, which is stored as 3.
                bean.paperCode = currentIndex + 1
                // These run only after time and paperCode are assigned. The bean then goes to
                // onSure and the dialog closes.
                bean.initPaperInfo()
                bean.splitTime()
                mListener?.onSure(bean)
                dismiss()
            }
        }
    }

    /**
     * Every view gets a value, so exactly one stays selected. For example, index 2 marks
     * roundThree and clears the other seven.
     */
    private fun setSingleSelect(index: Int) {
        currentIndex = index
        binding.apply {
            roundOne.setColorSelect(index == 0)
            roundTwo.setColorSelect(index == 1)
            roundThree.setColorSelect(index == 2)
            roundFour.setColorSelect(index == 3)
            roundFive.setColorSelect(index == 4)
            roundSix.setColorSelect(index == 5)
            roundSeven.setColorSelect(index == 6)
            roundEight.setColorSelect(index == 7)
        }
    }

    fun updateTimeStr(dateStr: String) {
        binding.tvSelectTime.text = dateStr
    }

    /**
     * The dialog is built here so the window can be styled. The no-title feature is requested
     * before setContentView, as Android requires.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(mContext, R.style.bottom_style_dialog)
        val window = dialog.window
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }
        dialog.setContentView(getLayoutId())
        // Only the close icon or saving dismisses the dialog. A touch outside does not.
        dialog.setCanceledOnTouchOutside(false)
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.dimAmount = 0.55f
            window.attributes = params
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        return dialog
    }

    /**
     * Returns this, so the call can be chained after construction.
     */
    fun setListener(listener: OnAddClickListener): AddPaperDialog {
        mListener = listener
        return this
    }

    interface OnAddClickListener {
        fun onSure(data: RoundStateBean)

        fun showTimePicker(dateStr: String)
    }
}
