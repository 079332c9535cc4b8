/*
 * Routes incoming app links and deferred deep-link data to the right screen. An app link to the
 * expected host with a "validate" or "newsletter" path and a token calls the email API and,
 * alongside, arms a 3-second timeout. Whichever comes first, the success handler or the timeout,
 * calls launchRedirect, and the shared redirectDone flag lets only that first call open a screen.
 * Deferred flags are kept in preferences with an expiry and are later sent to the attribution API,
 * which clears them on success.
 */
package com.brinetia.brinetia.model.singleton.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.brinetia.common.extension.daysInMillis
import com.brinetia.common.util.json.JSONParser
import com.brinetia.common.util.storage.PrefUtils
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.fraud.EmailValidationApi
import com.brinetia.brinetia.api.apis.user.AttributionApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.view.activity.signUp.WalkthroughActivity
import com.brinetia.brinetia.view.activity.user.MainActivity

object DeepLinkManager {

    /**
     * Set by the first launchRedirect so later callers do nothing; cleared only by
     * parseIntentForDeepLink and reset.
     */
    private var redirectDone: Boolean = false
    /**
     * Bound to the main looper, so the delayed timeout runs on the UI thread, and launchRedirect
     * can cancel it through this same handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Added to the timestamp passed to deferDeepLinkFlag to get the stored expiry time that
     * processDeepLinkFlags checks.
     */
    private val flagExpiryMillis = 7.daysInMillis()

    /**
     * Runs 3 seconds after an API call starts. If the API already redirected, launchRedirect
     * removed this callback, so it does not run.
     */
    private fun timeoutRedirect(activity: Activity, intent: Intent) {
        launchRedirect(activity, intent)
        Analytics.logEvent("LAUNCH_REDIRECT_TIMEOUT", activity)
    }

    private fun confirmNewsletter(activity: Activity, intent: Intent, token: String) {
        Analytics.logEvent("NEWSLETTER_CONFIRM_REDIRECT", activity)
        // The timeout is armed before the request, so the user is still redirected if onSuccess
        // never arrives; no failure handler is overridden here.
        addDelayedLaunchRedirect(activity, intent)
        EmailValidationApi(activity).validateNewsletter(token, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                Analytics.logEvent("NEWSLETTER_CONFIRM_SUCCESS", activity)
                val result = JSONParser.parseJSONString(response.data,
                    "redirect"
                )
                // Saved even when the timeout has already redirected; the launchRedirect call that
                // follows then returns at once.
                PrefUtils.saveString(activity, "newsletter_confirmation_result", result)
                launchRedirect(activity, intent)
            }
        })
    }

    private fun validateEmail(activity: Activity, intent: Intent, token: String) {
        Analytics.logEvent("VALIDATE_LINK_REDIRECT", activity)
        addDelayedLaunchRedirect(activity, intent)
        EmailValidationApi(activity).validate(token, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                Analytics.logEvent("VALIDATE_LINK_SUCCESS", activity)
                val result = JSONParser.parseJSONString(response.data,
                    "redirect"
                )
                PrefUtils.saveString(activity, "email_validation_result", result)
                launchRedirect(activity, intent)
            }
        })
    }

    /**
     * Each call schedules another callback; all of them are dropped by the next launchRedirect.
     */
    fun addDelayedLaunchRedirect(activity: Activity, intent: Intent) {
        mainHandler.postDelayed({ timeoutRedirect(activity, intent) }, 3000)
    }

    fun deferDeepLinkFlag(context: Context?, flag: String, timestamp: Long) {
        // Falls back to the app-wide context and does nothing if both are null.
        val cx = context ?: AppManager.getContext() ?: return // NPE check!
        val expiryTimestamp = timestamp + flagExpiryMillis
        PrefUtils.saveLong(cx,"deep_link_expiry_flag", expiryTimestamp)
        PrefUtils.saveString(cx,"deep_link_flag", flag)

        // The flag is sent right away only when the app context is a MainActivity; otherwise it
        // waits in preferences until processDeepLinkFlags is called.
        val activity = AppManager.getContext() as? MainActivity
        if (activity != null) {
            processDeepLinkFlags(activity, timestamp)
        }
    }

    fun gameDetailsRedirect(activity: Activity?, pid: String) {
        val currentActivity = activity ?: AppManager.getContext() ?: return // NPE check!
        val gameIntent = Intent(currentActivity, MainActivity::class.java)
            .putExtra("pid", pid)
        currentActivity.startActivity(gameIntent)
    }

    fun launchRedirect(context: Context, intent: Intent? = null) {
        if (redirectDone) return
        redirectDone = true

        // Passing null removes every pending callback on this handler, including any timeout
        // scheduled by addDelayedLaunchRedirect.
        mainHandler.removeCallbacksAndMessages(null)
        if (WalkthroughManager.shouldShow(context)) {
            context.startActivity(Intent(context, WalkthroughActivity::class.java))
            (context as? Activity)?.overridePendingTransition(
                R.anim.fade_in_slowly,
                R.anim.fade_out_slowly
            )
        } else {
            // The link intent's extras, if any, are handed on to the screen choice.
            AppManager.goToAppropriateScreen(context, intent?.extras)
        }
        (context as? Activity)?.finish()
    }

    fun newsletterRedirect(activity: Activity?) {
        val currentActivity = activity ?: AppManager.getContext() ?: return // NPE check!
        val newsletterIntent = Intent(currentActivity, MainActivity::class.java)
            .putExtra("page_extra", 7)
            .putExtra("newsletter_extra", true)
        currentActivity.startActivity(newsletterIntent)
    }

    /**
     * Returns true only when an email or newsletter request was started, which also arms the
     * timeout redirect; false means no redirect is scheduled here.
     */
    fun parseIntentForDeepLink(activity: Activity): Boolean {
        //First let's make the parse of the intent possible again
        redirectDone = false

        //Let's validate the intent is not null and the involved things
        val mainIntent = activity.intent ?: return false
        val action = mainIntent.action ?: return false
        val appLinkData = mainIntent.data ?: return false

        val mainAction = "android.intent.action.VIEW"
        // Only VIEW intents count; any other action is rejected before the host is checked.
        if (mainAction != action) return false

        //Check the host
        val host = appLinkData.host ?: return false
        if (host == "tp.app.example") {

            //Check the more specific path
            val lastSegment = appLinkData.lastPathSegment ?: ""

            //Check the query
            val query = appLinkData.query ?: ""
            // The token is found only when it is the first query parameter: "token=abc&x=1" gives
            // "abc", but "x=1&token=abc" is rejected.
            val cntTkn = query.startsWith("token=")
            // Drops the six characters of "token=". Anything from a later '&' on is not part of the token.
            val token = if (cntTkn) query.substring(6).substringBefore('&') else ""
            if ("validate" == lastSegment && cntTkn) {
                validateEmail(activity, mainIntent, token)
            } else if ("newsletter" == lastSegment && cntTkn) {
                confirmNewsletter(activity, mainIntent, token)
            } else {
                return false
            }

            return true
        }

        return false
    }

    fun pinGame(activity: Activity?, pid: String) {
        // The pid is saved before any check, so it stays stored even when no user or game is found
        // and no pin happens.
        val currentActivity = activity ?: AppManager.getContext() ?: return
        PrefUtils.saveString(currentActivity, "deferred_deeplink_pinned", pid)
        val uid = UserManager.localUser()?.uid ?: ""
        // An empty pid, a missing user or a pid unknown to GameListManager ends here without a
        // redirect.
        if (pid.isEmpty() || uid.isEmpty()) return

        val gameToPin = GameListManager.getGameByPid(pid) ?: return

        val bundle = Bundle()
        bundle.putString("PID", pid)
        bundle.putString("TYPE", "deeplink")
        Analytics.logEvent("DEEPLINK_SET_PINNED_GAME", bundle, currentActivity)
        GameManager.run {
            // Existing pins for this user are reset before the new game is assigned and its pid
            // cached under the user's rotating key.
            resetAlreadyPinned(currentActivity, uid)
            pinnedGame = gameToPin
            PrefUtils.saveString(
                currentActivity,
                getRotatingPinnedCacheKey(uid, "last_pinned"),
                pid
            )
        }
        gameDetailsRedirect(currentActivity, pid)
    }

    fun processDeepLinkFlags(context: Context, timestamp: Long) {
        val flagExpiry: Long = PrefUtils.getLong(context, "deep_link_expiry_flag")
        var currentPValue: String? =
            PrefUtils.getString(context, "deep_link_flag")
        // An empty or expired flag is sent as null, so only the timestamp is reported.
        if (currentPValue.isNullOrEmpty() || timestamp > flagExpiry) currentPValue = null
        val lastUpdateTimestamp: Long = PrefUtils.getLong(
            context, "deep_link_last_update_timestamp"
        )
        // The new timestamp is stored before the request while the old one is sent. Example:
        // stored 1000, called with 2000; 2000 is saved and 1000 sent.
        PrefUtils.saveLong(
            context, "deep_link_last_update_timestamp",
            timestamp
        )
        AttributionApi(context).updateDeepLinkFlags(
            currentPValue,
            lastUpdateTimestamp,
            object : BrinetiaHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse) {
                    PrefUtils.removeFromPrefs(context, "deep_link_flag")
                    PrefUtils.removeFromPrefs(context, "deep_link_expiry_flag")
                }

                override fun onFailure(
                    errorDomain: String,
                    errorMessage: String,
                    errCode: Int
                ) {
                    // Putting the old timestamp back means the next attempt sends the same
                    // baseline; in the example, 1000 is restored.
                    PrefUtils.saveLong(
                        context, "deep_link_last_update_timestamp",
                        lastUpdateTimestamp
                    )
                }

                override fun onCancel() {
                    PrefUtils.saveLong(
                        context, "deep_link_last_update_timestamp",
                        lastUpdateTimestamp
                    )
                }
            })
    }

    /**
     * Allows launchRedirect to run again.
     */
    fun reset() {
        redirectDone = false
    }
}
