/*
 * A RecyclerView that lists plain TextViews, one per string in list. init() must be called before
 * data is shown: it sets padding, full-size layout params, a vertical LinearLayoutManager and an
 * adapter that styles each row and forwards clicks. setList and addList change list and then make
 * the adapter rebind every row.
 */
package com.renlatra.record.main.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ListTextView : RecyclerView {
    /**
     * The adapter reads this list directly, so changes made without setList or addList stay hidden
     * until the adapter is notified.
     */
    val list: ArrayList<String> = ArrayList()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun init(
        textPadding: Int = 20,
        textSize: Float = 14f,
        textColor: Int = Color.WHITE,
        listener: ((position: Int, String) -> Unit)?
    ) {
        setPadding(5, 5, 5, 5)
        // Replaces any layout params from XML, so the view fills its parent in both directions.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutManager = LinearLayoutManager(context)
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val view = TextView(context).apply {
                    setPadding(textPadding, textPadding, textPadding, textPadding)
                    setTextColor(textColor)
                    // setTextSize(Float) takes scaled-pixel units, while textPadding is in raw
                    // pixels.
                    setTextSize(textSize)
                }
                return object : ViewHolder(view) {}
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                (holder.itemView as TextView).text = list[position]
                // The listener gets the position captured at bind time together with its string,
                // and clicks do nothing when listener is null.
                holder.itemView.setOnClickListener { listener?.invoke(position, list[position]) }
            }

            override fun getItemCount(): Int {
                return list.size
            }
        }
    }

    fun setList(list: ArrayList<String>) {
        this.list.clear()
        addList(list)
    }

    fun addList(list: List<String>) {
        this.list.addAll(list)
        adapter?.notifyDataSetChanged()
    }
}
