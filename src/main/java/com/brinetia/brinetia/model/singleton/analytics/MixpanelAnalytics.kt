/*
 * Forwards analytics events and user properties to Mixpanel, converting each Bundle to a
 * JSONObject, but only when the analytics_sdk feature's mixpanel flag was true at construction.
 */
package com.brinetia.brinetia.model.singleton.analytics

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import android.os.Bundle
import com.brinetia.common.model.singleton.feature.FeatureManager
import org.json.JSONObject

class MixpanelAnalytics(
    val context: Context
) {
    private val mixpanelEnabled: Boolean

    // The Mixpanel SDK is initialized lazily, on first use
    val mixpanel: MixpanelAPI by lazy(MixpanelInstanceProvider(this))

    init {
        // Read once here, so a later change to the feature needs a new instance; the default is
        // false.
        mixpanelEnabled = FeatureManager.getFeature(context, "analytics_sdk").getBooleanParam("mixpanel", false)
    }

    /**
     * Sends the event to Mixpanel when the analytics_sdk feature turns Mixpanel on.
     */
    fun logEvent(eventName: String, params: Bundle) {
        // Returning early also means the lazy mixpanel instance is never created.
        if (!mixpanelEnabled) return
        mixpanel.track(eventName, params.toJson())
    }

    fun updateUserProperties(bundle: Bundle) {
        if (!mixpanelEnabled) return
        mixpanel.registerSuperProperties(bundle.toJson())
    }

    private fun Bundle.toJson(): JSONObject = JSONObject().also { json ->
        keySet().forEach { key -> json.put(key, get(key)) }
    }

    companion object
}
