/*
 * Lists four result kinds: success, warn, error and none.
 */
package com.mx.peldetra.tip

enum class MXType {
    SUCCESS,
    WARN,
    ERROR,
    NONE,
}
