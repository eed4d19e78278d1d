/*
 * Fills one attendance row per student with index, name and a status label chosen from the
 * course's punch window in courseInfo and the student's isAttendance flag. The window strings are
 * parsed with "yyyy-MM-dd HH:mm:ss" on every bind, so the label reflects the clock at bind time.
 * Only the "开始考勤" label gets a click action, which passes the student to the callback stored by
 * setStartKq.
 */
package com.zalrorix.yunnan.adapts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.zalrorix.yunnan.base.toDate
import com.zalrorix.yunnan.beans.ClassCourseBean
import com.zalrorix.yunnan.beans.ClassStudentBean
import com.zalrorix.yunnan.databinding.AdaptCourseStudentBinding
import com.mx.solravel.MXBaseSimpleAdapt

class CourseStudentAdapt(list: ArrayList<ClassStudentBean>) : MXBaseSimpleAdapt<ClassStudentBean>(list){

    /**
     * This is read when the label is tapped, not when the row is bound, so setStartKq may be
     * called after rows are shown.
     */
    private  var kskqCall:((ClassStudentBean)->Unit)? = null
    var courseInfo:ClassCourseBean? = null
    override fun bindView(position: Int, binding: ViewBinding, record: ClassStudentBean) {
        val holder = binding as AdaptCourseStudentBinding
        holder.indexTxv.text = "${position + 1}"
        holder.nameTxv.text = record.nickName
        // A missing course or an unparsed end time gives 0, so the current time is always past it
        // and the row shows "正常" or "缺勤".
        var punchEndTime = courseInfo?.punchEndTime?.toDate("yyyy-MM-dd HH:mm:ss")?:0L
        // This replaces any listener left by an earlier bind of a reused view.
        holder.statusTxv.setOnClickListener {

        }
        if(System.currentTimeMillis() > punchEndTime){
            //显示缺勤或者正常
            if(record.isAttendance == 0){
                holder.statusTxv.text = "正常"
            }else{
                holder.statusTxv.text = "缺勤"
            }
        }else{
            //显示已考勤、开始考勤或者不在考勤时间内
            if(record.isAttendance == 0){
                holder.statusTxv.text = "已考勤"
            }else{
                var punchStartTime = courseInfo?.punchStartTime?.toDate("yyyy-MM-dd HH:mm:ss")?:0L
                var punchEndTime = courseInfo?.punchEndTime?.toDate("yyyy-MM-dd HH:mm:ss")?:0L
                var currentTime = System.currentTimeMillis()
                // Both bounds must parse. For example, with start 09:00, end 09:30 and now 09:10,
                // the check-in action opens, while now 08:50 falls to the else branch.
                if(punchStartTime > 0 && punchEndTime > 0 && punchStartTime <= currentTime && currentTime < punchEndTime){
                    holder.statusTxv.text = "开始考勤"
                    holder.statusTxv.setOnClickListener {
                        kskqCall?.invoke(record)
                    }
                }else{
                    holder.statusTxv.text = "不在考勤时间内"
                    holder.statusTxv.setOnClickListener {

                    }
                }
            }
        }

    }

    fun setStartKq(call:((ClassStudentBean)->Unit)){
        kskqCall = call
    }

    override fun createItem(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return AdaptCourseStudentBinding.inflate(inflater,parent,false)
    }
}
