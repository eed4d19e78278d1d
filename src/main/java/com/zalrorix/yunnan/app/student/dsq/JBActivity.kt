/*
 * Builds a list of reasons from DSQBiz.tripsList as radio buttons in reasonLay, then sends the
 * checked reason with the TYPE and ID extras through DSQBiz.userTrips. Each button stores its
 * TripsBean in its tag. Both the check listener and okBtn read the bean back from there. The entry
 * whose text is "其他" is placed last, and while it is checked otherEdt is shown so its trimmed text
 * can go out with the request.
 */
package com.zalrorix.yunnan.app.student.dsq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.TripsBean
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.databinding.ActivityJbBinding

class JBActivity : BaseActivity<ActivityJbBinding>() {
  override val binding: ActivityJbBinding by lazy {
    ActivityJbBinding.inflate(layoutInflater)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val type = intent.getStringExtra("TYPE")
    val id = intent.getStringExtra("ID")
    // Both extras are required, and the screen closes before any request is made, so the later
    // closures can use type and id as non-null.
    if (null == type || null == id) {
      showToast("数据错误！")
      finish()
      return
    }

    showProgress()
    createObservable {
      //加载举报列表
      DSQBiz.tripsList()
    }.bind(scope, {
      // Only the first "其他" entry is held back here. The loop skips it and it is appended after
      // the others so it sits at the bottom.
      val otherReason = it.firstOrNull { i -> i.tripsText == "其他" }
      it.forEach { rb ->
        if (rb != otherReason) {
          val r = LayoutInflater.from(this)
              .inflate(R.layout.layout_jb_item, binding.reasonLay, false) as RadioButton
          r.text = rb.tripsText
          r.tag = rb
          // Ids start at 10000 plus the current child count, so the first two buttons get 10000
          // and 10001. They must be unique for RadioGroup checking and for the findViewById
          // lookups below.
          r.id = binding.reasonLay.childCount + 10000
          // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The cast to
          // RadioGroup.LayoutParams relies on addView having created those params.
          binding.reasonLay.addView(r, -1, -2)
          (r.layoutParams as RadioGroup.LayoutParams).bottomMargin =
              resources.getDimensionPixelOffset(R.dimen.dp_5)
        }
      }
      // The last button is added without the bottom margin the other buttons get.
      if (null != otherReason) {
        val r = LayoutInflater.from(this)
            .inflate(R.layout.layout_jb_item, binding.reasonLay, false) as RadioButton
        r.text = otherReason.tripsText
        r.tag = otherReason
        r.id = binding.reasonLay.childCount + 10000
        binding.reasonLay.addView(r, -1, -2)
      }
      binding.reasonLay.setOnCheckedChangeListener { _, checkedId ->
        val rb = binding.reasonLay.findViewById<RadioButton>(checkedId) ?: return@setOnCheckedChangeListener
        // A checked button with no TripsBean tag leaves otherEdt unchanged.
        val tb = (rb.tag as TripsBean?) ?: return@setOnCheckedChangeListener
        if (tb.tripsText == "其他") {
          binding.otherEdt.visibility = View.VISIBLE
        } else {
          binding.otherEdt.visibility = View.GONE
        }
      }
      dismissProgress()
    }, {
      showToast("获取失败！")
      finish()
    })
    binding.okBtn.setOnClickListener {
      // When nothing is checked, the id is -1, the lookup finds no button, and the tap does
      // nothing.
      val rb = binding.reasonLay.findViewById<RadioButton>(binding.reasonLay.checkedRadioButtonId) ?: return@setOnClickListener
      val tb = (rb.tag as TripsBean?) ?: return@setOnClickListener
      // Free text is sent only for the "其他" reason; any other reason sends an empty string.
      val other = if (tb.tripsText == "其他") binding.otherEdt.text.toString()
        .trim()
      else ""
      showProgress()
      createObservable {
        //开始举报
        DSQBiz.userTrips(type, id, tb.tripsType, other)
      }.bind(scope, {
        showToast("举报成功！")
        finish()
      }, {
        // On failure the screen stays open with the progress hidden, so the same selection can be
        // sent again.
        dismissProgress()
        showToast("举报失败！")
      })
    }
  }
}
