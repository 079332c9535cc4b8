/*
 * Sets ad and attribution SDKs to match the local user's opt-out flag, which counts as false when
 * there is no local user. Opting out sets the LDU option on both Facebook settings and stops
 * AppsFlyer. Opting in clears those options and starts AppsFlyer again on each call. Branch
 * tracking is then disabled or enabled to match the same flag.
 */
package unnamed

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.facebook.ads.AdSettingsDataProcessing
import com.brinetia.brinetia.model.singleton.user.UserManager

object AnalyticsConsentManager {
    /**
     * Set only by applyConsent: true once AppsFlyer has been started here, so repeated opt-out
     * calls stop it only once.
     */
    var trackingEnabled = false

    fun applyConsent(app: Application) {
        val isOptOut = UserManager.getLocalUser()?.optOut ?: false

        if (isOptOut) {
            AdSettingsDataProcessing.setDataProcessingOptions(arrayOf("LDU"), 0, 0)
            FacebookSdk.setDataProcessingOptions(arrayOf("LDU"))
            if (trackingEnabled) {
                // we need to stop AppsFlyer
                AppsFlyerLib.getInstance().stop(true, app)
                trackingEnabled = false
            }
        } else {
            AdSettingsDataProcessing.setDataProcessingOptions(arrayOf<String>())
            FacebookSdk.setDataProcessingOptions(arrayOf<String>())
            // we need to start AppsFlyer
            AppsFlyerLib.getInstance().start(app)
            trackingEnabled = true
        }

        // Built after the SDK settings are changed; the instance is not kept.
        ConsentTracker()

        // Report to Branch
        io.branch.referral.Branch.getInstance().disableTracking(UserManager.getLocalUser()?.optOut ?: false)
    }
}
