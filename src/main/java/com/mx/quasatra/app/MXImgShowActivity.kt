package com.mx.quasatra.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.mx.quasatra.R

/**
 * Full-screen pager of images (URLs or paths) with a title and a position index.
 */
class MXImgShowActivity : FragmentActivity() {
    companion object {
        private const val EXTRA_URLS = "MX_SHOW_URLS"
        private const val EXTRA_TITLE = "MX_SHOW_TITLE"

        fun open(context: Context, urls: List<String>, title: String) {
            context.startActivity(
                Intent(context, MXImgShowActivity::class.java)
                    .putStringArrayListExtra(EXTRA_URLS, ArrayList(urls))
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mx_picker_activity_img_show)
        val urls = intent.getStringArrayListExtra(EXTRA_URLS) ?: arrayListOf()
        findViewById<TextView>(R.id.titleTxv)!!.text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<TextView>(R.id.returnBtn)!!.setOnClickListener { finish() }
        val indexTxv = findViewById<TextView>(R.id.indexTxv)!!

        // The layout's pager carries the library's recycleView id.
        val pager = findViewById<ViewPager2>(R.id.recycleView)!!
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = urls.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.mx_picker_adapt_img_show_item, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val photoView = holder.itemView.findViewById<ImageView>(R.id.photoView)!!
                Glide.with(photoView).load(urls[position]).into(photoView)
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indexTxv.text = "${position + 1}/${urls.size}"
            }
        })
    }
}
