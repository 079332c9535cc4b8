/*
 * Adapts the onboarding module's AnalyticsProvider contract to the app's Analytics singleton. Each
 * method forwards its arguments without changing them, so event names and bundles arrive at
 * Analytics as the onboarding code built them.
 */
package com.brinetia.brinetia.di.config

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.onboarding.module.config.io.AnalyticsProvider

@StabilityInferred(parameters = 0)
class BrinetiaAnalyticsProvider : AnalyticsProvider {

    /**
     * Named arguments map the provider's order of context, name and params onto
     * Analytics.logEvent.
     */
    override fun logEvent(context: Context, eventName: String, eventParams: Bundle) {
        Analytics.logEvent(
            eventName = eventName,
            eventParams = eventParams,
            context = context
        )
    }

    override fun logFacebookEvent(
        context: Context,
        eventName: String,
        value: Double?,
        eventParams: Bundle
    ) {
        // A null value is passed on as valueToSum unchanged; this method does not check it.
        Analytics.logEventFB(
            eventName = eventName,
            valueToSum = value,
            eventParams = eventParams,
            context = context
        )
    }

    override fun logDynamicEvent(
        context: Context,
        tag: String,
        eventName: String,
        eventParams: Bundle
    ) {
        // Uses the overload that takes the tag first and passes all four arguments by position,
        // unlike logEvent above, which has no tag.
        Analytics.logEvent(
            tag,
            eventName,
            eventParams,
            context
        )
    }
}
