package com.brinetia.brinetia.model.singleton.analytics

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import unnamed.RemoteConfig

class MixpanelAnalytics(
    private val context: Context
) {
    private val mixpanelEnabled: Boolean

    // The Mixpanel SDK is initialized lazily, on first use
    val mixpanel: MixpanelAPI by lazy(MixpanelInstanceProvider(this))

    init {
        // Read once at construction. It is false when the analytics_sdk section has no mixpanel
        // key.
        mixpanelEnabled = RemoteConfig.getSection(context, "analytics_sdk").getBoolean("mixpanel", false)
    }

    companion object
}
