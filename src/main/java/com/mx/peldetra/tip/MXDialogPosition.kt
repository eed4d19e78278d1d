/*
 * Describes where a dialog sits: a gravity flag set plus optional X and Y offsets. Top, center and
 * bottom presets are provided.
 */
package com.mx.peldetra.tip

import android.view.Gravity

class MXDialogPosition {

    companion object {

        /**
         * Each read builds a fresh instance, so a caller can change the returned preset's fields
         * without affecting later reads.
         */
        val TOP: MXDialogPosition
            get() {
                val position = MXDialogPosition()
                position.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                return position
            }

        val CENTER: MXDialogPosition
            get() {
                val position = MXDialogPosition()
                position.gravity = Gravity.CENTER
                return position
            }
        val BOTTOM: MXDialogPosition
            get() {
                val position = MXDialogPosition()
                position.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                return position
            }
    }

    var gravity: Int = Gravity.CENTER

    var translationX: Int? = null
    var translationY: Int? = null

}
