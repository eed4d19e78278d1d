/*
 * Labeled field that opens a list dialog when clicked and shows the chosen entry. setSelectList
 * installs the click handler that holds the list. The dialog pre-checks the entry equal to the
 * current trimmed text, and SelectItemCallback writes the choice back and passes its index on.
 * reset removes the handler, the text and the view tag.
 */
package com.zalrorix.yunnan.app.teacher.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.databinding.LayoutTeacherInfoSelectBinding
import com.mx.peldetra.list.MXListDialog

class TeacherSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    internal val binding =
        LayoutTeacherInfoSelectBinding.inflate(LayoutInflater.from(context), this, true)

    private var info_important = true
    private var info_name: String? = null
    private var info_hint: String? = null

    init {
        // The indices are positions in the TeacherSelectView styleable array: 0 hint, 1 important,
        // 2 name.
        context.obtainStyledAttributes(attrs, R.styleable.TeacherSelectView).run {
            try {
                info_name = getString(2)
                info_hint = getString(0)
                info_important = getBoolean(1, true)
            } catch (e: Exception) {
            } finally {
                // recycle sits in finally so the TypedArray is released even when a read throws.
                recycle()
            }
        }
        binding.nameTxv.text = info_name
        // A null or empty hint attribute falls back to a default prompt.
        binding.infoTxv.hint = if (info_hint.isNullOrEmpty()) "请选择" else info_hint
        binding.importantTag.visibility = if (info_important) VISIBLE else INVISIBLE
    }

    fun setSelectList(list: List<String>?, onSelect: ((Int) -> Unit)? = null) {
        // Each call replaces the earlier click listener; with a null list, the listener installed
        // here does nothing.
        setOnClickListener {
            list ?: return@setOnClickListener
            // Example: for the list [A, B] and the text "B ", index is 1, so B is checked; text
            // that is not in the list gives -1, and nothing is checked.
            val index = list.indexOf(binding.infoTxv.text.toString().trim())
            MXListDialog(context).apply {
                setContentMaxHeightRatio(1f)
                setItems(
                    itemNames = list,
                    checkPosition = if (index >= 0) index else null,
                    onSelect = SelectItemCallback(this@TeacherSelectView, list, onSelect)
                )
            }.show()
        }
    }

    /**
     * Sets only the text; it does not check that the value belongs to the select list.
     */
    fun setInfo(info: String?) {
        binding.infoTxv.text = info
    }

    fun reset() {
        setOnClickListener(null)
        binding.infoTxv.text = null
        tag = null
    }

    /**
     * Unlike the lookup in the click handler, this text is returned untrimmed.
     */
    fun getInfo(): String {
        return binding.infoTxv.text.toString()
    }
}
