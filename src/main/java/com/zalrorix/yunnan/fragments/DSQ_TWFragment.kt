/*
 * Shows a paged list of question posts for one circle, each with a reply, and lets the user
 * praise, hide or report an entry. loadList fetches a page through DSQBiz using the circle ID from
 * the arguments and passes it to showList. The ListBinder registered in init turns each DSQ_TWBean
 * into a row. Row actions change the shared dataList or the record's own fields, then notify the
 * adapter, so the screen reflects these local changes without a reload. Every network call runs
 * inside createObservable/bind, with showProgress before it and dismissProgress in both callbacks.
 */
package com.zalrorix.yunnan.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.ImagePageActivity
import com.zalrorix.yunnan.app.JBActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.isPic
import com.zalrorix.yunnan.base.isVideo
import com.zalrorix.yunnan.beans.DSQDetailBean
import com.zalrorix.yunnan.beans.DSQ_TWBean
import com.zalrorix.yunnan.beans.ListBinder
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.dialog.XXDialog
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.views.RatioImageView

import java.io.Serializable

import kotlinx.android.extensions.LayoutContainer

class DSQ_TWFragment:BaseListFragment<DSQ_TWBean>(){
    /**
     * Read lazily from the "ID" argument, so it is null when there are no arguments or no such
     * key; loadList then fails on its non-null assertion.
     */
    private val circleID by lazy{arguments?.getString("ID") }
    /**
     * The nullable cast gives null when the key is absent, but a value of another type stored
     * under this key throws ClassCastException on first access.
     */
    private val detailBean by lazy { arguments?.getSerializable("DSQDetailBean") as DSQDetailBean? }
    /**
     * Binds each row of adapt_dsq_tw_list_item; the lambda gets the adapter position i, the row's
     * container and its record, and resets every view it touches because rows are recycled.
     */
    override fun init() {
        setAdaptBinder(ListBinder<DSQ_TWBean>(
            R.layout.adapt_dsq_tw_list_item,
            { i: Int, holder: LayoutContainer, record: DSQ_TWBean ->
                holder.containerView!!.findViewById<TextView>(R.id.nameTxv)!!.text = record.studentName
                holder.containerView!!.findViewById<TextView>(R.id.timeTxv)!!.text = record.createTime
                holder.containerView!!.findViewById<TextView>(R.id.contentTxv)!!.text = record.questionsContent
                // The default head icon is set before the async load so a recycled row never
                // briefly shows the previous author's avatar.
                holder.containerView!!.findViewById<RatioImageView>(R.id.headImg)!!.setImageResource(R.drawable.icon_wd_user_head)
                BitmapHelp.displayImage(record.studentIcon,holder.containerView!!.findViewById<RatioImageView>(R.id.headImg), R.drawable.icon_wd_user_head,true)
                holder.containerView!!.findViewById<ImageView>(R.id.moreBtn)!!.setOnClickListener {
                    // The dialog reports the chosen option's index: 0 hides the entry, 1 opens the
                    // report screen.
                    XXDialog(activity!!, arrayOf("屏蔽该条内容", "举报")){which->
                        when(which){
                            0->{
                                showProgress()
                                createObservable {
                                    // The same code "4" is sent here as the TYPE extra of the
                                    // report screen, with the record id as a string.
                                    DSQBiz.ShieldItem("4",record.id.toString())
                                }.bind(this,{
                                    // The record is removed by equality, and the whole adapter is
                                    // refreshed because every later row shifts up one position.
                                    dataList.remove(record)
                                    adapter.notifyDataSetChanged()
                                    showToast("屏蔽成功！")
                                    dismissProgress()
                                },{
                                    showToast("屏蔽失败！")
                                    dismissProgress()
                                })
                            }
                            1->startActivity(Intent(activity, JBActivity::class.java)
                                .putExtra("TYPE","4")
                                .putExtra("ID",record.id.toString()))
                        }
                    }.show()
                }
                // praiseStatus is a string; only the exact value "true" counts as praised, and any
                // other value, including null, shows the unpraised icon.
                if (record.praiseStatus == "true") {
                    holder.containerView?.findViewById<ImageView>(R.id.dzImg)?.setImageResource(R.drawable.icon_has_dz)
                } else {
                    holder.containerView?.findViewById<ImageView>(R.id.dzImg)?.setImageResource(R.drawable.icon_comment_logo)
                }
                holder.containerView!!.findViewById<LinearLayout>(R.id.dzLay)!!.setOnClickListener {
                    showProgress()
                    // The current status picks the request: "0" withdraws a praise and "1" adds
                    // one. A null bizCode is sent as an empty string.
                    if (record.praiseStatus == "true") {
                        createObservable {
                            DSQBiz.praiseOperate(record.bizCode?:"","8","0")
                        }.bind(this,{
                            // The local record changes only when the call returns true. For
                            // example, count 5 with "true" becomes 4 with "false", and
                            // notifyItemChanged(i) rebinds the row so the icon and number update.
                            if (it) {
                                record.praiseCount--
                                record.praiseStatus = "false"
                                adapter.notifyItemChanged(i)
                                showToast("取消点赞成功！")
                            } else {
                                showToast("取消点赞失败..")
                            }
                            dismissProgress()
                        },{
                            showToast("取消点赞失败..")
                            dismissProgress()
                        })
                    } else {
                        createObservable {
                            DSQBiz.praiseOperate(record.bizCode?:"","8","1")
                        }.bind(this,{
                            if (it) {
                                // Mirrors the withdraw branch, so count 5 with "false" becomes 6
                                // with "true" after a successful call.
                                record.praiseCount++
                                record.praiseStatus = "true"
                                adapter.notifyItemChanged(i)
                                showToast("点赞成功！")
                            } else {
                                showToast("点赞失败..")
                            }
                            dismissProgress()
                        },{
                            showToast("点赞失败..")
                            dismissProgress()
                        })
                    }

                }
                // Clamped so a count pushed below zero by local decrements displays as 0; for
                // example, -1 shows "0".
                holder.containerView!!.findViewById<TextView>(R.id.dzTxv)!!.text = Math.max(record.praiseCount,0).toString()

                //图片或视频
                holder.containerView!!.findViewById<LinearLayout>(R.id.imgLay).visibility = View.GONE
                // Both media containers start hidden. If the first file is neither a video nor a
                // picture, or there are no files, they stay hidden.
                holder.containerView!!.findViewById<RelativeLayout>(R.id.playLay).visibility = View.GONE
                if (record.resStoreFiles != null&&record.resStoreFiles!!.isNotEmpty()) {
                    // Only the first file's path decides between the video thumbnail and the
                    // picture grid.
                    val tmp = record.resStoreFiles!!.first()
                    if(tmp.fileStorePath!=null&&tmp.fileStorePath!!.isVideo()){
                        holder.containerView!!.findViewById<RelativeLayout>(R.id.playLay).visibility = View.VISIBLE
                        BitmapHelp.displayImage(tmp.fileStorePath,holder.containerView!!.findViewById<RatioImageView>(R.id.playImg),R.drawable.bg_place_holder,radius= Global.radius)
                        holder.containerView!!.findViewById<RelativeLayout>(R.id.playLay).setOnClickListener {
                        }
                    }else if(tmp.fileStorePath!=null&&tmp.fileStorePath!!.isPic()){
                        holder.containerView!!.findViewById<LinearLayout>(R.id.imgLay).visibility = View.VISIBLE
                        // Collects every non-null path in the list, not just those after the
                        // first, as the grid's image set.
                        val imgs = record.resStoreFiles!!.mapNotNull { it.fileStorePath }
                        val imgList = arrayOf<RatioImageView?>(
                            holder.containerView!!.findViewById(R.id.img01),
                            holder.containerView!!.findViewById(R.id.img02),
                            holder.containerView!!.findViewById(R.id.img03),
                            holder.containerView!!.findViewById(R.id.img04),
                            holder.containerView!!.findViewById(R.id.img05),
                            holder.containerView!!.findViewById(R.id.img06),
                            holder.containerView!!.findViewById(R.id.img07),
                            holder.containerView!!.findViewById(R.id.img08),
                            holder.containerView!!.findViewById(R.id.img09)
                        )
                        // The number of visible grid rows follows the count: 1–3 images show only
                        // imgLay1, 4–6 also show imgLay2, 7 or more show all three. For example, 5
                        // images show two rows.
                        if(imgs.isNotEmpty()){
                            holder.containerView!!.findViewById<LinearLayout>(R.id.imgLay1).visibility = View.VISIBLE
                            when {
                                imgs.size < 4 -> {
                                    holder.containerView!!.findViewById<LinearLayout>(R.id.imgLay2).visibility = View.GONE
                                    holder.containerView!!.findViewById<LinearLayout>(R.id.imgLay3).visibility = View.GONE
                                }
                                imgs.size < 7 -> {
                                    holder.containerView!!.findViewById<LinearLayout>(R.id.imgLay2).visibility = View.VISIBLE
                                    holder.containerView!!.findViewById<LinearLayout>(R.id.imgLay3).visibility = View.GONE
                                }
                                else -> {
                                    holder.containerView!!.findViewById<LinearLayout>(R.id.imgLay2).visibility = View.VISIBLE
                                    holder.containerView!!.findViewById<LinearLayout>(R.id.imgLay3).visibility = View.VISIBLE
                                }
                            }
                            // All nine slots are cleared and set INVISIBLE rather than GONE, so
                            // the rows keep their layout for the slots that stay empty. Each click
                            // opens the viewer with the full path list and the tapped view's slot
                            // index.
                            imgList.forEach {imageView->
                                imageView!!.setImageDrawable(ColorDrawable(Color.TRANSPARENT))
                                imageView.visibility = View.INVISIBLE
                                imageView.setOnClickListener {
                                    it.context.startActivity(Intent(it.context, ImagePageActivity::class.java).putExtra("LIST",imgs as Serializable).putExtra("INDEX",imgList.indexOf(it)))
                                }
                            }
                            // Only the first nine paths are loaded into slots. With 11 paths,
                            // slots 0–8 show images, but the viewer still receives all 11.
                            imgs.forEachIndexed { index, image ->
                                if (index < 9) {
                                    BitmapHelp.displayImage(image,imgList[index]!!,R.drawable.bg_place_holder)
                                    imgList[index]!!.visibility = View.VISIBLE
                                }
                            }
                        }else {
                            holder.containerView!!.findViewById<LinearLayout>(R.id.imgLay1).visibility = View.GONE
                            holder.containerView!!.findViewById<LinearLayout>(R.id.imgLay2).visibility = View.GONE
                            holder.containerView!!.findViewById<LinearLayout>(R.id.imgLay3).visibility = View.GONE
                        }
                    }
                }

                // A reply counts as present only when bizCircleAnswers is non-null and its id is
                // positive. The praise area is shown or hidden together with the reply block.
                if(record.bizCircleAnswers!=null&&record.bizCircleAnswers!!.id>0){
                    holder.containerView!!.findViewById<RelativeLayout>(R.id.replyLay).visibility = View.VISIBLE
                    holder.containerView!!.findViewById<LinearLayout>(R.id.dzLay).visibility = View.VISIBLE
                    // answerType 0 shows the text reply and hides the voice layout; answerType 1
                    // does the reverse.
                    if(record.bizCircleAnswers!!.answerType == 0){
                        holder.containerView!!.findViewById<TextView>(R.id.replyMsgTxv).visibility = View.VISIBLE
                        holder.containerView!!.findViewById<RelativeLayout>(R.id.voiceLay).visibility = View.GONE
                        // A null answerContent becomes an empty string. The content is inserted
                        // into the HTML string after a grey prefix, so any markup inside it is
                        // interpreted as well.
                        holder.containerView!!.findViewById<TextView>(R.id.replyMsgTxv).text = Html.fromHtml("<font color=\"#a2a2a2\">老师回复：</font>${record.bizCircleAnswers!!.answerContent?:""}")
                    }else if(record.bizCircleAnswers!!.answerType == 1){
                        holder.containerView!!.findViewById<TextView>(R.id.replyMsgTxv).visibility = View.GONE
                        holder.containerView!!.findViewById<RelativeLayout>(R.id.voiceLay).visibility = View.VISIBLE
                    }
                }else{
                    holder.containerView!!.findViewById<RelativeLayout>(R.id.replyLay).visibility = View.GONE
                    holder.containerView!!.findViewById<LinearLayout>(R.id.dzLay).visibility = View.GONE
                }
            })
        )
    }
    /**
     * Requests the given page for this circle with the fixed second argument "0". On failure the
     * progress is dismissed and the list is left as it was, with no toast.
     */
    override fun loadList(page: Int) {
        showProgress()
        createObservable{
            DSQBiz.getDSQ_TWList(circleID!!,"0",page.toString())
        }.bind(this,{
            // The fetched page goes to showList, and the progress is dismissed only after that
            // returns.
            showList(it)
            dismissProgress()
        },{
            dismissProgress()
        })
    }
}
