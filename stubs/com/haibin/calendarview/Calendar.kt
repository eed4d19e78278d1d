// Stand-in for the haibin CalendarView library's Calendar (the library is not served): one day of the grid; month is 1-12.
package com.haibin.calendarview

class Calendar(val year: Int, val month: Int, val day: Int) {

    /** No day carries a scheme mark here. */
    fun hasScheme() = false

    /** Local midnight of the day. */
    val timeInMillis: Long
        get() = java.util.Calendar.getInstance().run {
            clear()
            set(year, month - 1, day)
            timeInMillis
        }
}
