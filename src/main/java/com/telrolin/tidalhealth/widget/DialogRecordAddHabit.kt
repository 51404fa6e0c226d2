/*
 * The dialog inflates its binding once, fills a quick adapter on rcvList and reports choices
 * through mListen; setting datas replaces the adapter's rows. A row's add button calls
 * onCommitSingle first, then removes that row and dismisses when no rows remain, while the left
 * button hands a copy of the rows still shown to onCommitAll and dismisses.
 */
package com.telrolin.tidalhealth.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvabex.common.base.adapter.getBaseQuickAdapter
import com.melvabex.common.base.adapter.setQuickAdapterDSL
import com.melvabex.tidalhealth.databinding.DialogRecordAddHabitBinding
import com.renlatra.habit.repository.remote.resp.HabitBean
import com.telrolin.tidalhealth.R

/**
 * Offers the habits that go with the current period phase. Each row's add button adds that habit
 * and drops the row; the left button adds all of them; the right button and the close icon dismiss.
 */
class DialogRecordAddHabit(context: Context) : Dialog(context, R.style.MyDialog) {

    /**
     * With no listener set, the buttons still remove rows and dismiss, but nothing is saved.
     */
    interface OnButtonListener {
        fun onCommitAll(d: DialogRecordAddHabit?, datas: List<HabitBean?>)
        fun onCommitSingle(d: DialogRecordAddHabit?, bean: HabitBean)
    }

    var mListen: OnButtonListener? = null

    /**
     * Inflated without a parent; setContentView in init attaches it.
     */
    private val binding = DialogRecordAddHabitBinding.inflate(LayoutInflater.from(context))

    /** The habits offered; may be set before or after show(). */
    var datas: List<HabitBean?>? = null
        set(value) {
            field = value
            // A null list clears the rows. The adapter is created in init, so any later assignment
            // reaches it.
            binding.rcvList.getBaseQuickAdapter<HabitBean?>()?.replaceData(value ?: emptyList())
        }

    init {
        setContentView(binding.root)
        binding.rcvList.layoutManager = LinearLayoutManager(context)
        // The adapter starts empty and gets its rows from the datas setter.
        binding.rcvList.setQuickAdapterDSL(R.layout.item_dialog_record_add_habit, ArrayList<HabitBean?>()) {
            conver { helper, item ->
                helper.setText(R.id.tv_habit_name, item?.name).addOnClickListener(R.id.tv_habit_add)
            }
            // Fires only for child ids registered through addOnClickListener, here the add button.
            setOnItemChildClickListener { adapter, _, position ->
                val bean = adapter.getItem(position) as HabitBean? ?: return@setOnItemChildClickListener
                mListen?.onCommitSingle(this@DialogRecordAddHabit, bean)
                adapter.remove(position)
                // Closes once the last row is added, so an empty dialog is never left open.
                if (adapter.data.isEmpty()) dismiss()
            }
        }
        binding.leftButton.setOnClickListener {
            // toList copies the rows, so the list given to the listener does not change when the
            // adapter does; it may hold nulls.
            mListen?.onCommitAll(this, binding.rcvList.getBaseQuickAdapter<HabitBean?>()?.data?.toList() ?: emptyList())
            dismiss()
        }
        binding.rightButton.setOnClickListener { dismiss() }
        binding.ivClose.setOnClickListener { dismiss() }
    }
}
