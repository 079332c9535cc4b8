/*
 * Contract for recording analytics: plain events, events grouped under a tag, and Facebook events
 * with an optional numeric value.
 */
package com.brinetia.onboarding.module.config.io

import android.content.Context
import android.os.Bundle

interface AnalyticsProvider {
    fun logEvent(context: Context, eventName: String, eventParams: Bundle)
    fun logDynamicEvent(context: Context, tag: String, eventName: String, eventParams: Bundle)
    fun logFacebookEvent(context: Context, eventName: String, value: Double? = null, eventParams: Bundle)
}
