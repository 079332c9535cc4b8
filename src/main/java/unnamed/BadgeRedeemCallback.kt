package unnamed

import android.content.Context
import android.os.Bundle
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics as AnalyticsLogger
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler as ResultCallback4
import com.brinetia.brinetia.api.model.BrinetiaServerResponse as LeaderboardResult

class BadgeRedeemCallback(
    val context: Context,
    val badgeId: String,
    val redeemCode: String,
    val analyticsBundle: Bundle
) : ResultCallback4() {
    override fun onSuccess(result: LeaderboardResult) {
        // The badge is marked claimed before the success event is logged.
        BadgeManager.markBadgeClaimed(badgeId, redeemCode)
        AnalyticsLogger.logEvent(
            "BADGE_REDEEM_SUCCESS",
            analyticsBundle,
            context
        )
    }

    override fun onFailure(errorDomain: String, errorMessage: String, statusCode: Int) {
        // Failure details are not passed on; only the shared bundle is logged.
        AnalyticsLogger.logEvent(
            "BADGE_REDEEM_FAILED",
            analyticsBundle
        )
    }
}
