package unnamed

import android.content.Context
import androidx.core.os.bundleOf
import com.brinetia.common.di.analytics.AnalyticsContainer

/**
 * The mixlist module's events, logged through the host app's analytics (AnalyticsContainer).
 */
class Analytics(private val context: Context) {
    fun track(name: String, properties: Map<String, Any?> = emptyMap()) {
        AnalyticsContainer.instance?.logEvent(name, bundleOf(*properties.toList().toTypedArray()), context)
    }
}
