package unnamed

import android.content.Context
import com.brinetia.brinetia.model.singleton.analytics.AnalyticsEvents

/**
 * Times the call from startTimeMillis and reports the duration on every outcome.
 */
class AnalyticsCallbackWrapper(@JvmField val delegate: ResultCallback4, @JvmField val eventType: EventTiming.Type, @JvmField val startTimeMillis: Long, @JvmField val context: Context, @JvmField val source: String?) : ResultCallback4() {
	/**
	 * Reported before forwarding, so the duration is logged even if the delegate throws.
	 */
	override fun onFailure(code: Int, errorDomain: String, errorMessage: String) {
		AnalyticsEvents.reportDurationOnce(eventType, startTimeMillis, context, source)
		delegate.onFailure(code, errorDomain, errorMessage)
	}

	override fun onResponse(response: LeaderboardResult) {
		AnalyticsEvents.reportDurationOnce(eventType, startTimeMillis, context, source)
		delegate.onResponse(response)
	}

	override fun onSuccess(response: LeaderboardResult) {
		AnalyticsEvents.reportDurationOnce(eventType, startTimeMillis, context, source)
		delegate.onSuccess(response)
	}

}
