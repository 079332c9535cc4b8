package unnamed

import android.content.Context
import com.brinetia.brinetia.model.singleton.analytics.AnalyticsEvents
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler as ResultCallback4
import com.brinetia.brinetia.api.model.BrinetiaServerResponse as LeaderboardResult

/**
 * Times the call from startTimeMillis and reports the duration on every outcome.
 */
class AnalyticsCallbackWrapper(@JvmField val delegate: ResultCallback4, @JvmField val eventType: Holders.BooleanHolder, @JvmField val startTimeMillis: Long, @JvmField val context: Context, @JvmField val source: String) : ResultCallback4() {
	/**
	 * Reported before forwarding, so the duration is logged even if the delegate throws.
	 */
	override fun onFailure(errorDomain: String, errorMessage: String, code: Int) {
		AnalyticsEvents.reportDurationOnce(eventType, startTimeMillis, context, source)
		delegate.onFailure(errorDomain, errorMessage, code)
	}

	override fun onFailure(response: LeaderboardResult) {
		AnalyticsEvents.reportDurationOnce(eventType, startTimeMillis, context, source)
		delegate.onFailure(response)
	}

	override fun onSuccess(response: LeaderboardResult) {
		AnalyticsEvents.reportDurationOnce(eventType, startTimeMillis, context, source)
		delegate.onSuccess(response)
	}

}
