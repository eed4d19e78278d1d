/*
 * Shows a course's introduction: its title, the host's avatar, name and creation time, a follow
 * button for the host's circle, and the intro text rendered from HTML. All data comes from a
 * serializable KC_DetailBean in the arguments, and nothing is fetched here. Tapping the circle
 * info block opens that circle's info screen.
 */
package com.zalrorix.yunnan.app.student.dsq.fragments

import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.student.dsq.DSQInfoActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.beans.KC_DetailBean
import com.zalrorix.yunnan.databinding.FragmentKcJsBinding
import com.zalrorix.yunnan.utils.BitmapHelp

class KC_JSFragment : BaseFragment<FragmentKcJsBinding>() {
    /**
     * The non-null cast throws on first access if the "KC_DetailBean" argument is absent.
     */
    private val detailBean by lazy { arguments?.getSerializable("KC_DetailBean") as KC_DetailBean }

    override fun generalViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentKcJsBinding {
        return FragmentKcJsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailBean ?: return
        with(binding) {
            detailBean.let { bean ->
                binding.titleTxv.text = bean.courseName
                BitmapHelp.displayImage(bean.sysMasterUser?.userExpertPicUrl, binding.headImg, R.drawable.default_head_img)
                // A null host prints as "null" here, because string templates render null that
                // way.
                binding.infoTxv.text = ("${bean.sysMasterUser?.realName} · ${bean.createTime} ")
                binding.circleNameTxv.text = "${bean.sysMasterUser?.realName}的圈子"
                // The follow button gets the circle code, the user code and the current follow
                // state together.
                binding.gzBtn.setInfo(bean.circleCode, bean.userCode, bean.follow)
                binding.qzInfoLay.setOnClickListener {
                    startActivity(
                        Intent(activity, DSQInfoActivity::class.java)
                            .putExtra("ID", bean.circleCode)
                    )
                }
                // A null introduction becomes empty text, and HTML markup in it is turned into
                // styled text.
                binding.introTxv.text = Html.fromHtml(bean.introduce ?: "")
            }
        }
    }
}
