/*
 * Pairs a filter string with an MXPosition, which defaults to ANY when none is given.
 */
package com.mx.zalvitro.utils

internal data class KeyFilter(val filter: String, val position: MXPosition = MXPosition.ANY)
