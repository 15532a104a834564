/*
 * Shared time spans in milliseconds (one minute, three seconds, one second, ten seconds), plus the
 * agreement, privacy and course page URLs.
 */
package com.cyrovo.hotbull.common

object Constant {
    const val TIME_CODE = 1000L * 60
    const val TIME_START = 1000L * 3
    const val SECOND = 1000L
    const val VIDEO_TIME = 1000L * 10
    const val AGREEMENT = "http://203.0.113.20/agreement/agreement.html"
    const val PRIVACY = "http://203.0.113.20/agreement/privacy.html"
    const val COURSE = "http://203.0.113.20/course/course.html"
}
