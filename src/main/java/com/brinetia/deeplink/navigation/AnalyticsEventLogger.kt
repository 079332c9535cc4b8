package com.brinetia.deeplink.navigation

import android.content.Context
import android.os.Bundle
import com.brinetia.common.di.analytics.AnalyticsContainer
import unnamed.EventLogger

/**
 * Sends the deeplink module's events to the app's analytics, when the app has set it up.
 */
internal class AnalyticsEventLogger(private val context: Context) : EventLogger {
    override fun logEvent(name: String, params: Map<String, Any?>?) {
        val extra = Bundle().apply { params?.forEach { (key, value) -> putString(key, value?.toString()) } }
        AnalyticsContainer.instance?.logEventWithBundle(context, "deeplink", name, extra)
    }
}
