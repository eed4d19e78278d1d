package com.mx.quasatra.models

enum class MXPickerType {
    Image, Video
}
