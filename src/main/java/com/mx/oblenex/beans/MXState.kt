package com.mx.oblenex.beans

enum class MXState { IDLE, PREPARING, PREPARED, PLAYING, PAUSE, COMPLETE, ERROR }
