package com.mx.zalvitro.utils

/**
 * Where a KeyFilter's text must stand in a key.
 */
enum class MXPosition {
    ANY
}
