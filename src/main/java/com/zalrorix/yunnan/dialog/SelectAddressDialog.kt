/*
 * Three-level cascading picker over citys and each entry's childList. Picking in a higher list
 * clears the lower selections, fills the next list from the chosen entry's children and selects
 * its first row. OK passes the current three selections, any of which may be null, and then closes
 * the dialog.
 */
package com.zalrorix.yunnan.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.beans.AddressBean
import com.zalrorix.yunnan.databinding.DialogSelectAddressBinding
import com.zalrorix.yunnan.views.ISelect

class SelectAddressDialog(context: Context, private val citys: List<AddressBean>, val selectCall: (v1: AddressBean?, v2: AddressBean?, v3: AddressBean?)->Unit): BaseDialog<DialogSelectAddressBinding>(context) {

    override val binding: DialogSelectAddressBinding by lazy {
        DialogSelectAddressBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rootLay.setOnClickListener {
            dismiss()
        }
        // An empty listener makes the list area consume taps, so only taps on the backdrop reach
        // rootLay and close the dialog.
        binding.listLay.setOnClickListener {  }

        binding.okBtn.setOnClickListener {
            selectCall.invoke(v1Bean, v2Bean, v3Bean)
            dismiss()
        }
        var v2s: List<AddressBean>? = null
        var v3s: List<AddressBean>? = null
        binding.v1List.setOnSelectListener(object : ISelect {
            override fun onSelect(view: View, text: String?, index: Int) {
                v2Bean = null
                v3Bean = null
                // An index outside citys leaves all three selections null and stops before the
                // second list is refilled.
                v1Bean = citys.getOrNull(index) ?: return
                v2s = v1Bean?.childList
                binding.v2List.setData(v2s?.map {
                    it.name ?: ""
                }?.toList())
                binding.v2List.setSelectIndex(0)
            }
        })

        binding.v2List.setOnSelectListener(object : ISelect {
            override fun onSelect(view: View, text: String?, index: Int) {
                v3Bean = null
                v2Bean = v2s?.getOrNull(index) ?: return
                // When the chosen entry has no children, this returns without refilling the third
                // list and leaves v3Bean null.
                v3s = v2Bean?.childList ?: return
                binding.v3List.setData(v3s?.map {
                    it.name ?: ""
                }?.toList())
                binding.v3List.setSelectIndex(0)
            }
        })

        binding.v3List.setOnSelectListener(object : ISelect {
            override fun onSelect(view: View, text: String?, index: Int) {
                v3Bean = v3s?.getOrNull(index)
            }
        })

        // The listeners are registered before this first fill and selection of index 0.
        binding.v1List.setData(citys.map {
            it.name ?: ""
        }.toList())
        binding.v1List.setSelectIndex(0)
    }

    /**
     * Current selection per level, written only by the list listeners and read when OK is pressed.
     */
    private var v1Bean: AddressBean? = null
    private var v2Bean: AddressBean? = null
    private var v3Bean: AddressBean? = null

}
