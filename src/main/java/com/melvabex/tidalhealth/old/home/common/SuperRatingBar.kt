/*
 * Shows a horizontal row of star images through a RecyclerView. `max` is the number of stars, and
 * `progress` is the index of the last checked star. Each cell shows `checkedDrawable` when its
 * position is at or below `progress`, and `normalDrawable` otherwise. Tapping a cell changes
 * `progress`, tells the listener, and rebinds every cell. Setting `progress` or `max` from outside
 * also rebinds every cell.
 */
package com.melvabex.tidalhealth.old.home.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvabex.tidalhealth.R

class SuperRatingBar : LinearLayout {
    private val mRecyclerView = RecyclerView(context)
    /**
     * -1 leaves every star unchecked; a value of 2 checks positions 0, 1 and 2, which is three
     * stars.
     */
    var progress: Int = -1
        set(value) {
            field = value
            mRecyclerView.adapter?.notifyDataSetChanged()
        }
    /**
     * Serves as the adapter's item count, so changing it adds or removes cells on the rebind.
     */
    var max: Int = 5
        set(value) {
            field = value
            mRecyclerView.adapter?.notifyDataSetChanged()
        }
    /**
     * Both drawable ids are read only when a cell is bound, so changing them shows no effect until
     * the next rebind.
     */
    var normalDrawable: Int = android.R.drawable.star_off
    var checkedDrawable: Int = android.R.drawable.star_on
    private var listener: OnProgressChangedListener? = null

    fun setOnProgressChangedListener(listener: OnProgressChangedListener) {
        this.listener = listener
    }

    /**
     * All three constructors do the same setup: add the list, give it a horizontal, non-reversed
     * layout and attach the adapter.
     */
    constructor(context: Context) : super(context) {
        addView(mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView.adapter = ListAdapter()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView.adapter = ListAdapter()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView.adapter = ListAdapter()
    }

    inner class ListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The inflated layout's root must be an ImageView, because `initData` casts `itemView`
            // to one.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.star_item_layout, parent, false)
            return Holder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is Holder) {
                holder.initData(position)
            }
        }

        override fun getItemCount(): Int {
            return max
        }


        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Holders are recycled, so the click listener set once in `init` reads the position
             * from the latest bind through this field.
             */
            private var mPosition = 0

            fun initData(position: Int) {
                mPosition = position

                if (position <= progress) {
                    (itemView as ImageView).setImageResource(checkedDrawable)
                } else {
                    (itemView as ImageView).setImageResource(normalDrawable)
                }
            }

            init {
                itemView.setOnClickListener {
                    // Tapping the highest checked star clears the bar: with `progress` 3, tapping
                    // index 3 gives -1, while tapping index 1 gives 1.
                    progress = if (progress == mPosition) -1 else mPosition
                    listener?.onProgressChanged(progress)
                    notifyDataSetChanged()
                }
            }
        }
    }

    interface OnProgressChangedListener {
        fun onProgressChanged(progress: Int)
    }
}
