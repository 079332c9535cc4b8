package unnamed

import android.content.Context
import android.os.Bundle
import com.brinetia.brinetia.model.singleton.badge.BadgeManager

class BadgeRedeemCallback(
    val context: Context,
    val badgeId: String,
    val redeemCode: String,
    val analyticsBundle: Bundle
) : ResultCallback4() {
    override fun onSuccess(result: LeaderboardResult) {
        // The badge is marked claimed before the success event is logged.
        BadgeManager.markBadgeClaimed(badgeId, redeemCode)
        AnalyticsLogger.logEventWithDefaults(
            "BADGE_REDEEM_SUCCESS",
            analyticsBundle,
            context
        )
    }

    override fun onFailure(statusCode: Int, errorDomain: String, errorMessage: String) {
        // Failure details are not passed on; only the shared bundle is logged.
        AnalyticsLogger.logEventWithDefaults(
            "BADGE_REDEEM_FAILED",
            analyticsBundle
        )
    }
}
