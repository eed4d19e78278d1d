/*
 * Lets the user pick a reason from a list supplied by the server and submit it for the item named
 * by the TYPE and ID intent extras. onCreate requires both extras and loads the reasons with
 * DSQBiz.tripsList. It then builds one RadioButton per TripsBean inside the reasonLay RadioGroup
 * and stores the bean in the button's tag. The checked button's tag drives both the visibility of
 * the free-text field and the submit request through DSQBiz.userTrips, so the tag is the only link
 * between a selected button and its data.
 */
package com.zalrorix.yunnan.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.ICancel
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.TripsBean
import com.zalrorix.yunnan.biz.DSQBiz

class JBActivity : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jb)
        val type = intent.getStringExtra("TYPE")
        val id = intent.getStringExtra("ID")
        // If either extra is missing the screen closes before any request is made, so type and id
        // are non-null for the rest of the method.
        if(type == null||id==null){
            showToast("数据错误！")
            finish()
            return
        }
        //创建一个生产者，传入的值来自网络
        showProgress()
        createObservable { DSQBiz.tripsList() }
            .bind(this as ICancel,
                {

                    // The first reason whose text is exactly "其他" is held back so it can be
                    // appended after the loop.
                    val other = it.firstOrNull {it.tripsText=="其他"}

                    // "其他" is always added last
                    it.forEach {
                        if(it!=other){
                            val button =  LayoutInflater.from(this).inflate(R.layout.layout_jb_item, findViewById(R.id.reasonLay), false) as RadioButton
                            button.text = it.tripsText
                            button.tag = it
                            // Ids come from the current child count, so each button is unique
                            // within the group and the RadioGroup can track checks; for example,
                            // with an empty group the first reason gets 10000, the second 10001,
                            // and the held-back entry follows the last one.
                            button.id = 10000+findViewById<RadioGroup>(R.id.reasonLay).childCount
                            findViewById<RadioGroup>(R.id.reasonLay).addView(button,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                            (button.layoutParams as RadioGroup.LayoutParams).bottomMargin = resources.getDimensionPixelOffset(R.dimen.dp_5)
                        }
                    }
                    // This button is built like the loop buttons but without the bottom margin,
                    // and if the list has no "其他" entry no free-text option appears.
                    if(other!=null){
                        val button =  LayoutInflater.from(this).inflate(R.layout.layout_jb_item, findViewById(R.id.reasonLay), false) as RadioButton
                        button.text = other.tripsText
                        button.tag = other
                        button.id = 10000+findViewById<RadioGroup>(R.id.reasonLay).childCount
                        findViewById<RadioGroup>(R.id.reasonLay).addView(button,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                    }

                    // Finds the checked button and reads its bean, showing the free-text field
                    // only while the "其他" reason is selected and hiding it for any other.
                    findViewById<RadioGroup>(R.id.reasonLay).setOnCheckedChangeListener { group, checkedId ->
                        val selectRb = findViewById<RadioGroup>(R.id.reasonLay).findViewById<RadioButton>(checkedId)?:return@setOnCheckedChangeListener
                        val tag = selectRb.tag as? TripsBean ?: return@setOnCheckedChangeListener
                        if(tag.tripsText == "其他"){
                            findViewById<EditText>(R.id.otherEdt).visibility = View.VISIBLE
                        }else{
                            findViewById<EditText>(R.id.otherEdt).visibility = View.GONE
                        }
                    }
                    dismissProgress()
                },{
                    showToast("获取失败！")
                    finish()
                })
       // The listener is registered immediately, before the list loads; with nothing checked,
       // checkedRadioButtonId is -1, the lookup returns null and the tap is ignored.
       findViewById<TextView>(R.id.okBtn).setOnClickListener {
           val select = findViewById<RadioGroup>(R.id.reasonLay).findViewById<RadioButton>(findViewById<RadioGroup>(R.id.reasonLay).checkedRadioButtonId)?: return@setOnClickListener
           val tag = select.tag as? TripsBean ?: return@setOnClickListener
           // The trimmed text is sent only for the "其他" reason, and every other reason sends an
           // empty string even if text was typed earlier.
           val other = if(tag.tripsText =="其他") findViewById<EditText>(R.id.otherEdt).text.toString().trim() else ""
           showProgress()
           createObservable { DSQBiz.userTrips(type,id,tag.tripsType,other) }
               .bind(this as ICancel,
                   {
                       // Success closes the screen, while failure dismisses the progress indicator
                       // and stays open so the user can submit again.
                       showToast("举报成功！")
                       finish()
                   },{
                       dismissProgress()
                       showToast("举报失败！")
                   })
       }
    }
}
