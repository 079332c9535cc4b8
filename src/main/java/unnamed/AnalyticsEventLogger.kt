/*
 * Adapts AnalyticsProvider to the app: event logging and user-property building go to
 * AnalyticsLogger, and tracking stays on unless SelectorsCompat.isDisabled() returns true.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.brinetia.brinetia.model.singleton.user.UserManager
import androidx.annotation.Keep
import com.brinetia.onboarding.module.config.io.AnalyticsProvider

@Keep
class AnalyticsEventLogger : AnalyticsProvider {

    override fun getVersion(): String {
        return "5.45.1"
    }

    override fun shouldTrack(): Boolean {
        return !SelectorsCompat.isDisabled()
    }

    override fun logEvent(context: Context, eventName: String, tag: String, eventParams: Bundle, immediate: Boolean) {
        AnalyticsLogger.trackAnalyticsEvent(context, eventName, tag, eventParams, immediate)
    }

    /**
     * The context argument is ignored, and the properties are always built from UserManager's
     * local user.
     */
    override fun buildParams(context: Context): Bundle {
        return AnalyticsLogger.buildUserProperties(UserManager.getLocalUser())
    }
}
