/*
 * Receives AppsFlyer attribution callbacks for an Application. App-open attribution data and
 * conversion data both go to AttributionManager.storeParams with the application context, then
 * each logs its own success event. Both failure callbacks only log an event and drop the error
 * message.
 */
package unnamed

import android.app.Application
import com.appsflyer.AppsFlyerConversionListener
import com.brinetia.brinetia.model.singleton.attribution.AttributionManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics

class AttributionListener(val app: Application) : AppsFlyerConversionListener {
    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
        AttributionManager.storeParams(app.applicationContext, attributionData)
        Analytics.logEvent("ATTRIBUTION_SUCCESS", app)
    }

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
        AttributionManager.storeParams(app.applicationContext, conversionData)
        Analytics.logEvent("CONVERSION_SUCCESS", app)
    }

    override fun onAttributionFailure(errorMessage: String) {
        Analytics.logEvent("ATTRIBUTION_FAILURE", app)
    }

    override fun onConversionDataFail(errorMessage: String) {
        Analytics.logEvent("CONVERSION_FAIL", app)
    }
}
