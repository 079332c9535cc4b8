/*
 * Routes an AppsFlyer deep-link result by its deepLinkValue, with deep_link_sub1 as the extra.
 * game_details and newsletter open MainActivity with extras. pin records a deferred PID; for a
 * local user uid and a known game, it also logs analytics, replaces that user's pin and opens the
 * game. flag stores the extra with an expiry and, from a MainActivity, sends it through
 * DeepLinkManager.checkExpiry. Each branch needs AppState.currentActivity and does nothing without
 * it. Results that are not FOUND, failed parses and unknown types are ignored.
 */
package com.brinetia.brinetia.model.singleton.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.appsflyer.deeplink.DeepLinkResult
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.user.MainActivity
import kotlinx.coroutines.launch
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.AppLog
import com.brinetia.brinetia.model.singleton.game.GameListManager
import androidx.annotation.Keep

@Keep
class DeepLinkHandler {
    @Keep
    companion object {
        @JvmStatic
        fun handleResult(it: DeepLinkResult) {
            if (it.status == DeepLinkResult.Status.FOUND) {
                val type: String
                val extra: String
                // A missing value or sub1 becomes an empty string, so only an exception aborts
                // here; an empty type then matches no branch.
                try {
                    val deepLink = it.deepLink
                    type = deepLink.deepLinkValue ?: ""
                    extra = deepLink.getStringValue("deep_link_sub1") ?: ""
                } catch (e: Exception) {
                    AppLog.router.e("Failed to parse Appsflyer deep link")
                    return
                }
                AppLog.router.e("Successfully parsed Appsflyer deep link. Type: $type, extra: $extra")

                when (type) {
                    "game_details" -> {
                        val activity = AppState.currentActivity ?: return

                        val intent = Intent(activity, MainActivity::class.java).putExtra("pid", extra)
                        activity.startActivity(intent)
                    }

                    "newsletter" -> {
                        val activity = AppState.currentActivity ?: return

                        val intent = Intent(activity, MainActivity::class.java)
                            .putExtra("page_extra", 7)
                            .putExtra("newsletter_extra", true)
                        activity.startActivity(intent)
                    }

                    "pin" -> {
                        val activity = AppState.currentActivity ?: return
                        // Saved before the uid and game checks, so an empty or unknown PID is
                        // still written as the deferred value.
                        DataStorePrefs.saveString(activity, "deferred_deeplink_pinned", extra)

                        val uid = UserManager.getLocalUser()?.uid ?: ""
                        if (extra.isEmpty() || uid.isEmpty()) return

                        // A PID unknown to GameListManager ends here, after the deferred value is
                        // saved but before analytics or pinning.
                        val game = GameListManager.getGameByPid(extra) ?: return
                        val bundle = Bundle().apply {
                            putString("PID", extra)
                            putString("TYPE", "deeplink")
                        }
                        Analytics.logEvent("DEEPLINK_SET_PINNED_GAME", bundle, activity)
                        // Save as the pinned PID for this UID
                        // Clear the previous pin for this uid before setting the new game, then
                        // persist the PID under the per-user key.
                        GameManager.resetAlreadyPinned(activity, uid)
                        // pinnedGame is in-memory shared state; it is set only after
                        // resetAlreadyPinned clears the old pin, and before the per-user
                        // last_pinned key is written.
                        GameManager.pinnedGame = game
                        DataStorePrefs.saveString(activity, GameManager.getRotatingPinnedCacheKey(uid, "last_pinned"), extra)

                        val intent = Intent(activity, MainActivity::class.java).putExtra("pid", extra)
                        activity.startActivity(intent)
                    }

                    "flag" -> {
                        // The same now is used for the stored expiry and for the check in
                        // checkExpiry, so the freshly written flag is compared against now +
                        // EXPIRY_MILLIS.
                        val now = System.currentTimeMillis()
                        AppState.currentActivity?.let { activity ->
                            DataStorePrefs.setLongAsync(
                                activity, "deep_link_expiry_flag",
                                now + DeepLinkManager.EXPIRY_MILLIS,
                            )
                            // Flag and expiry are stored for any current activity. The API call is
                            // launched only when that activity is a MainActivity; otherwise the
                            // values are just persisted.
                            DataStorePrefs.saveString(activity, "deep_link_flag", extra)
                            (AppState.currentActivity as? MainActivity)?.let { mainActivity ->
                                mainActivity.lifecycleScope.launch {
                                    DeepLinkManager.checkExpiry(mainActivity, now)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
