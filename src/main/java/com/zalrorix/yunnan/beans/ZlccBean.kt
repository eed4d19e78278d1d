package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A spot-check instruction (teacher/instructionsList). No code reads it yet; fields come with the
 * screen that shows it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ZlccBean
