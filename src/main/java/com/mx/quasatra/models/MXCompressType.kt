package com.mx.quasatra.models

/**
 * ON: picked images are returned as compressed copies in the cache.
 */
enum class MXCompressType {
    ON, OFF
}
