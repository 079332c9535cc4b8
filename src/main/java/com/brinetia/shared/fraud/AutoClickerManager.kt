/*
 * Checks whether any installed app matches a server-supplied list of hashed app identifiers, and
 * marks the local user blocked once a second, different match is known. updateAutoClickerList
 * fetches the list at most every two hours and stores it, along with the server's record of past
 * matches. checkAutoClickerList scans installed apps on a background thread, first rechecking any
 * remembered match, and then hands the outcome to onClickerFound on the main thread. All fields
 * are loaded from PrefUtils when the object is first used and are written back when they change,
 * so the state survives restarts.
 */
package com.brinetia.shared.fraud

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.io.CommunicationManager
import com.brinetia.shared.io.BrinetiaHttpResponseHandler
import com.brinetia.shared.io.BrinetiaServerResponse
import com.brinetia.shared.io.PrefUtils
import com.brinetia.shared.stringutils.JSONParser
import com.brinetia.shared.stringutils.Security
import com.brinetia.shared.timeplay.InstalledApp
import com.brinetia.shared.timeplay.TimeHelper
import com.brinetia.shared.user.User
import com.brinetia.shared.user.UserManager
import org.json.JSONObject

object AutoClickerManager {

    private const val AC_LAST_FETCH_KEY = "ac_last_fetch_key"
    private const val AC_LAST_CHECK_KEY = "ac_last_check_key"
    private const val AC_FIRST_CLICKER_KEY = "ac_first_cs_key"
    private const val AC_SECOND_CLICKER_KEY = "ac_second_cs_key"
    private const val AC_CLICKERS_KEY = "ac_cs_key"
    private const val AC_CURRENT_CLICKER_KEY = "ac_current_cs_key"

    private const val TWO_HOURS_MS = 2 * 60 * 60 * 1000L
    private const val THIRTY_MINS_MS = 30 * 60 * 1000L

    /**
     * Entries are compared with Security.hashString(app.name), so they must already be in that
     * hashed form; while the list is empty, no scan can match.
     */
    private var mAutoClickers: List<String> = PrefUtils.getStringList(AC_CLICKERS_KEY)
    private var mLastFetch = PrefUtils.getLong(AC_LAST_FETCH_KEY)
    private var mLastCheck = PrefUtils.getLong(AC_LAST_CHECK_KEY)
    /**
     * Holds the hash of the last matched app, or "" when there is none; a non-empty value makes
     * checkAutoClickerList recheck this app first.
     */
    private var mCurrentClicker: String = PrefUtils.getFromPrefs(AC_CURRENT_CLICKER_KEY, "")
    /**
     * This and mSecondClicker are set only by parsePastClickers, from the server's "fac" and "sac"
     * fields.
     */
    private var mFirstClicker: String = PrefUtils.getFromPrefs(AC_FIRST_CLICKER_KEY, "")
    private var mSecondClicker: String = PrefUtils.getFromPrefs(AC_SECOND_CLICKER_KEY, "")

    /**
     * Returns autoClicker if it is still installed and refreshes mLastCheck, so the two-hour grace
     * in lookForClickers counts from the last time it was seen; otherwise it falls back to a full
     * scan.
     */
    private fun checkClickerStatus(
        autoClicker: String,
        apps: List<InstalledApp>?
    ): String {
        val appFound: InstalledApp? = apps?.firstOrNull { app ->
            val id = Security.hashString(app.name)
            id == autoClicker
        }
        if (appFound != null) {
            mLastCheck = System.currentTimeMillis()
            PrefUtils.saveToPrefs(AC_LAST_CHECK_KEY, mLastCheck.toString())
        }
        return if (appFound == null) {
            lookForClickers(apps)
        } else {
            autoClicker
        }
    }

    /**
     * Returns the hash of the first installed app found in mAutoClickers, or "". When nothing
     * matches, mCurrentClicker is cleared only once two hours have passed since mLastCheck. For
     * example, if the app was last seen at t and a scan at t+1h finds nothing, the value is kept
     * and later checks keep rescanning; a scan after t+2h clears it.
     */
    private fun lookForClickers(apps: List<InstalledApp>?): String {
        val currentMs = System.currentTimeMillis()
        var appFound: InstalledApp? = null

        // The firstOrNull result is discarded; the call only stops at the first match, which the
        // lambda stores in appFound.
        apps?.firstOrNull { app ->
            val id = Security.hashString(app.name)
            if (mAutoClickers.find { it == id } != null) {
                appFound = app
                return@firstOrNull true
            }
            return@firstOrNull false
        }

        if (appFound != null) {
            mCurrentClicker = Security.hashString(appFound!!.name)
            PrefUtils.saveToPrefs(AC_CURRENT_CLICKER_KEY, mCurrentClicker)
        } else if (currentMs > mLastCheck + TWO_HOURS_MS) {
            mCurrentClicker = ""
            PrefUtils.saveToPrefs(AC_CURRENT_CLICKER_KEY, mCurrentClicker)
        }

        return if (appFound == null) "" else Security.hashString(appFound!!.name)
    }

    private fun onClickerFound(
        context: Context,
        clicker: String,
        returnCallback: (clicker: String, status: Int) -> Unit
    ) {
        // post to main thread
        Handler(Looper.getMainLooper()).post {
            // Only a new, non-empty clicker that differs from mFirstClicker is logged and sent to
            // the server. The reply updates the past clickers asynchronously, so the status below
            // uses the values held before that reply.
            if (clicker.isNotEmpty() && mFirstClicker != clicker) {
                val firstClickerBundle = Bundle()
                firstClickerBundle.putString("PID", clicker)
                Analytics.logEvent(
                    if (mFirstClicker.isEmpty()) "FIRST_AUTOCLICKER_FOUND" else "SECOND_AUTOCLICKER_FOUND",
                    firstClickerBundle,
                    context
                )
                val commMgr = CommunicationManager.getInstance(context)
                commMgr.addAutoClicker(
                    context,
                    clicker,
                    object : BrinetiaHttpResponseHandler() {
                        override fun onFailure(
                            errorDomain: String?,
                            errorMessage: String?,
                            errCode: Int
                        ) {
                            super.onFailure(errorDomain, errorMessage, errCode)
                            Analytics.logError(context, errorDomain, errorMessage, errCode)
                        }

                        override fun onSuccess(response: BrinetiaServerResponse?) {
                            super.onSuccess(response)
                            parsePastClickers(response?.data)
                        }
                    }
                )
            }
            // 2: the user gets blocked, 1: the user stays unblocked
            val status = if ((mFirstClicker.isNotEmpty() && clicker.isNotEmpty() && mFirstClicker != clicker)
                || mSecondClicker.isNotEmpty()
            ) {
                val localUser = UserManager.localUser()
                // The flag is persisted, and both public methods return early for a blocked user
                // from then on.
                localUser?.let {
                    localUser.blocked = true
                    UserManager.saveLocalUser(localUser)
                }
                2
            } else 1
            returnCallback(clicker, status)
        }
    }

    private fun parsePastClickers(response: JSONObject?) {
        mFirstClicker = JSONParser.parseJSONString(response, "fac")
        PrefUtils.saveToPrefs(AC_FIRST_CLICKER_KEY, mFirstClicker)
        mSecondClicker = JSONParser.parseJSONString(response, "sac")
        PrefUtils.saveToPrefs(AC_SECOND_CLICKER_KEY, mSecondClicker)
    }

    /**
     * A blocked user gets no callback at all. The callback always runs on the main thread, even
     * though the scan runs on a new thread.
     */
    fun checkAutoClickerList(
        context: Context,
        localUser: User,
        returnCallback: (clicker: String, status: Int) -> Unit
    ) {
        if (localUser.blocked) {
            return
        }
        Thread {
            val currentMs = System.currentTimeMillis()
            // When no match is remembered and the last scan was under 30 minutes ago, the scan is
            // skipped and the callback gets "", which can still yield status 2 through
            // mSecondClicker.
            val result = if (mCurrentClicker.isNotEmpty()) {
                val installedApps = TimeHelper.getInstalledApps(context)
                checkClickerStatus(mCurrentClicker, installedApps)
            } else if (currentMs > mLastCheck + THIRTY_MINS_MS) {
                // The stamp is written before scanning, so the 30-minute throttle counts from the
                // start of this scan.
                mLastCheck = currentMs
                PrefUtils.saveToPrefs(AC_LAST_CHECK_KEY, mLastCheck.toString())
                val installedApps = TimeHelper.getInstalledApps(context)
                lookForClickers(installedApps)
            } else {
                onClickerFound(context, "", returnCallback)
                return@Thread
            }
            onClickerFound(context, result, returnCallback)
        }.start()
    }

    fun updateAutoClickerList(
        context: Context,
        localUser: User
    ) {
        val currentMs = System.currentTimeMillis()
        // mLastFetch is set at once so that calls made while a request is pending do not send a
        // second one. It is written to prefs only on success, and a failure resets it to 0, so the
        // next call retries.
        if (!localUser.blocked && currentMs >= mLastFetch + TWO_HOURS_MS) {
            mLastFetch = currentMs
            CommunicationManager.getInstance(context)
                .getAutoClickerInfo(
                    context,
                    object : BrinetiaHttpResponseHandler() {
                        override fun onSuccess(response: BrinetiaServerResponse?) {
                            super.onSuccess(response)
                            PrefUtils.saveToPrefs(AC_LAST_FETCH_KEY, mLastFetch.toString())
                            val clickers = JSONParser.parseJSONArray(response?.data, "cs")
                            // An empty or absent array keeps the previous list.
                            if (clickers.length() > 0) {
                                val jsonObjectToList: MutableList<String> = mutableListOf()
                                for (i in 0 until clickers.length()) {
                                    val clicker: String = clickers.getString(i)
                                    jsonObjectToList.add(clicker)
                                }
                                mAutoClickers = jsonObjectToList
                                PrefUtils.saveList(AC_CLICKERS_KEY, mAutoClickers)
                                Analytics.logEvent("AUTOCLICKER_LIST_UPDATE_SUCCESS", context)
                            }
                            // Past clickers are refreshed even when the list was not replaced.
                            parsePastClickers(response?.data ?: null)
                        }

                        override fun onFailure(
                            errorDomain: String?,
                            errorMessage: String?,
                            errCode: Int
                        ) {
                            super.onFailure(errorDomain, errorMessage, errCode)
                            mLastFetch = 0L
                            Analytics.logError(context, errorDomain, errorMessage, errCode)
                        }
                    }
                )
        }
    }

}
