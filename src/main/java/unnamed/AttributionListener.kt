package unnamed

import android.app.Application
import com.appsflyer.AppsFlyerConversionListener
import com.brinetia.brinetia.model.singleton.attribution.AttributionManager

class AttributionListener(val app: Application) : AppsFlyerConversionListener {
    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
        // Params are stored before the event is logged, using the application context.
        AttributionManager.storeParams(app.applicationContext, attributionData)
        AnalyticsLogger.logSimpleEvent(app, "ATTRIBUTION_SUCCESS")
    }

    /**
     * Conversion values may be any type, unlike the app-open string map.
     */
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
        AttributionManager.storeParams(app.applicationContext, conversionData)
        AnalyticsLogger.logSimpleEvent(app, "CONVERSION_SUCCESS")
    }

    override fun onAttributionFailure(errorMessage: String) {
        // Failures log only an event name; the error message is not kept.
        AnalyticsLogger.logSimpleEvent(app, "ATTRIBUTION_FAILURE")
    }

    override fun onConversionDataFail(errorMessage: String) {
        AnalyticsLogger.logSimpleEvent(app, "CONVERSION_FAIL")
    }
}
