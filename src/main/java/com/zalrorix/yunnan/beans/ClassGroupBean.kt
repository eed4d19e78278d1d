package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A date group of offline courses (teacher/finishedOfflineCourse, unFinishedOfflineCourse). No
 * code reads it yet; fields come with the screen that shows it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ClassGroupBean
