package com.mx.peldetra.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.mx.peldetra.R
import com.mx.peldetra.base.MXBaseCardDialog
import kotlin.math.min

class MXListDialog(context: Context) : MXBaseCardDialog(context) {
    private val titleTxv = findViewById<TextView>(R.id.mxTitleTxv)!!
    private val listView = findViewById<ListView>(R.id.listView)!!
    private var maxHeightRatio = 0.6F

    override fun getContentLayoutId() = R.layout.mx_dialog_list

    override fun setTitle(title: CharSequence?) {
        titleTxv.text = title
        titleTxv.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The list is at most [ratio] of the screen height tall.
     */
    fun setContentMaxHeightRatio(ratio: Float) {
        maxHeightRatio = ratio
    }

    /**
     * A tap on a row closes the dialog, then calls [onSelect] with its index. With a
     * [checkPosition] every row shows a select tag, checked at that row.
     */
    fun setItems(itemNames: List<String>, checkPosition: Int? = null, onSelect: (Int) -> Unit) {
        listView.adapter = object : BaseAdapter() {
            override fun getCount() = itemNames.size
            override fun getItem(position: Int) = itemNames[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = convertView
                    ?: layoutInflater.inflate(R.layout.mx_dialog_list_item, parent, false)
                view.findViewById<TextView>(R.id.mxInfoTxv)!!.text = itemNames[position]
                val tag = view.findViewById<ImageView>(R.id.mxSelectTag)!!
                tag.visibility = if (checkPosition == null) View.GONE else View.VISIBLE
                tag.setImageResource(
                    if (position == checkPosition) R.drawable.mx_dialog_icon_select
                    else R.drawable.mx_dialog_icon_unselect
                )
                return view
            }
        }
        listView.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            onSelect(position)
        }
    }

    override fun onStart() {
        super.onStart()
        // Rows have a fixed height, so the list is as tall as its rows, up to the ratio.
        val rowsHeight = listView.count *
                context.resources.getDimensionPixelSize(R.dimen.mx_dialog_size_list_item_height)
        val maxHeight = (context.resources.displayMetrics.heightPixels * maxHeightRatio).toInt()
        listView.layoutParams = listView.layoutParams.apply { height = min(rowsHeight, maxHeight) }
    }
}
