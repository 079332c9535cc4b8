/*
 * Detects installed apps from a server-supplied list and blocks the local user once a second
 * distinct one is seen. The init block restores the list, the tracked clicker, the server-recorded
 * first and second clickers and both timestamps from preferences, and each change is written back.
 * updateAutoClickerList refreshes the list at most every two hours. checkAutoClickerList scans on
 * a background thread and hands its result to onClickerFound on the main thread, which reports new
 * clickers and decides whether to block. App names are compared only as Security.hashString
 * values.
 */
package com.brinetia.brinetia.fraud

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.Security
import com.brinetia.brinetia.timeplay.InstalledApp
import com.brinetia.brinetia.timeplay.TimeHelper
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import org.json.JSONObject

object AutoClickerManager {
    private const val AC_CLICKERS_KEY = "ac_cs_key"
    private const val AC_FIRST_CLICKER_KEY = "ac_first_cs_key"
    private const val AC_SECOND_CLICKER_KEY = "ac_second_cs_key"
    private const val AC_CURRENT_CLICKER_KEY = "ac_current_cs_key"
    private const val AC_LAST_CHECK_KEY = "ac_last_check_key"
    private const val AC_LAST_FETCH_KEY = "ac_last_fetch_key"

    /**
     * Thirty minutes spaces out scans when no clicker is tracked; two hours spaces out list
     * fetches and is how long a tracked clicker may go unseen before it is dropped.
     */
    private const val THIRTY_MINS_MS = 1_800_000L
    private const val TWO_HOURS_MS = 7_200_000L

    /**
     * Holds hashes: an app matches only when Security.hashString of its name equals one of these
     * entries.
     */
    private var mAutoClickers = emptyList<String>()
    /**
     * Hash of the clicker last found installed, or empty when none is tracked; non-empty makes
     * each check re-test that app instead of running the throttled scan.
     */
    private var mCurrentClicker = ""
    /**
     * Set only from the server's fac and sac values; together they decide in onClickerFound
     * whether the user is blocked.
     */
    private var mFirstClicker = ""
    private var mSecondClicker = ""
    private var mLastFetch : Long = 0
    private var mLastCheck : Long = 0

    fun checkAutoClickerList(context: Context, localUser: User, clickerFound: (String, Int) -> Unit) {
        if (localUser.blocked) {
            return
        }
        // Listing installed apps runs off the main thread, and every path ends in onClickerFound,
        // which posts back to the main looper.
        Thread(Runnable {
            val currentTimeMs = System.currentTimeMillis()
            var clickerName = ""
            if (mCurrentClicker.isNotEmpty()) {
                // Check clicker status:
                val installedApps = TimeHelper.getInstalledApps(context)
                clickerName = checkClickerStatus(mCurrentClicker, installedApps)
            } else {
                // Scan for CLICKER
                if (currentTimeMs > mLastCheck + THIRTY_MINS_MS) {
                    mLastCheck = currentTimeMs
                    PrefUtils.saveToPrefs(AC_LAST_CHECK_KEY, mLastCheck.toString())
                    val installedApps = TimeHelper.getInstalledApps(context)
                    clickerName = lookForClickers(installedApps)
                } else {
                    onClickerFound(context, "", clickerFound)
                    return@Runnable
                }
            }
            onClickerFound(context, clickerName, clickerFound)
        }).start()
    }

    private fun onClickerFound(context: Context, clicker: String, clickerFound: (String, Int) -> Unit) {
        Handler(Looper.getMainLooper()).post(Runnable {
            // Only a clicker different from the recorded first one is reported, so finding the
            // same app again sends nothing.
            if (clicker.isNotEmpty() && mFirstClicker != clicker) {
                // Clicker found
                val bundle = Bundle()
                bundle.putString("PID", clicker)
                val analyticTitle = if (mFirstClicker.isEmpty()) {
                    "FIRST_AUTOCLICKER_FOUND"
                } else {
                    "SECOND_AUTOCLICKER_FOUND"
                }
                Analytics.logEvent(analyticTitle, bundle, context)
                val cm = CommunicationManager.getInstance(context)
                // The reply's fac and sac replace the local values only when it arrives, after the
                // block decision below has already used the old ones.
                cm.addAutoClicker(
                    context,
                    clicker,
                    object : BrinetiaHttpResponseHandler() {
                        override fun onSuccess(response: BrinetiaServerResponse?) {
                            super.onSuccess(response)
                            parsePastClickers(response?.getData())
                        }

                        override fun onFailure(
                            errorDomain: String?,
                            errorMessage: String?,
                            errCode: Int
                        ) {
                            super.onFailure(errorDomain, errorMessage, errCode)
                            Analytics.logError(context, errorDomain, errorMessage, errCode)
                        }
                    })
            }
            // True when no second clicker is recorded and either nothing was found, no first is
            // recorded, or the found one is the first; e.g. first A and found B gives false, and a
            // recorded second blocks even when nothing is found.
            val clickerCopy =
                (mFirstClicker.isEmpty() || clicker.isEmpty() || mFirstClicker == clicker) && mSecondClicker.isEmpty()
            if (!clickerCopy) {
                val user = UserManager.localUser()
                if (user != null) {
                    user.blocked = true
                    UserManager.saveLocalUser(user)
                }
            }
            // 2 when the user got blocked, 1 otherwise
            val flag = if (clickerCopy) 1 else 2
            clickerFound(clicker, flag)
        })
    }

    private fun parsePastClickers(response: JSONObject?) {
        mFirstClicker = JSONParser.parseJSONString(response, "fac")
        PrefUtils.saveToPrefs(AC_FIRST_CLICKER_KEY, mFirstClicker)
        mSecondClicker = JSONParser.parseJSONString(response, "sac")
        PrefUtils.saveToPrefs(AC_SECOND_CLICKER_KEY, mSecondClicker)
    }

    fun updateAutoClickerList(context: Context, localUser : User) {
        val currentTimeMs = System.currentTimeMillis()
        // Example: an attempt at T makes every call before T+2h return here.
        if (localUser.blocked || currentTimeMs < mLastFetch + TWO_HOURS_MS) {
            return
        }
        // Let's load up our autoclicker list:
        mLastFetch = currentTimeMs
        val cm = CommunicationManager.getInstance(context)
        cm.getAutoClickerInfo(
            context,
            object : BrinetiaHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse?) {
                    super.onSuccess(response)
                    PrefUtils.saveToPrefs(AC_LAST_FETCH_KEY, mLastFetch.toString())
                    val clickerList = JSONParser.parseJSONArray(response?.getData(), "cs")
                    if (clickerList.length() > 0) {
                        // We have a list of auto-clickers:
                        val clickers = mutableListOf<String>()
                        for (i in 0 until clickerList.length()) {
                            val pid = clickerList.getString(i)
                            clickers.add(pid)
                        }
                        mAutoClickers = clickers
                        PrefUtils.saveList(AC_CLICKERS_KEY, mAutoClickers)
                        Analytics.logEvent("AUTOCLICKER_LIST_UPDATE_SUCCESS", context)
                    }
                    parsePastClickers(response?.getData())
                }

                override fun onFailure(
                    errorDomain: String?,
                    errorMessage: String?,
                    errCode: Int
                ) {
                    super.onFailure(errorDomain, errorMessage, errCode)
                    // Resetting to zero lets the next call retry at once; preferences keep only
                    // the last successful fetch time.
                    mLastFetch = 0
                    Analytics.logError(context, errorDomain, errorMessage, errCode)
                }
            })
    }

    /**
     * Returns the hash of the first installed app on the list and tracks it; a null app list or an
     * empty clicker list matches nothing.
     */
    private fun lookForClickers(apps : List<InstalledApp>?) : String {
        val currentTimeMs = System.currentTimeMillis()
        var clickerName = ""
        val foundClicker = apps?.find { app ->
            mAutoClickers.any { clickerPID ->
                clickerPID == Security.hashString(app.name)
            }
        }
        if (foundClicker != null) {
            // Found clicker:
            clickerName = Security.hashString(foundClicker.name)
            mCurrentClicker = clickerName
            PrefUtils.saveToPrefs(AC_CURRENT_CLICKER_KEY, mCurrentClicker)
        } else if (currentTimeMs > mLastCheck + TWO_HOURS_MS) {
            // Nothing found for 2+ hours - reset
            mCurrentClicker = ""
            // From the scan branch mLastCheck was just set, so this reset happens after
            // checkClickerStatus misses the tracked app: seen at T, still missing at T+2h+1ms
            // clears it.
            PrefUtils.saveToPrefs(AC_CURRENT_CLICKER_KEY, mCurrentClicker)
        }
        return clickerName
    }

    /**
     * While the tracked app is installed its hash is returned and mLastCheck refreshed, restarting
     * the two-hour reset; once gone, a full scan may find another listed app or return empty.
     */
    private fun checkClickerStatus(autoClicker: String, apps: List<InstalledApp>?) : String {
        var foundClicker : InstalledApp? = null
        if (apps != null) {
            for (app in apps) {
                if (Security.hashString(app.name) == autoClicker) {
                    foundClicker = app
                    break
                }
            }
        }
        if (foundClicker != null) {
            mLastCheck = System.currentTimeMillis()
            PrefUtils.saveToPrefs(AC_LAST_CHECK_KEY, mLastCheck.toString())
        }
        return if (foundClicker != null) {
            autoClicker
        } else {
            lookForClickers(apps)
        }
    }

    /**
     * Restores state from earlier runs so both throttles and the recorded clickers survive a
     * process restart.
     */
    init {
        mAutoClickers = emptyList()
        mCurrentClicker = ""
        mFirstClicker = ""
        mSecondClicker = ""
        mAutoClickers = PrefUtils.getStringList(AC_CLICKERS_KEY).asIterable().toList()
        mLastFetch = PrefUtils.getLong(AC_LAST_FETCH_KEY)
        mLastCheck = PrefUtils.getLong(AC_LAST_CHECK_KEY)
        mCurrentClicker = PrefUtils.getFromPrefs(AC_CURRENT_CLICKER_KEY, "")
        mFirstClicker = PrefUtils.getFromPrefs(AC_FIRST_CLICKER_KEY, "")
        mSecondClicker = PrefUtils.getFromPrefs(AC_SECOND_CLICKER_KEY, "")
    }
}
