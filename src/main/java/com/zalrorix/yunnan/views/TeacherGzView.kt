/*
 * One removable row showing a work entry's name, value and year, filled from either bean type and
 * remembering that entry's id in gzId. The delete button removes the row from its parent, then
 * reports it through the callback set by onDelete.
 */
package com.zalrorix.yunnan.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.beans.SysOfficeWorkList
import com.zalrorix.yunnan.beans.WorkType2Bean
import kotlinx.android.synthetic.main.layout_teacher_dw.view.*

class TeacherGzView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var deleteCall: ((view: TeacherGzView) -> Unit)? = null
    var gzId: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_teacher_dw, this, true)
        deleteBtn.setOnClickListener {
            (parent as ViewGroup?)?.removeView(this@TeacherGzView)
            // The row is already detached here, so the callback receives a view with no parent.
            deleteCall?.invoke(this)

        }
    }

    fun setData(bean: WorkType2Bean) {
        gzmcTxv.text = bean.workName
        sszsTxv.text = bean.dicValue
        gznfTxv.text = bean.effectYear
        gzId=bean.bizCode
    }

    fun setData(bean: SysOfficeWorkList) {
        gzmcTxv.text = bean.workName
        sszsTxv.text = bean.dicValue
        gznfTxv.text = bean.effectYear
        gzId=bean.wordId
    }

    fun onDelete(call: (view: TeacherGzView) -> Unit) {
        deleteCall = call
    }
    //获取工作ID
    fun getGZID():String{
        // An unset id comes back as the text "null" rather than a Kotlin null.
        return gzId.toString()
    }
}
