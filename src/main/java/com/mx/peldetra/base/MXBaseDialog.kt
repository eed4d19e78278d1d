package com.mx.peldetra.base

import android.app.Dialog
import android.content.Context
import com.mx.peldetra.R

/**
 * A dialog whose window is transparent and covers the whole screen (style MXDialog_Base), so the
 * content lays out its own card and handles taps outside it.
 */
open class MXBaseDialog(context: Context) : Dialog(context, R.style.MXDialog_Base)
