package com.zalrorix.yunnan.app.teacher.home.fragments

import android.content.Intent
import com.zalrorix.yunnan.app.student.my_class.fragments.MyClassFragment_Class
import com.zalrorix.yunnan.app.teacher.class_detail.MyClassDetailActivity

//班级: the same class list as the student's, and a tap opens the class detail
class HomeWdbj_Class : MyClassFragment_Class() {

    override fun init() {
        super.init()
        setItemClick {
            startActivity(Intent(activity, MyClassDetailActivity::class.java).putExtra("ID", it.classCode))
        }
    }
}
