/*
 * Plugs the app's own analytics into the shared AnalyticsConfiguration contract, reporting a fixed
 * publishing version. Events and user properties are handed to the Analytics singleton, with user
 * properties built from UserManager's local user. Whether logging is skipped depends on
 * FraudUtils' live state.
 */
package com.brinetia.brinetia.di.analytics

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.brinetia.common.di.analytics.AnalyticsConfiguration
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.security.FraudUtils

@StabilityInferred(parameters = 0)
class BrinetiaAnalyticsConfiguration(
) : AnalyticsConfiguration {

    override fun getPublishingVersion(): String = "5.34"

    override fun postLogEvent(
        context: Context,
        eventName: String,
        eventParams: Bundle,
        isDynamic: Boolean,
        tag: String
    ) {
        Analytics.postLogEvent(
            context,
            eventName,
            eventParams,
            isDynamic,
            tag
        )
    }

    /**
     * The bundle is rebuilt from the current local user on each call, so it reflects whoever is
     * stored at that moment.
     */
    override fun getUserBundle(context: Context): Bundle {
        val user = UserManager.localUser()
        return Analytics.getUserProperties(user)
    }

    /**
     * Returns true, so events are skipped, whenever FraudUtils.isLive() is false.
     */
    override fun skipLogEvent(): Boolean {
        return !FraudUtils.isLive()
    }
}
