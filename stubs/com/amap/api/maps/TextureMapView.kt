// Stand-in for the AMap 3D map SDK's TextureMapView (its native map engine cannot load here): a plain view whose map shows the own position as text; the lifecycle calls only stop location updates on destroy.
package com.amap.api.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class TextureMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val map = AMap(TextView(context).apply { gravity = Gravity.CENTER }.also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) })

    fun onCreate(savedInstanceState: Bundle?) {
    }

    fun onResume() {
    }

    fun onPause() {
    }

    fun onSaveInstanceState(outState: Bundle) {
    }

    fun onDestroy() {
        map.isMyLocationEnabled = false
    }
}
