/*
 * Shows a card dialog where a teacher enters one training record and hands it to the caller. A
 * single Calendar holds the chosen date and time. The date and time pickers write into it and
 * refresh the two labels. On save, the text from the seven edit boxes and that Calendar's time are
 * copied into a new TeacherSzkhDataTrainItem. The dialog then closes and passes the item to the
 * call callback, which is the only way the record leaves the dialog.
 */
package com.zalrorix.yunnan.app.teacher.szkh.dialogs

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.teacher.szkh.TeacherSzkhDataTrainItem
import com.zalrorix.yunnan.base.toTime
import com.mx.peldetra.base.MXBaseCardDialog
import java.util.Calendar

class TeacherAddNdskqkDialog(context: Context, val call: (TeacherSzkhDataTrainItem) -> Unit) :
    MXBaseCardDialog(context) {

    override fun getContentLayoutId() = R.layout.dialog_teacher_add_ndskqk

    private val dateTxv by lazy { findViewById<TextView>(R.id.dateTxv)!! }
    private val timeTxv by lazy { findViewById<TextView>(R.id.timeTxv)!! }

    /**
     * Both labels and the saved trainTime read this one Calendar, so the picked date and time
     * always travel together. Seconds are cleared so the saved value matches the minute shown in
     * the label.
     */
    private val selectTime = Calendar.getInstance().apply {
        timeInMillis = System.currentTimeMillis()
        set(Calendar.SECOND, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<TextView>(R.id.cancelBtn)!!.setOnClickListener {
            dismiss()
        }

        // init time
        dateTxv.text = selectTime.timeInMillis.toTime("yyyy-MM-dd")
        timeTxv.text = selectTime.timeInMillis.toTime("HH:mm")

        // init action
        dateTxv.setOnClickListener {
            // DatePickerDialog reports the month zero-based, the same as Calendar.MONTH, so it is
            // stored without adjustment; for example, March arrives as 2. The picker opens at the
            // currently held date.
            DatePickerDialog(context,{ _, year, month, dayOfMonth ->
                selectTime.set(Calendar.YEAR,year)
                selectTime.set(Calendar.MONTH,month)
                selectTime.set(Calendar.DAY_OF_MONTH,dayOfMonth)
                dateTxv.text = selectTime.timeInMillis.toTime("yyyy-MM-dd")
            },selectTime.get(Calendar.YEAR),selectTime.get(Calendar.MONTH),selectTime.get(
                Calendar.DAY_OF_MONTH))
                .show()
        }

        timeTxv.setOnClickListener {
            // The final true argument gives a 24-hour picker, which matches the "HH:mm" label
            // format.
            TimePickerDialog(context, { _, hourOfDay, minute ->
                selectTime.set(Calendar.HOUR_OF_DAY,hourOfDay)
                selectTime.set(Calendar.MINUTE,minute)
                timeTxv.text = selectTime.timeInMillis.toTime("HH:mm")
            },selectTime.get(Calendar.HOUR_OF_DAY),selectTime.get(Calendar.MINUTE),true)
                .show()
        }

        findViewById<TextView>(R.id.saveBtn)!!.setOnClickListener {
            val item = TeacherSzkhDataTrainItem().apply {
                orgName = findViewById<EditText>(R.id.info1Edt)!!.text.toString()
                workName = findViewById<EditText>(R.id.info2Edt)!!.text.toString()
                workLevelName = findViewById<EditText>(R.id.info3Edt)!!.text.toString()
                // This value uses toTime with no pattern argument, not either of the two display
                // patterns used for the labels.
                trainTime = selectTime.timeInMillis.toTime()
                // No field is checked, so a blank box reaches the item as an empty string.
                courseHour = findViewById<EditText>(R.id.info5Edt)!!.text.toString()
                trainNumber = findViewById<EditText>(R.id.info6Edt)!!.text.toString()
                obtainEvidenceNumber = findViewById<EditText>(R.id.info7Edt)!!.text.toString()
            }
            // The dialog closes first, then the callback receives the finished item.
            dismiss()
            call(item)
        }
    }
}
