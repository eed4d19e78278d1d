package com.mx.quasatra.builder

import android.content.Context
import android.content.Intent
import com.mx.quasatra.app.MXImgPickerActivity
import com.mx.quasatra.models.MXCompressType
import com.mx.quasatra.models.MXPickerType

/**
 * Builds the intent of the gallery picker; start it for a result and read it with [getPickerResult].
 */
class MXPickerBuilder {
    companion object {
        internal const val EXTRA_TYPE = "MX_PICKER_TYPE"
        internal const val EXTRA_MAX_SIZE = "MX_PICKER_MAX_SIZE"
        internal const val EXTRA_COMPRESS = "MX_PICKER_COMPRESS"
        internal const val EXTRA_CAMERA = "MX_PICKER_CAMERA"
        internal const val EXTRA_RESULT = "MX_PICKER_RESULT"

        /** Absolute paths of the picked files; empty on cancel. */
        fun getPickerResult(data: Intent?): List<String> =
            data?.getStringArrayListExtra(EXTRA_RESULT) ?: emptyList()
    }

    private var type = MXPickerType.Image
    private var maxSize = 9
    private var compressType = MXCompressType.OFF
    private var cameraEnable = false

    fun setType(type: MXPickerType): MXPickerBuilder {
        this.type = type
        return this
    }

    fun setMaxSize(size: Int): MXPickerBuilder {
        this.maxSize = size
        return this
    }

    fun setCompressType(type: MXCompressType): MXPickerBuilder {
        this.compressType = type
        return this
    }

    fun setCameraEnable(enable: Boolean): MXPickerBuilder {
        this.cameraEnable = enable
        return this
    }

    fun createIntent(context: Context): Intent = Intent(context, MXImgPickerActivity::class.java)
        .putExtra(EXTRA_TYPE, type.name)
        .putExtra(EXTRA_MAX_SIZE, maxSize)
        .putExtra(EXTRA_COMPRESS, compressType.name)
        .putExtra(EXTRA_CAMERA, cameraEnable)
}
