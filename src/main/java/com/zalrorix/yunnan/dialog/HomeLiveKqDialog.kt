/*
 * Pop-up that tells the user about a live course, showing its start time and training name. A tap
 * on the backdrop acts like Back, and the enter button runs call and then closes the dialog.
 */
package com.zalrorix.yunnan.dialog

import android.os.Bundle
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.beans.SYLiveKQBean
import com.zalrorix.yunnan.databinding.DialogHomeLiveKqBinding

class HomeLiveKqDialog(val activity: BaseActivity<*>, private val kqBean: SYLiveKQBean, val call: ()->Unit): BaseDialog<DialogHomeLiveKqBinding>(activity) {

    override val binding: DialogHomeLiveKqBinding by lazy {
        DialogHomeLiveKqBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rootLay.setOnClickListener {
            onBackPressed()
        }

        // 设置宽高比
        val curLp = binding.containerLay.layoutParams
        // Both sides come from the screen width, e.g. a width of 1080 px gives 864 px wide and
        // 1404 px high.
        curLp.width = (MyApp.screenWidth * 0.8).toInt()
        curLp.height = (MyApp.screenWidth * 1.3).toInt()

        binding.tv1.text = "您 ${kqBean.startTime} 的课程"
        binding.tv2.text = kqBean.trainName

        binding.enter.setOnClickListener {
            call.invoke()
            dismiss()
        }
    }

}
