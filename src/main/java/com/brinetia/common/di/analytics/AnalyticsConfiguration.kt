/*
 * Declares four members an analytics setup supplies: a version string, a user Bundle, event
 * posting with an optional dynamic flag and tag, and a skip check.
 */
package com.brinetia.common.di.analytics

import android.content.Context
import android.os.Bundle

interface AnalyticsConfiguration {
    fun getPublishingVersion(): String
    fun getUserBundle(context: Context): Bundle
    fun postLogEvent(context: Context, eventName: String, eventParams: Bundle, isDynamic: Boolean = false, tag: String = "")
    fun skipLogEvent(): Boolean
}
