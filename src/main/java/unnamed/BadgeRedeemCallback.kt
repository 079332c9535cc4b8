/*
 * Handles the server reply to a badge redeem request. On success it passes badgeId and redeemCode
 * to BadgeManager.markBadgeClaimed, then logs a success event with the analytics bundle and
 * context. On failure it logs a failure event with the same bundle and ignores the error domain,
 * message and status.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse

class BadgeRedeemCallback(
    val context: Context,
    val badgeId: String,
    val redeemCode: String,
    val analyticsBundle: Bundle
) : BrinetiaHttpResponseHandler() {
    override fun onSuccess(result: BrinetiaServerResponse) {
        BadgeManager.markBadgeClaimed(badgeId, redeemCode)
        Analytics.logEvent(
            "BADGE_REDEEM_SUCCESS",
            analyticsBundle,
            context
        )
    }

    override fun onFailure(errorDomain: String, errorMessage: String, statusCode: Int) {
        // Unlike the success path, this event is logged without the context argument.
        Analytics.logEvent(
            "BADGE_REDEEM_FAILED",
            analyticsBundle
        )
    }
}
