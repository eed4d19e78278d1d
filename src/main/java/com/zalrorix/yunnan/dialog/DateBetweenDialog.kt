/*
 * Shows a calendar for picking a date range between two years ago and today. The text view shows
 * the range as it is picked, and the OK button returns it through typeCall. The range listener is
 * the only code that writes startTime and endTime. OK passes them as they stand, so either can be
 * null.
 */
package com.zalrorix.yunnan.dialog

import android.content.Context
import android.os.Bundle
import com.zalrorix.yunnan.base.toTime
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.databinding.DialogDateBetweenBinding
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class DateBetweenDialog(context: Context, private val typeCall: (startTime: Long?, endTime: Long?) -> Unit): BaseDialog<DialogDateBetweenBinding>(context) {

    override val binding: DialogDateBetweenBinding by lazy {
        DialogDateBetweenBinding.inflate(layoutInflater)
    }

    var startTime: Long? = null
    var endTime: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.calendarView.scrollToCurrent()
        // Earliest selectable day is the same month and day two years back; the latest is today,
        // so future days cannot be picked.
        binding.calendarView.setRange(binding.calendarView.curYear - 2, binding.calendarView.curMonth, binding.calendarView.curDay, binding.calendarView.curYear, binding.calendarView.curMonth, binding.calendarView.curDay)
        // Scroll after setRange so the visible month is today's month inside the new bounds.
        binding.calendarView.scrollToCalendar(binding.calendarView.curYear, binding.calendarView.curMonth, binding.calendarView.curDay)
        binding.calendarView.setSelectRange(2, -1)
        binding.calendarView.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {//裁决是否可以选择
            override fun onCalendarIntercept(calendar: com.haibin.calendarview.Calendar?): Boolean {
                // A day that carries a scheme is intercepted and cannot be selected; a null
                // calendar or a day without a scheme stays selectable.
                return calendar?.hasScheme() ?: false
            }
            override fun onCalendarInterceptClick(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
            }
        })

        binding.calendarView.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
            override fun onCalendarSelectOutOfRange(calendar: Calendar?) {
            }
            override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {
            }
            override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {
                // Picking the end keeps the start; picking a new start clears the previous
                // end.
                if (isEnd) {
                    endTime = calendar?.timeInMillis
                } else {
                    startTime = calendar?.timeInMillis
                    endTime = null
                }
                // A missing side shows as empty text, so after picking only a start the view shows
                // the start date followed by " - ".
                binding.timeTxv.text = (startTime?.toTime("yyyy-MM-dd") ?: "") +
                        " - " + (endTime?.toTime("yyyy-MM-dd") ?: "")
            }
        })

        binding.okBtn.setOnClickListener {
            // Pressing OK before choosing both ends passes null for the missing ones.
            typeCall.invoke(startTime, endTime)
            dismiss()
        }
    }
}
