package com.zalrorix.yunnan.beans

/**
 * key = display text, value = code.
 */
class KVItem(val key: String, val value: String)
