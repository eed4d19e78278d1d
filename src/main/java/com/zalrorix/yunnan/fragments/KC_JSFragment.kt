/*
 * Shows a course's details: its name, the author's photo, name and creation time, the circle name
 * with a follow control, and the HTML introduction. The course bean is read once, lazily, from the
 * fragment arguments under the key "KC_DetailBean" and bound to the views in onViewCreated.
 * Tapping the circle row opens DSQInfoActivity for that circle.
 */
package com.zalrorix.yunnan.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.DSQInfoActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.beans.KC_DetailBean
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.views.GZTextView
import com.zalrorix.yunnan.views.RatioImageView

class KC_JSFragment : BaseFragment() {
    private val detailBean: KC_DetailBean? by lazy {
        arguments?.getSerializable("KC_DetailBean") as KC_DetailBean
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_kc_js, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When there is no bean, every view keeps its layout defaults.
        detailBean?.let { bean ->
            requireView().findViewById<TextView>(R.id.titleTxv).text = bean.courseName

            val user = bean.sysMasterUser
            BitmapHelp.displayImage(user?.userExpertPicUrl, requireView().findViewById<RatioImageView>(R.id.headImg), R.drawable.icon_wd_user_head, true)
            requireView().findViewById<TextView>(R.id.infoTxv).text = "${user?.realName} · ${bean.createTime} "
            requireView().findViewById<TextView>(R.id.circleNameTxv).text = "${user?.realName}的圈子"
            requireView().findViewById<GZTextView>(R.id.gzBtn).setInfo(bean.circleCode, bean.userCode, bean.follow)

            requireView().findViewById<LinearLayout>(R.id.qzInfoLay).setOnClickListener {
                // The circle code is passed as the "ID" extra.
                startActivity(Intent(activity, DSQInfoActivity::class.java).putExtra("ID", bean.circleCode))
            }

            // Any exception from parsing the introduce HTML is swallowed, so the intro text stays
            // as laid out while the rest of the screen still shows.
            try {
                requireView().findViewById<TextView>(R.id.introTxv).text = Html.fromHtml(bean.introduce)
            } catch (e: Exception) {
            }
        }
    }
}
