package com.mx.oblenex.beans

/** Where a control view goes when hidden: its alpha, and its translationY as a fraction of its height. */
class MXViewAnimator(val hideToAlpha: Float, val hideToTranslation: Float)
