/*
 * Adapts a list to a RecyclerView and, when loadMoreListener is set, appends one footer row that
 * either shows loading/finished state or, if the list is empty, an empty-data view.
 * onAttachedToRecyclerView installs a scroll listener that calls onLoadMore once the footer is
 * reached while idle. isLoading blocks repeat requests until loadFinish is called, usually through
 * addAllData. Subclasses supply rows through itemView, itemLayoutId or onCreateHolder, and fill
 * them in convert.
 */
package com.melvabex.common.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvabex.common.R
import com.melvabex.common.util.CommonUtils

abstract class ReferAdapter<T>(var context: Context, var list: ArrayList<T> = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var manager: LinearLayoutManager
    /**
     * Both footer types are negative, so the types a subclass returns from getViewType must not be
     * -1 or -2.
     */
    private val BOTTOM_TYPE: Int = -1
    private val BOTTOM_NO_DATA: Int= -2

    //是否加载
    var loadFinished = false

    //正在加载
    var isLoading = false

    //加载更多view
    var loadMoreView: View? = null

    //空数据view
    var emptyView: View? = null

    var downY = 0f

    //加载更多回调监听
    var loadMoreListener: (() -> Unit)? = null

    //加载中文字提示
    var loadingText: String = "努力加载中..."

    //加载结束文字提示
    var loadFinishedText: String = "没有更多的了"

    /**
     * Shows the empty view only after data has been set or added, or after clear(true), so it
     * stays hidden before the first load.
     */
    var visEmpty = false

    protected open fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return super.createViewHolder(parent, viewType)
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Requires a LinearLayoutManager (or a subclass of it), otherwise this cast throws; the
        // scroll listener reads manager later.
        manager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 0 is the idle scroll state, so loading is checked only when scrolling stops.
                if (loadFinished || newState != 0) return
                val lastVisPos = manager.findLastVisibleItemPosition()
                val itemCount = manager.itemCount
                // With 20 items plus the footer, itemCount is 21; a last visible position of 20
                // gives 1 and starts loading, and isLoading keeps later idle events from firing
                // again.
                if (itemCount - lastVisPos <= 1 && !isLoading) {
                    isLoading = true
                    onLoadMore()
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

            }
        })
    }

    final override fun getItemViewType(position: Int): Int {
        return if (loadMoreListener == null) {
            getViewType(position)
        } else {
            if (position != list.size) {
                getViewType(position)
            } else {
                // The footer sits at position list.size, so position 0 means the list is empty and
                // the empty view is used instead.
                if (position == 0) BOTTOM_NO_DATA else BOTTOM_TYPE
            }
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == BOTTOM_TYPE) {
            // A custom loadMoreView must be a LinearLayout whose child 0 is a ProgressBar and
            // child 1 a TextView, because onBindViewHolder casts it that way.
            val loadMore = loadMoreView ?: LinearLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(context, 80f).toInt())
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                addView(ProgressBar(context).apply {
                    indeterminateDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_theme)
                    layoutParams = ViewGroup.LayoutParams(80, 80)
                    setPadding(0, 0, 20, 0)
                })
                addView(TextView(context).apply {
                    text = loadingText
                    setTextColor(Color.parseColor("#FFA1A1A1"))
                })

            }
            return MoreHolder(loadMore)
        } else if (viewType == BOTTOM_NO_DATA) {
            NOHolder((emptyView ?: TextView(context).apply {
                gravity = Gravity.CENTER
                text = "暂无数据"
                setTextColor(Color.parseColor("#FFA1A1A1"))

            }).apply {
                // Any emptyView has its layout params replaced so it fills the parent.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            })

        } else {
            // Row views are chosen in order: itemView, then itemLayoutId, then onCreateHolder.
            if (itemView() != null)
                return ReferHolder(itemView()!!)
            else if (itemLayoutId() != null)
                return ReferHolder(LayoutInflater.from(context).inflate(itemLayoutId()!!, parent, false))
            else
                onCreateHolder(parent, viewType)

        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (loadMoreListener != null && holder is MoreHolder) {
            // When finished, the footer hides the spinner and reads "没有数据" for an empty list,
            // otherwise loadFinishedText.
            if (loadFinished) {
                (holder.itemView as LinearLayout)[1].also {
                    (it as TextView).text = if (list.size == 0) "没有数据" else loadFinishedText
                }
                ((holder.itemView as LinearLayout)[0] as ProgressBar).visibility = View.GONE
            } else {
                ((holder.itemView as LinearLayout)[1] as TextView).text = loadingText
                ((holder.itemView as LinearLayout)[0] as ProgressBar).visibility = View.VISIBLE

            }
        } else if (holder is NOHolder) {
            holder.itemView.visibility = if (visEmpty) View.VISIBLE else View.GONE
        } else {
            // Data rows get the element at the same position, because the footer is always after
            // the last one.
            convert(holder as ReferHolder, list[position])
        }
    }

    final override fun getItemCount(): Int {
        return if (loadMoreListener == null)
            // One extra row is counted for the footer only when a load-more listener exists.
            list.size
        else
            list.size + 1
    }

    /**
     * getViewType 如果使用多布局 重新此设式返回viewType 默认是0
     */
    protected open fun getViewType(position: Int): Int {
        return 0
    }

    /**
     * getItemLayoutId 如果单布局 返回item文件id 多布局就不要实现此方法
     */
    open fun itemLayoutId(): Int? {
        return null
    }

    /**
     * itemView 如果你的view不是layout.xml布局 返回item view对象，
     */
    open fun itemView(): View? {
        return null
    }

    fun getSize(): Int = list.size

    fun setData(data: ArrayList<T>) {
        visEmpty = true
        // The passed list becomes the backing list itself, so later addData or remove calls also
        // change the caller's list.
        list = data
        notifyDataSetChanged()
    }

    open fun addData(t: T, position: Int = list.size) {
        visEmpty = true
        // The position defaults to the end; a position past list.size makes ArrayList.add throw.
        list.add(position, t)
        notifyDataSetChanged()
    }

    /**
     * addAllData 默认-1 可以自定义分页
     * 总数据大于等于maxSize 没有更多数据了 loadFinish
     */
    open fun addAllData(t: ArrayList<T>, maxSize: Int = -1) {
        visEmpty = true
        list.addAll(t)
        notifyDataSetChanged()
        // With the default maxSize of -1 any size passes, so loading ends at once; with maxSize 50
        // and 30 items it continues.
        loadFinish(list.size >= maxSize)
    }

    open fun clear(visEmpty: Boolean = false) {
        // The parameter shadows the field, hence this.
        this.visEmpty = visEmpty
        list.clear()
        notifyDataSetChanged()
    }

    open fun remove(t: T) {
        // Removes only the first equal element; with no match nothing changes, but the adapter
        // still refreshes.
        list.remove(t)
        notifyDataSetChanged()
    }

    fun loadFinish(boo: Boolean) {
        loadFinished = boo
        // Clearing isLoading lets the next idle scroll at the footer request more if boo is false.
        isLoading = false
    }

    fun onLoadMore() {
        loadMoreListener?.invoke()
    }

    /**
     * convert 布局引入
     */
    protected abstract fun convert(holder: ReferHolder, data: T)

    private class MoreHolder(v: View) : RecyclerView.ViewHolder(v)

    private class NOHolder(v: View) : RecyclerView.ViewHolder(v)

    open class ReferHolder(var v: View) : RecyclerView.ViewHolder(v) {

        var itemViews: HashMap<Int, View> = HashMap()

        // Caches views by id so findViewById runs once per id per holder; a click listener given
        // here replaces any earlier one, and a wrong T fails with ClassCastException where the
        // result is used.
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findView(id: Int, click: View.OnClickListener? = null): T {
            if (itemViews[id] == null) {
                itemViews[id] = v.findViewById(id)
            }
            if (click != null) {
                itemViews[id]?.setOnClickListener(click)
            }
            return itemViews[id] as T
        }
    }
}
