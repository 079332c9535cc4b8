/*
 * Wraps another HTTP response handler so that each outcome, both failure forms and success, first
 * reports a duration through AnalyticsEvents.reportDurationOnce and then passes the same arguments
 * to the delegate. Every report uses the eventType holder, startTimeMillis, context and source
 * given at construction.
 */
package unnamed

import android.content.Context
import com.brinetia.brinetia.model.singleton.analytics.AnalyticsEvents
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse

class AnalyticsCallbackWrapper(@JvmField val delegate: BrinetiaHttpResponseHandler, @JvmField val eventType: Holders.BooleanHolder, @JvmField val startTimeMillis: Long, @JvmField val context: Context, @JvmField val source: String) : BrinetiaHttpResponseHandler() {
	override fun onFailure(errorDomain: String, errorMessage: String, code: Int) {
		// Reporting comes before delegating, so the duration is sent even if the delegate throws.
		AnalyticsEvents.reportDurationOnce(eventType, startTimeMillis, context, source)
		delegate.onFailure(errorDomain, errorMessage, code)
	}

	override fun onFailure(response: BrinetiaServerResponse) {
		AnalyticsEvents.reportDurationOnce(eventType, startTimeMillis, context, source)
		delegate.onFailure(response)
	}

	override fun onSuccess(response: BrinetiaServerResponse) {
		AnalyticsEvents.reportDurationOnce(eventType, startTimeMillis, context, source)
		delegate.onSuccess(response)
	}

}
