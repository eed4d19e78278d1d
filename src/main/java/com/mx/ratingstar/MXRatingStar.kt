package com.mx.ratingstar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * Five stars filled up to [rating], halves included; a touch sets the rating to the touched star.
 */
class MXRatingStar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val starSize = 24 * resources.displayMetrics.density
    private val space = 4 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    /** Filled stars, 0..5. */
    var rating: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 5f)
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize((starSize * 5 + space * 4).toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(starSize.toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val r = starSize / 2
        for (i in 0 until 5) {
            val cx = paddingLeft + i * (starSize + space) + r
            val cy = paddingTop + r
            path.reset()
            // Ten points, alternating outer and inner radius, starting at the top.
            for (p in 0 until 10) {
                val radius = if (p % 2 == 0) r else r * 0.4f
                val angle = Math.PI / 5 * p - Math.PI / 2
                val x = cx + radius * cos(angle).toFloat()
                val y = cy + radius * sin(angle).toFloat()
                if (p == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            path.close()
            paint.color = 0xFFDDDDDD.toInt()
            canvas.drawPath(path, paint)
            // The filled part of this star, clipped from the left.
            canvas.save()
            canvas.clipRect(cx - r, cy - r, cx - r + starSize * (rating - i).coerceIn(0f, 1f), cy + r)
            paint.color = 0xFFFFB300.toInt()
            canvas.drawPath(path, paint)
            canvas.restore()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            rating = ((event.x - paddingLeft) / (starSize + space)).toInt() + 1f
        }
        return true
    }
}
