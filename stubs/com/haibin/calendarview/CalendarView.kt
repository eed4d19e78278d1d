// Stand-in for the haibin CalendarView library's CalendarView (the library is not served): a month grid with month arrows, today, a selectable range of dates and range selection reported to its listeners.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val today = java.util.Calendar.getInstance()
    val curYear = today.get(java.util.Calendar.YEAR)
    val curMonth = today.get(java.util.Calendar.MONTH) + 1
    val curDay = today.get(java.util.Calendar.DAY_OF_MONTH)

    private var minDay = Calendar(1971, 1, 1)
    private var maxDay = Calendar(2055, 12, 31)
    private var minSelectRange = -1
    private var maxSelectRange = -1
    private var interceptListener: OnCalendarInterceptListener? = null
    private var rangeListener: OnCalendarRangeSelectListener? = null
    private var rangeStart: Calendar? = null
    private var rangeEnd: Calendar? = null
    private var shownYear = curYear
    private var shownMonth = curMonth

    private val title = TextView(context).apply { gravity = Gravity.CENTER }
    private val grid = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        val header = LinearLayout(context)
        header.addView(arrow("<", -1))
        header.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(arrow(">", 1))
        addView(header)
        addView(grid)
        showMonth()
    }

    fun scrollToCurrent() = scrollToCalendar(curYear, curMonth, curDay)

    fun scrollToCalendar(year: Int, month: Int, day: Int) {
        shownYear = year
        shownMonth = month
        showMonth()
    }

    /** Months are 1-12; days outside the range cannot be selected. */
    fun setRange(minYear: Int, minMonth: Int, minDay: Int, maxYear: Int, maxMonth: Int, maxDay: Int) {
        this.minDay = Calendar(minYear, minMonth, minDay)
        this.maxDay = Calendar(maxYear, maxMonth, maxDay)
        showMonth()
    }

    /** Smallest and largest number of days a range covers, ends included; -1 = no limit. */
    fun setSelectRange(minRange: Int, maxRange: Int) {
        minSelectRange = minRange
        maxSelectRange = maxRange
    }

    fun setOnCalendarInterceptListener(listener: OnCalendarInterceptListener) {
        interceptListener = listener
        showMonth()
    }

    fun setOnCalendarRangeSelectListener(listener: OnCalendarRangeSelectListener) {
        rangeListener = listener
    }

    private fun arrow(text: String, step: Int) = TextView(context).apply {
        this.text = text
        setPadding(32, 16, 32, 16)
        setOnClickListener {
            val month = shownYear * 12 + shownMonth - 1 + step
            scrollToCalendar(month / 12, month % 12 + 1, 1)
        }
    }

    private fun showMonth() {
        title.text = "%d-%02d".format(shownYear, shownMonth)
        grid.removeAllViews()
        val first = java.util.Calendar.getInstance().apply { clear(); set(shownYear, shownMonth - 1, 1) }
        val offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1
        val days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        for (week in 0 until (offset + days + 6) / 7) {
            val row = LinearLayout(context)
            for (column in 0 until 7) {
                val day = week * 7 + column - offset + 1
                val cell = TextView(context).apply { gravity = Gravity.CENTER; setPadding(0, 16, 0, 16) }
                if (day in 1..days) dayCell(cell, Calendar(shownYear, shownMonth, day))
                row.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            grid.addView(row)
        }
    }

    private fun dayCell(cell: TextView, calendar: Calendar) {
        cell.text = calendar.day.toString()
        val time = calendar.timeInMillis
        val start = rangeStart?.timeInMillis
        val end = rangeEnd?.timeInMillis ?: start
        val blocked = !inRange(calendar) || interceptListener?.onCalendarIntercept(calendar) == true
        cell.setTextColor(if (blocked) Color.LTGRAY else Color.BLACK)
        if (start != null && end != null && time in start..end) cell.setBackgroundColor(Color.rgb(0x90, 0xC8, 0xF0))
        else if (calendar.year == curYear && calendar.month == curMonth && calendar.day == curDay) cell.setBackgroundColor(Color.rgb(0xF0, 0xE0, 0x90))
        cell.setOnClickListener { select(calendar) }
    }

    private fun inRange(calendar: Calendar) = calendar.timeInMillis in minDay.timeInMillis..maxDay.timeInMillis

    /**
     * The first tap starts a range, the second ends it (an earlier day starts it again); a tap after
     * a whole range starts a new one.
     */
    private fun select(calendar: Calendar) {
        val listener = rangeListener
        if (interceptListener?.onCalendarIntercept(calendar) == true) {
            interceptListener?.onCalendarInterceptClick(calendar, true)
            return
        }
        if (!inRange(calendar)) {
            listener?.onCalendarSelectOutOfRange(calendar)
            return
        }
        val start = rangeStart
        if (start == null || rangeEnd != null || calendar.timeInMillis < start.timeInMillis) {
            rangeStart = calendar
            rangeEnd = null
            listener?.onCalendarRangeSelect(calendar, false)
        } else {
            val span = ((calendar.timeInMillis - start.timeInMillis + 12 * 3600_000L) / 86400_000L + 1).toInt()
            when {
                minSelectRange != -1 && span < minSelectRange -> listener?.onSelectOutOfRange(calendar, true)
                maxSelectRange != -1 && span > maxSelectRange -> listener?.onSelectOutOfRange(calendar, false)
                else -> {
                    rangeEnd = calendar
                    listener?.onCalendarRangeSelect(calendar, true)
                }
            }
        }
        showMonth()
    }

    interface OnCalendarInterceptListener {
        fun onCalendarIntercept(calendar: Calendar?): Boolean
        fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean)
    }

    interface OnCalendarRangeSelectListener {
        fun onCalendarSelectOutOfRange(calendar: Calendar?)
        fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean)
        fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean)
    }
}
