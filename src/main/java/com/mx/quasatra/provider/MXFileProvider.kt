package com.mx.quasatra.provider

import androidx.core.content.FileProvider

/**
 * The library's own FileProvider class, so its manifest entry does not clash with the app's.
 */
class MXFileProvider : FileProvider()
