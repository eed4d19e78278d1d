package com.mx.solravel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mx.solravel.databinding.LayoutMxPickerStringItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MXBaseSimpleAdaptTest {

    @Test
    fun bindsItsItemsIntoARecyclerViewAndReportsClicks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapt = object : MXBaseSimpleAdapt<String>() {
            override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
                LayoutMxPickerStringItemBinding.inflate(inflater, parent, false)

            override fun bindView(position: Int, binding: ViewBinding, record: String) {
                (binding as LayoutMxPickerStringItemBinding).infoTxv.text = record
            }
        }
        adapt.list.addAll(listOf("电工", "焊工", "车工"))
        var clicked: String? = null
        adapt.setItemClick { _, record -> clicked = record }
        val recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = adapt
        }
        activity.setContentView(FrameLayout(activity).apply { addView(recycler, 1080, 1920) })
        recycler.measure(1080, 1920)
        recycler.layout(0, 0, 1080, 1920)

        assertEquals(3, recycler.childCount)
        val second = recycler.getChildAt(1)
        assertEquals("焊工", second.findViewById<TextView>(R.id.infoTxv)!!.text.toString())
        second.performClick()
        assertEquals("焊工", clicked)
    }
}
