package com.mx.ratingstar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MXRatingStarTest {

    @Test
    fun touchSetsTheRatingToTheTouchedStar() {
        val star = MXRatingStar(RuntimeEnvironment.getApplication(), null)
        star.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        star.layout(0, 0, star.measuredWidth, star.measuredHeight)
        val x = star.measuredWidth * 0.5f
        star.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, 5f, 0))
        assertEquals(3f, star.rating)
        star.rating = 9f
        assertEquals(5f, star.rating)
        star.draw(Canvas(Bitmap.createBitmap(star.measuredWidth, star.measuredHeight, Bitmap.Config.ARGB_8888)))
    }
}
