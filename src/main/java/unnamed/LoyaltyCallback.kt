/*
 * Receives the leaderboard response for loyalty data and resets the shared LoyaltyManager loading
 * flag on both success and error.
 */
package unnamed

import android.content.Context
import com.brinetia.brinetia.notification.singleton.loyalty.scheduleLoyaltyExpireAlarm

class LoyaltyCallback(private val appContext: Context, private val authSession: AuthSession, private val listener: TriFunction<String, String?, Int, Unit>?): SendCallback<LeaderboardResult>() {
    override fun onError(code: Int, errorDomain: String, errorMessage: String) {
        super.onError(code, errorDomain, errorMessage)
        LoyaltyManager.loading = false
        // Only the constructor's listener hears the error; queued LoyaltyManager listeners are
        // then dropped without being called.
        listener?.invoke(errorDomain, errorMessage, code)
        LoyaltyManager.listeners.clear()
    }

    override fun onSuccess(result: LeaderboardResult) {
        LoyaltyManager.loading = false
        // Stores the new provider, schedules its expiry alarm, stamps the update time, notifies
        // queued listeners, persists it under the session key, then empties the queue.
        val provider = BundleProvider(result.bundle)
        LoyaltyManager.bundleProvider = provider
        scheduleLoyaltyExpireAlarm(appContext, provider, false)
        LoyaltyManager.lastUpdated = System.currentTimeMillis()
        for (click in LoyaltyManager.listeners) click?.invoke(LoyaltyManager.bundleProvider)
        LocalStorage.save(LoyaltyManager.key(authSession), provider.serialize())
        LoyaltyManager.listeners.clear()
    }
}
