/*
 * Shows a paged list of question posts for one circle, each row holding the author, text, media, a
 * teacher reply and a like control. loadList fetches one page through DSQBiz using the "ID"
 * argument and passes the result to showList, while init installs an adapter whose bindView resets
 * and refills every view of the reused row. Row actions (shield, report, like) run requests
 * through createObservable().bind(scope, ...), wrapped in showProgress/dismissProgress, and then
 * change the record in place before refreshing the adapter. The "ID" argument must be present
 * before loadList runs, because circleID is force-unwrapped there.
 */
package com.zalrorix.yunnan.app.student.dsq.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.ImagePageActivity
import com.zalrorix.yunnan.app.VideoPlayerActivity
import com.zalrorix.yunnan.app.student.dsq.JBActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.isPic
import com.zalrorix.yunnan.base.isVideo
import com.zalrorix.yunnan.beans.DSQ_TWBean
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.databinding.AdaptDsqTwListItemBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.solravel.MXBaseSimpleAdapt
import com.mx.peldetra.MXDialog
import kotlin.math.max

class DSQ_TWFragment : BaseListFragment<DSQ_TWBean>() {
    /**
     * Read once, on first use; it is null when the fragment has no arguments or no "ID" key.
     */
    private val circleID: String? by lazy { arguments?.getString("ID") }
    override fun init() {
        setAdapt(object : MXBaseSimpleAdapt<DSQ_TWBean>() {
            @SuppressLint("SetTextI18n")
            override fun bindView(position: Int, binding: ViewBinding, record: DSQ_TWBean) {
                (binding as AdaptDsqTwListItemBinding).run {
                    nameTxv.text = record.studentName
                    timeTxv.text = record.createTime
                    contentTxv.text = record.questionsContent
                    // The placeholder is set before the asynchronous load so that a recycled row
                    // does not keep showing the previous author's avatar while the new one loads.
                    headImg.setImageResource(R.drawable.default_head_img)
                    BitmapHelp.displayImage(
                        record.studentIcon,
                        headImg,
                        R.drawable.default_head_img
                    )
                    moreBtn.setOnClickListener {
                        // Inside this callback, position is the chosen option index (0 shields, 1
                        // reports) and hides the adapter position of the row.
                        MXDialog.select(requireContext(), listOf("屏蔽该条内容", "举报")) { position ->
                            when (position) {
                                0 -> {
                                    showProgress()
                                    // On success the record object itself is removed from the
                                    // adapter list, and the whole list is refreshed because the
                                    // positions of every later row shift by one.
                                    createObservable {
                                        DSQBiz.ShieldItem(
                                            "4",
                                            "${record.id}"
                                        )
                                    }.bind(scope, {
                                        adapter?.list?.remove(record)
                                        adapter?.notifyDataSetChanged()
                                        showToast("屏蔽成功！")
                                        dismissProgress()
                                    }, {
                                        showToast("屏蔽失败！")
                                        dismissProgress()
                                    })
                                }
                                1 -> {
                                    // Reporting only opens JBActivity with the same type "4" and
                                    // the record id as extras; nothing in the list changes here.
                                    startActivity(
                                        Intent(
                                            requireContext(), JBActivity::class.java
                                        ).putExtra("TYPE", "4").putExtra("ID", "${record.id}")
                                    )
                                }
                            }
                        }
                    }
                    // 点赞
                    if (record.praiseStatus == "true") {
                        // The state is compared as the string "true", so null or any other value
                        // shows the unliked icon.
                        dzImg?.setImageResource(R.drawable.icon_has_dz)
                    } else {
                        dzImg?.setImageResource(R.drawable.icon_comment_logo)
                    }
                    dzLay.setOnClickListener {
                        showProgress()
                        // The last argument picks the action: "0" when the record is already liked
                        // (cancel), "1" otherwise (like).
                        if (record.praiseStatus == "true") {
                            createObservable {
                                DSQBiz.praiseOperate(
                                    record.bizCode.orEmpty(),
                                    "8", "0"
                                )
                            }
                                .bind(scope, {
                                    // The callback value is a boolean, and only true updates the
                                    // record. notifyItemChanged then rebinds this row with the
                                    // position captured at bind time, which redraws the icon and
                                    // count.
                                    if (it) {
                                        record.praiseCount = record.praiseCount - 1
                                        record.praiseStatus = "false"
                                        adapter?.notifyItemChanged(position)
                                        showToast("取消点赞成功！")
                                    } else {
                                        showToast("取消点赞失败..")
                                    }
                                    dismissProgress()
                                }, {
                                    showToast("取消点赞失败..")
                                    dismissProgress()
                                })
                        } else {
                            createObservable {
                                DSQBiz.praiseOperate(
                                    record.bizCode.orEmpty(),
                                    "8", "1"
                                )
                            }
                                .bind(scope, {
                                    if (it) {
                                        // For example, a count of 3 becomes 4 and the status
                                        // becomes "true", so the next tap takes the cancel branch.
                                        record.praiseCount = record.praiseCount + 1
                                        record.praiseStatus = "true"
                                        adapter?.notifyItemChanged(position)
                                        showToast("点赞成功！")
                                    } else {
                                        showToast("点赞失败..")
                                    }
                                    dismissProgress()
                                }, {
                                    showToast("点赞失败..")
                                    dismissProgress()
                                })
                        }
                    }
                    // Clamped so a count pushed below zero shows "0"; for example, cancelling at 0
                    // stores -1 but displays 0.
                    dzTxv.text = "${max(record.praiseCount, 0)}"
                    // Both media areas are hidden first; at most one is shown again below, and
                    // neither is shown when resStoreFiles is null or empty.
                    imgLay.visibility = View.GONE
                    playLay.visibility = View.GONE
                    record.resStoreFiles?.let { files ->
                        if (files.isEmpty()) return@let
                        // The media kind is decided by the first file alone: a video path shows
                        // its thumbnail with a play action, a picture path shows the grid, and any
                        // other path leaves both hidden.
                        if (files.first().fileStorePath?.isVideo == true) {
                            playLay.visibility = View.VISIBLE
                            BitmapHelp.displayImage(
                                files.first().fileStorePath,
                                playImg,
                                R.drawable.bg_place_holder
                            )
                            playLay.setOnClickListener {
                                VideoPlayerActivity.open(
                                    requireContext(),
                                    files.first().fileStorePath, ""
                                )
                            }
                        } else if (files.first().fileStorePath?.isPic == true) {
                            imgLay.visibility = View.VISIBLE
                            // Every non-null path is collected, even from later files that are not
                            // pictures, and the same list is handed to the image viewer.
                            val pics = arrayListOf<String>()
                            files.forEach {
                                it.fileStorePath?.let { path -> pics.add(path) }
                            }
                            val pages =
                                arrayOf(img01, img02, img03, img04, img05, img06, img07, img08, img09)
                            if (pics.isNotEmpty()) {
                                imgLay1.visibility = View.VISIBLE
                                when {
                                    // The grid has three rows of three: 1–3 pictures use row one,
                                    // 4–6 add row two, and 7 or more add row three. For example, 5
                                    // pictures show rows one and two.
                                    pics.size < 4 -> {
                                        imgLay2.visibility = View.GONE
                                        imgLay3.visibility = View.GONE
                                    }
                                    pics.size < 7 -> {
                                        imgLay2.visibility = View.VISIBLE
                                        imgLay3.visibility = View.GONE
                                    }
                                    else -> {
                                        imgLay2.visibility = View.VISIBLE
                                        imgLay3.visibility = View.VISIBLE
                                    }
                                }
                                // All nine cells are cleared and made INVISIBLE, so images from a
                                // previous binding do not remain, and empty cells still keep their
                                // space in a visible row.
                                for (idx in 0 until 9) {
                                    pages[idx].run {
                                        setImageDrawable(ColorDrawable(Color.TRANSPARENT))
                                        visibility = View.INVISIBLE
                                        // The start index is the clicked view's place in pages, so
                                        // tapping img05 opens the viewer at index 4.
                                        setOnClickListener {
                                            it.context.startActivity(
                                                Intent(it.context, ImagePageActivity::class.java)
                                                    .putExtra("LIST", pics)
                                                    .putExtra("INDEX", pages.indexOf(it))
                                            )
                                        }
                                    }
                                }
                                // Only the first nine paths get a cell; a tenth or later path can
                                // still be reached by swiping in the viewer, since pics holds all
                                // of them.
                                pics.forEachIndexed { i, path ->
                                    if (i < 9) {
                                        BitmapHelp.displayImage(
                                            path, pages[i], R.drawable.bg_place_holder
                                        )
                                        pages[i].visibility = View.VISIBLE
                                    }
                                }
                            } else {
                                // Reached when the first file is a picture but no file has a
                                // non-null path: the grid container stays visible while all three
                                // rows are hidden.
                                imgLay1.visibility = View.GONE
                                imgLay2.visibility = View.GONE
                                imgLay3.visibility = View.GONE
                            }
                        }
                    }
                    val answer = record.bizCircleAnswers
                    // A reply counts as present only when its id is positive; a null answer or an
                    // id of 0 hides the reply block and also hides the like control.
                    if ((answer?.id ?: 0) > 0) {
                        replyLay.visibility = View.VISIBLE
                        dzLay.visibility = View.VISIBLE
                        if (answer!!.answerType == 0) {
                            replyMsgTxv.visibility = View.VISIBLE
                            voiceLay.visibility = View.GONE
                            // The label is wrapped in a font tag so it renders gray, and the
                            // answer content is appended after it and parsed as HTML along with
                            // it.
                            replyMsgTxv.text = Html.fromHtml(
                                "<font color=\"#a2a2a2\">" +
                                        "老师回复：" +
                                        "</font>" +
                                        (answer.answerContent ?: "")
                            )
                        } else if (answer.answerType == 1) {
                            // Type 1 is a voice reply, so the text view is hidden and the voice
                            // layout is shown instead.
                            replyMsgTxv.visibility = View.GONE
                            voiceLay.visibility = View.VISIBLE
                        }
                    } else {
                        replyLay.visibility = View.GONE
                        dzLay.visibility = View.GONE
                    }
                }
            }

            override fun createItem(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ViewBinding {
                // Passing false leaves attaching the inflated row to the list container.
                return AdaptDsqTwListItemBinding.inflate(inflater, parent, false)
            }
        })
    }

    /**
     * The page number and a fixed "0" are sent as strings. A failure only closes the progress
     * indicator, with no message and no change to the list.
     */
    override fun loadList(page: Int) {
        showProgress()
        createObservable {
            DSQBiz.getDSQ_TWList(
                circleID!!,
                0.toString(),
                page.toString()
            )
        }.bind(scope, {
            showList(it)
            dismissProgress()
        }, {
            dismissProgress()
        })
    }

}
