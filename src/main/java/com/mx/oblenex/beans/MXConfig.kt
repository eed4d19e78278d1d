package com.mx.oblenex.beans

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class MXConfig {
    /** Play tick interval in ms */
    val ticketDiff = AtomicLong(1000L)
    val canSeekByUser = AtomicBoolean(true)
    val showFullScreenButton = AtomicBoolean(true)
    val gotoNormalScreenWhenComplete = AtomicBoolean(true)
    val gotoNormalScreenWhenError = AtomicBoolean(true)
}
