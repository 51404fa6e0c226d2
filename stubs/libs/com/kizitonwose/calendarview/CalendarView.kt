// Stand-in for CalendarView 1.x (com.github.kizitonwose:CalendarView:1.x), written from this app's calls.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.model.ScrollMode
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import com.kizitonwose.calendarview.utils.yearMonth
import com.melvabex.tidalhealth.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * A RecyclerView of months between two year-months; each month is a header (cv_monthHeaderResource)
 * over week rows of day cells (cv_dayViewResource), bound through [dayBinder] / [monthHeaderBinder].
 */
@Suppress("UNCHECKED_CAST")
open class CalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource = 0
    var monthHeaderResource = 0
    var orientation = VERTICAL
    var scrollMode = ScrollMode.CONTINUOUS
    var inDateStyle = InDateStyle.ALL_MONTHS
        private set
    var outDateStyle = OutDateStyle.END_OF_ROW
        private set
    var maxRowCount = 6
        private set
    var hasBoundaries = true
        private set

    /** Cell size in px; by default a square of a seventh of the calendar's width. */
    var daySize: Size = SIZE_SQUARE
        set(value) { field = value; adapter?.notifyDataSetChanged() }
    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; adapter?.notifyDataSetChanged() }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; adapter?.notifyDataSetChanged() }
    /** Called with the first visible month whenever it changes while the list is at rest. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek = DayOfWeek.MONDAY
    private var months: List<CalendarMonth> = emptyList()
    private var lastReported = NO_POSITION

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0)
            dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
            monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0)
            orientation = a.getInt(R.styleable.CalendarView_cv_orientation, VERTICAL)
            scrollMode = ScrollMode.values()[a.getInt(R.styleable.CalendarView_cv_scrollMode, 0)]
            inDateStyle = InDateStyle.values()[a.getInt(R.styleable.CalendarView_cv_inDateStyle, 0)]
            outDateStyle = OutDateStyle.values()[a.getInt(R.styleable.CalendarView_cv_outDateStyle, 0)]
            maxRowCount = a.getInt(R.styleable.CalendarView_cv_maxRowCount, 6).coerceIn(1, 6)
            hasBoundaries = a.getBoolean(R.styleable.CalendarView_cv_hasBoundaries, true)
            a.recycle()
        }
        itemAnimator = null
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyMonthScroll()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (scrollState == SCROLL_STATE_IDLE) notifyMonthScroll()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        layoutManager = LinearLayoutManager(context, orientation, false)
        if (scrollMode == ScrollMode.PAGED && onFlingListener == null) PagerSnapHelper().attachToRecyclerView(this)
        months = generateMonths()
        lastReported = NO_POSITION
        adapter = MonthAdapter()
    }

    fun updateMonthConfiguration(
        inDateStyle: InDateStyle = this.inDateStyle,
        outDateStyle: OutDateStyle = this.outDateStyle,
        maxRowCount: Int = this.maxRowCount,
        hasBoundaries: Boolean = this.hasBoundaries
    ) {
        val shown = firstVisiblePosition().takeIf { it != NO_POSITION }
            ?.let { p -> months[p].weekDays.flatten().firstOrNull { it.owner == DayOwner.THIS_MONTH }?.date }
        this.inDateStyle = inDateStyle
        this.outDateStyle = outDateStyle
        this.maxRowCount = maxRowCount.coerceIn(1, 6)
        this.hasBoundaries = hasBoundaries
        if (startMonth == null) return
        months = generateMonths()
        lastReported = NO_POSITION
        adapter?.notifyDataSetChanged()
        shown?.let { scrollToDate(it) }
    }

    fun scrollToMonth(month: YearMonth) = scrollTo(monthPosition(month), false)

    fun smoothScrollToMonth(month: YearMonth) = scrollTo(monthPosition(month), true)

    /**
     * Brings the first row of the date's month page to the list's start. CalendarView 1.x instead,
     * in continuous mode, lines up the date's own cell.
     */
    fun scrollToDate(date: LocalDate) = scrollTo(datePosition(date), false)

    fun smoothScrollToDate(date: LocalDate) = scrollTo(datePosition(date), true)

    /** Rebinds the cells of every month page showing [date] (in any owner). */
    fun notifyDateChanged(date: LocalDate) =
        notifyWhere { m -> m.weekDays.any { w -> w.any { it.date == date } } }

    fun notifyDayChanged(day: CalendarDay) = notifyWhere { m -> m.weekDays.any { day in it } }

    fun notifyMonthChanged(month: YearMonth) = notifyWhere { m ->
        m.yearMonth == month || (!hasBoundaries &&
            m.weekDays.any { w -> w.any { it.owner == DayOwner.THIS_MONTH && it.date.yearMonth == month } })
    }

    fun notifyCalendarChanged() {
        adapter?.notifyItemRangeChanged(0, months.size)
    }

    private fun notifyWhere(test: (CalendarMonth) -> Boolean) {
        months.forEachIndexed { i, m -> if (test(m)) adapter?.notifyItemChanged(i) }
    }

    private fun monthPosition(month: YearMonth): Int {
        val p = months.indexOfFirst { it.yearMonth == month }
        return if (p != NO_POSITION || hasBoundaries) p else datePosition(month.atDay(1))
    }

    private fun datePosition(date: LocalDate): Int {
        val p = months.indexOfFirst { m -> m.weekDays.any { w -> w.any { it.date == date && it.owner == DayOwner.THIS_MONTH } } }
        return if (p != NO_POSITION) p else months.indexOfFirst { m -> m.weekDays.any { w -> w.any { it.date == date } } }
    }

    private fun scrollTo(position: Int, smooth: Boolean) {
        if (position == NO_POSITION) return
        if (smooth) smoothScrollToPosition(position)
        else (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    private fun firstVisiblePosition(): Int {
        val lm = layoutManager as? LinearLayoutManager ?: return NO_POSITION
        val p = lm.findFirstCompletelyVisibleItemPosition()
        return if (p != NO_POSITION) p else lm.findFirstVisibleItemPosition()
    }

    private fun notifyMonthScroll() {
        val listener = monthScrollListener ?: return
        val p = firstVisiblePosition()
        if (p == NO_POSITION || p >= months.size || p == lastReported) return
        lastReported = p
        listener(months[p])
    }

    // ---- month generation ----

    private fun generateMonths(): List<CalendarMonth> {
        val start = startMonth ?: return emptyList()
        val end = endMonth ?: return emptyList()
        val result = ArrayList<CalendarMonth>()
        if (hasBoundaries) {
            var ym = start
            while (!ym.isAfter(end)) {
                val inDates = inDateStyle == InDateStyle.ALL_MONTHS || (inDateStyle == InDateStyle.FIRST_MONTH && ym == start)
                addPages(result, ym, weeks(ym.atDay(1), ym.atEndOfMonth(), inDates))
                ym = ym.plusMonths(1)
            }
        } else if (!start.isAfter(end)) {
            addPages(result, null, weeks(start.atDay(1), end.atEndOfMonth(), inDateStyle != InDateStyle.NONE))
        }
        return result
    }

    /** Days first..last of THIS_MONTH, led by in-dates back to [firstDayOfWeek], cut into weeks of 7. */
    private fun weeks(first: LocalDate, last: LocalDate, inDates: Boolean): List<List<CalendarDay>> {
        val days = ArrayList<CalendarDay>()
        if (inDates) {
            val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
            for (i in lead downTo 1) days += CalendarDay(first.minusDays(i.toLong()), DayOwner.PREVIOUS_MONTH)
        }
        var d = first
        while (!d.isAfter(last)) { days += CalendarDay(d, DayOwner.THIS_MONTH); d = d.plusDays(1) }
        val weeks = days.chunked(7).toMutableList()
        val tail = weeks.last()
        if (outDateStyle != OutDateStyle.NONE && tail.size < 7) weeks[weeks.size - 1] = tail + outDays(tail.last().date, 7 - tail.size)
        return weeks
    }

    private fun outDays(after: LocalDate, count: Int) =
        List(count) { CalendarDay(after.plusDays(it + 1L), DayOwner.NEXT_MONTH) }

    /** Splits weeks into pages of [maxRowCount] rows; END_OF_GRID fills the last page with out-date rows. */
    private fun addPages(into: MutableList<CalendarMonth>, month: YearMonth?, weeks: List<List<CalendarDay>>) {
        for (chunk in weeks.chunked(maxRowCount)) {
            val rows = chunk.toMutableList()
            if (outDateStyle == OutDateStyle.END_OF_GRID) {
                while (rows.size < maxRowCount) rows += outDays(rows.last().last().date, 7)
            }
            val days = chunk.flatten()
            val ym = month ?: (days.firstOrNull { it.owner == DayOwner.THIS_MONTH } ?: days.first()).date.yearMonth
            into += CalendarMonth(ym, rows)
        }
    }

    // ---- views ----

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val root = LinearLayout(context)
            root.orientation = LinearLayout.VERTICAL
            val width = if (daySize == SIZE_SQUARE) RecyclerView.LayoutParams.MATCH_PARENT else RecyclerView.LayoutParams.WRAP_CONTENT
            root.layoutParams = RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT)
            return MonthHolder(root)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) = holder.bind(months[position])
    }

    private inner class MonthHolder(private val root: LinearLayout) : ViewHolder(root) {
        private var header: View? = null
        private var headerContainer: ViewContainer? = null
        private var headerBinder: Any? = null
        private val rows = ArrayList<WeekRow>()

        fun bind(month: CalendarMonth) {
            if (header == null && monthHeaderResource != 0) {
                header = LayoutInflater.from(context).inflate(monthHeaderResource, root, false).also { root.addView(it, 0) }
            }
            val binder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
            val h = header
            if (h != null && binder != null) {
                if (headerBinder !== binder) { headerContainer = binder.create(h); headerBinder = binder }
                binder.bind(headerContainer!!, month)
            }
            while (rows.size < month.weekDays.size) rows += WeekRow().also { root.addView(it) }
            rows.forEachIndexed { i, row ->
                row.visibility = if (i < month.weekDays.size) VISIBLE else GONE
                if (i < month.weekDays.size) row.bind(month.weekDays[i])
            }
        }
    }

    /** Seven day cells side by side; square cells take a seventh of the row's width as height. */
    private inner class WeekRow : LinearLayout(context) {
        private val cells = ArrayList<View>()
        private val containers = arrayOfNulls<ViewContainer>(7)
        private val binders = arrayOfNulls<Any>(7)

        init {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }

        fun bind(week: List<CalendarDay>) {
            val binder = dayBinder as DayBinder<ViewContainer>?
            val size = daySize
            for (i in 0 until 7) {
                if (cells.size <= i) {
                    check(dayViewResource != 0) { "No value set for `cv_dayViewResource` attribute." }
                    cells += LayoutInflater.from(context).inflate(dayViewResource, this, false).also { addView(it) }
                }
                val cell = cells[i]
                cell.layoutParams = if (size == SIZE_SQUARE) LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                else LinearLayout.LayoutParams(size.width, size.height)
                if (i >= week.size) { cell.visibility = INVISIBLE; continue }
                cell.visibility = VISIBLE
                if (binder != null) {
                    if (binders[i] !== binder) { containers[i] = binder.create(cell); binders[i] = binder }
                    binder.bind(containers[i]!!, week[i])
                }
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            if (daySize == SIZE_SQUARE && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                val side = MeasureSpec.getSize(widthMeasureSpec) / 7
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY))
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    private companion object {
        val SIZE_SQUARE = Size(Int.MIN_VALUE, Int.MIN_VALUE)
    }
}
