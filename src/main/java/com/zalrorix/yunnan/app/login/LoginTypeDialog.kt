/*
 * Dialog for choosing a login type: one tab opens LoginActivity and the other opens
 * TalentLoginActivity, each dismissing the dialog after launching. Tapping the outer rootLay also
 * dismisses it.
 */
package com.zalrorix.yunnan.app.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zalrorix.yunnan.app.talent.login.TalentLoginActivity
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.databinding.DialogLoginTypeBinding

class LoginTypeDialog(mContext: Context) : BaseDialog<DialogLoginTypeBinding>(
    mContext
) {
    /**
     * Inflated on first access, which happens in onCreate when the listeners are attached.
     */
    override val binding by lazy {
        DialogLoginTypeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rootLay.setOnClickListener {
            dismiss()
        }
        // An empty listener consumes taps on the card so they don't reach rootLay and dismiss the
        // dialog.
        binding.cardLay.setOnClickListener {}
        binding.jnpxTab.setOnClickListener {
            context.startActivity(Intent(context, LoginActivity::class.java))
            dismiss()
        }
        binding.rcpjTab.setOnClickListener {
            context.startActivity(Intent(context, TalentLoginActivity::class.java))
            dismiss()
        }
    }
}
