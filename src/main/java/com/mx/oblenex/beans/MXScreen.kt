package com.mx.oblenex.beans

enum class MXScreen { NORMAL, FULL }
