/*
 * Labeled text input inflated from its own binding and configured once from XML attributes,
 * including single- or multi-line mode. setInfo detaches the old watcher before setting text and
 * attaches the new one afterwards, so text set in code never reaches a callback. Once attached,
 * the watcher reports each user edit as trimmed text. reset clears the text before detaching, so
 * the current callback receives one final empty string.
 */
package com.zalrorix.yunnan.app.teacher.info

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.databinding.LayoutTeacherInfoEditBinding

class TeacherEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    internal val binding =
        LayoutTeacherInfoEditBinding.inflate(LayoutInflater.from(context), this, true)

    private var info_important = true
    private var info_enable = true
    private var info_name: String? = null
    private var info_hint: String? = null
    private var info_multi_line = false
    private var watcher: TextWatcher? = null

    init {
        // The indices are positions in the TeacherEditView styleable array: 0 enable, 1 hint, 2
        // important, 3 multi-line, 4 name, as the reads below use them.
        context.obtainStyledAttributes(attrs, R.styleable.TeacherEditView).run {
            try {
                info_name = getString(4)
                info_hint = getString(1)
                info_important = getBoolean(2, true)
                info_multi_line = getBoolean(3, false)
                info_enable = getBoolean(0, true)
            } catch (e: Exception) {
            } finally {
                // recycle sits in finally so the TypedArray is released even when a read throws.
                recycle()
            }
        }
        binding.nameTxv.text = info_name
        // A null or empty hint attribute falls back to a default prompt.
        binding.infoTxv.hint = if (info_hint.isNullOrEmpty()) "请输入" else info_hint
        binding.infoTxv.isEnabled = info_enable
        binding.importantTag.visibility = if (info_important) VISIBLE else INVISIBLE

        // Both branches override whatever inputType the layout sets, and a later setInputType call
        // overrides these in turn.
        if (info_multi_line) {
            binding.infoTxv.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE//允许多行输入
            binding.infoTxv.isSingleLine = false
        } else {
            binding.infoTxv.inputType = InputType.TYPE_CLASS_TEXT
            binding.infoTxv.isSingleLine = true
        }
    }

    fun setInputType(type: Int) {
        binding.infoTxv.inputType = type
    }

    fun setInfo(info: String?, watch: ((String) -> Unit)? = null) {
        // Removing the previous watcher first keeps at most one watcher attached and stops it from
        // seeing the new text.
        binding.infoTxv.removeTextChangedListener(watcher)
        binding.infoTxv.setText(info)
        // Attached after setText, so the initial text is not reported to watch; only later edits
        // are.
        watcher = EditViewTextWatcher(watch, this).apply {
            binding.infoTxv.addTextChangedListener(this)
        }
    }

    fun getInfo() = binding.infoTxv.text.toString().trim()

    fun reset() {
        binding.infoTxv.setText(null)
        binding.infoTxv.removeTextChangedListener(watcher)
        watcher = null
    }
}
