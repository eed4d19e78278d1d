package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A class live session (live-broadcast-list). No code reads it yet; fields come with the screen
 * that shows it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MyLiveBean
