/*
 * Styles a dialog's button bar, made of a cancel and an action button, in one of two looks. The
 * companion's attach sets the bar's padding and height, each button's background and the cancel
 * button's right margin. Rounded uses drawable resources and a divider-space margin around and
 * between the buttons, with a 65dp bar. Normal drops padding and margin, builds corner-rounded
 * backgrounds from cornerDP and uses a 50dp bar. The bar must sit in a LinearLayout, since its
 * layout params are cast to LinearLayout params.
 */
package com.mx.peldetra.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.mx.peldetra.R

enum class MXButtonType {
    Rounded,
    Normal;

    companion object {

        /**
         * Applies the button style of [type] to the button bar [content] and its buttons.
         */
        fun attach(
            type: MXButtonType,
            content: LinearLayout?,
            cancelBtn: TextView?, actionBtn: TextView?,
            cornerDP: Float,
        ) {
            // With no bar there is nothing to style, so the call returns quietly; a null button is
            // skipped on its own below.
            val content = content ?: return
            val context = content.context ?: return

            when (type) {
                MXButtonType.Rounded -> {
                    val margin = context.resources.getDimensionPixelOffset(R.dimen.mx_dialog_size_divider_space)
                    content.setPadding(margin, margin, margin, margin)

                    cancelBtn?.setBackgroundResource(R.drawable.mx_dialog_btn_bg_cancel_circular)
                    actionBtn?.setBackgroundResource(R.drawable.mx_dialog_btn_bg_action_circular)
                    // A null cast result leaves the margin unset, while params of another type
                    // make the cast throw; the right margin keeps the two buttons apart.
                    val lp =
                        cancelBtn?.layoutParams as LinearLayout.LayoutParams?
                    lp?.rightMargin = margin
                    cancelBtn?.layoutParams = lp

                    (content.layoutParams as LinearLayout.LayoutParams).let {
                        // Reassigning the layout params after changing the height makes the view
                        // apply the new size.
                        it.height = MXDialogUtils.dp2px(context, 65F)
                        content.layoutParams = it
                    }
                }

                MXButtonType.Normal -> {
                    // Read before any background changes, as it decides the action button's last
                    // corner radius.
                    val cancelVisible = cancelBtn?.visibility == View.VISIBLE
                    content.setPadding(0, 0, 0, 0)
                    // Only the last of the four radii is rounded, by cornerDP, over a transparent
                    // fill.
                    cancelBtn?.background =
                        MXDrawableUtils.buildGradientDrawable(
                            context, R.color.mx_dialog_color_transparent,
                            floatArrayOf(0F, 0F, 0F, cornerDP, ),
                        )
                    // The action button only rounds its bottom-left corner when it stands alone
                    actionBtn?.background =
                        MXDrawableUtils.buildGradientDrawable(
                            context, R.color.mx_dialog_color_action,
                            floatArrayOf(0F, 0F, cornerDP, if (cancelVisible) 0F else cornerDP),
                        )

                    // Clears the margin Rounded may have set, so the same views can be switched
                    // between styles.
                    val lp =
                        cancelBtn?.layoutParams as LinearLayout.LayoutParams?
                    lp?.rightMargin = 0
                    cancelBtn?.layoutParams = lp

                    (content.layoutParams as LinearLayout.LayoutParams).let {
                        it.height = MXDialogUtils.dp2px(context, 50F)
                        content.layoutParams = it
                    }
                }
            }
        }

    }

}
