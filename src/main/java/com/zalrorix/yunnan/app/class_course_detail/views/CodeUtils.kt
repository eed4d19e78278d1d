package com.zalrorix.yunnan.app.class_course_detail.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.random.Random

/**
 * Image captcha: createBitmap draws a new random 4-character code and keeps it in [code].
 */
class CodeUtils private constructor() {

    fun createBitmap(): Bitmap {
        code = (1..4).map { CHARS.random() }.joinToString("")
        val bitmap = Bitmap.createBitmap(200, 70, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(238, 238, 238))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 44f; isFakeBoldText = true }
        code.forEachIndexed { i, c ->
            paint.color = randomColor()
            canvas.drawText(c.toString(), 20f + i * 45, 50f + Random.nextInt(-8, 9), paint)
        }
        paint.strokeWidth = 2f
        repeat(4) {
            paint.color = randomColor()
            canvas.drawLine(Random.nextInt(200).toFloat(), Random.nextInt(70).toFloat(),
                Random.nextInt(200).toFloat(), Random.nextInt(70).toFloat(), paint)
        }
        return bitmap
    }

    private fun randomColor() = Color.rgb(Random.nextInt(180), Random.nextInt(180), Random.nextInt(180))

    companion object {
        private const val CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ"
        private val instance = CodeUtils()

        /** The code drawn by the last createBitmap. */
        var code = ""
            private set

        fun getInstance() = instance
    }
}
