package unnamed

import android.content.Context
import com.brinetia.brinetia.model.singleton.analytics.MixpanelAnalytics
import com.brinetia.common.model.singleton.feature.FeatureManager

/**
 * Sets up the analytics SDK that the sign-up features turn on (the analytics_sdk feature's mixpanel
 * flag), once SignUpFeaturesCallback has saved them.
 */
class AnalyticsSetup(private val context: Context) {

    val isEnabled: Boolean
        get() = FeatureManager.getFeature(context, "analytics_sdk").getBooleanParam("mixpanel", false)

    /**
     * Creates the Mixpanel client, so the events logged after sign-up reach it.
     */
    fun setup() {
        MixpanelAnalytics(context).mixpanel
    }
}
