/*
 * Matches checksums of installed package names against a server-supplied list, reports new matches
 * and marks the local user blocked once a second distinct match or a server-held second checksum
 * exists. checkInBackground runs on the IO dispatcher. It first refreshes the known list, at most
 * every two hours. It then has checkAutoClicker confirm or re-pick currentChecksum and
 * verifyChecksum report it. The result is the checksum paired with a count of 1 or 2, which
 * handleResult turns into a dialog. Every field is mirrored into DataStorePrefs keys, so a new
 * instance resumes from the stored state.
 */
package com.brinetia.brinetia.model.singleton.fraud

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.api.apis.fraud.ClickerApi
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.security.RequestSecurity
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.timetracking.model.models.install.InstalledApp
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import kotlinx.coroutines.withContext
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.ApiErrorCodes
import unnamed.ApiResponse
import unnamed.AppUser
import unnamed.AutoClickerDialog
import androidx.core.os.bundleOf
import kotlinx.coroutines.Dispatchers
import androidx.annotation.Keep
import kotlin.Pair
import unnamed.RemoteConfig
import unnamed.TimeUtils

@Keep
class AutoClickerDetector(private val context: Context) {

    /**
     * Replaced only by a non-empty list from the server.
     */
    private var knownChecksums: List<String> =
        DataStorePrefs.getStringList(context, "ac_cs_key").toList()
    /**
     * The checksum of the matched installed app; empty means no app is currently matched.
     */
    private var currentChecksum: String =
        DataStorePrefs.getString(context, "ac_current_cs_key", "")
    /**
     * A non-empty value means the server already holds a first reported checksum, so that checksum
     * is not reported again.
     */
    private var firstChecksum: String =
        DataStorePrefs.getString(context, "ac_first_cs_key", "")
    private var secondChecksum: String =
        DataStorePrefs.getString(context, "ac_second_cs_key", "")
    /**
     * This is captured at construction, so the blocked checks use this snapshot. Blocking in
     * verifyChecksum reads a fresh user instead.
     */
    private val user: AppUser? = UserManager.getLocalUser()

    private var lastFetchTime = DataStorePrefs.getLong(context, "ac_last_fetch_key")
    private var lastCheckTime = DataStorePrefs.getLong(context, "ac_last_check_key")

    // fetch the checksums, then check for an auto clicker, both in background
    suspend fun checkInBackground() = withContext(Dispatchers.IO) {
        fetchChecksums()
        checkAutoClicker()
    }

    private suspend fun checkAutoClicker(): Pair<String, Int> {
        // Blocked users skip scanning. With an empty checksum, verifyChecksum sends nothing and
        // returns 2 if secondChecksum is set, else 1.
        if (user?.isBlocked == true) {
            return verifyChecksum(context, "")
        }

        val currentTime = System.currentTimeMillis()
        val appList = if (currentChecksum.isEmpty()) {
            // With no current match, scans are throttled. For example, with lastCheckTime
            // 1,000,000 no scan happens until currentTime passes 2,800,000, which is 30 minutes
            // later.
            if (currentTime <= lastCheckTime + checkInterval) {
                // give up, don't do a check since our timer is not passed
                ""
            } else {
                // do a check
                lastCheckTime = currentTime
                DataStorePrefs.setLongAsync(context, "ac_last_check_key", currentTime)

                val installedApps = InstalledAppManager.getInstalledApps(context)
                pickCurrentChecksum(installedApps)
            }
        } else {
            // get the list of installed apps
            val installedApps = InstalledAppManager.getInstalledApps(context)
            // With a remembered match, every call rescans to confirm the app is still installed. A
            // null app list counts as not found.
            val appWithChecksum = installedApps?.firstOrNull { app ->
                RequestSecurity.checksumOf(app.packageName) == currentChecksum
            }
            if (appWithChecksum != null) {
                // still installed, reset the time until next check
                lastCheckTime = System.currentTimeMillis()
                DataStorePrefs.setLongAsync(context, "ac_last_check_key", lastCheckTime)

                currentChecksum
            } else {
                // was it uninstalled? pick a new app with an autoclicker installed
                pickCurrentChecksum(installedApps)
            }
        }

        return verifyChecksum(context, appList)
    }

    private suspend fun fetchChecksums() {
        val currentTime = System.currentTimeMillis()
        // Blocked users never fetch. Otherwise fetches are spaced at least 7,200,000 ms apart.
        if (user?.isBlocked == true || currentTime < lastFetchTime + fetchInterval) {
            return
        }
        lastFetchTime = currentTime

        when (val response = ClickerApi(context).fetchClickers()) {
            is ApiResponse.Success -> {
                response.data.let { result ->
                    DataStorePrefs.setLongAsync(context, "ac_last_fetch_key", lastFetchTime)

                    // An empty server list keeps the previous known checksums.
                    if (result.first.isNotEmpty()) {
                        knownChecksums = result.first
                        DataStorePrefs.saveList(context, "ac_cs_key", result.first)
                    }

                    // The first and second checksums are overwritten even when the server returns
                    // them empty, which clears them.
                    firstChecksum = result.second
                    DataStorePrefs.saveString(context, "ac_first_cs_key", result.second)

                    secondChecksum = result.third
                    DataStorePrefs.saveString(context, "ac_second_cs_key", result.third)
                }
            }

            else -> {
                ErrorDialog.factory.handleRedirectError(context, response)
                // Only the in-memory time is reset, so the next call on this instance retries
                // while the stored fetch time stays unchanged.
                lastFetchTime = 0L
            }
        }
    }

    /**
     * Returns the checksum of the first installed app found in knownChecksums, or an empty string.
     * With no match, currentChecksum is cleared only if more than two hours have passed since
     * lastCheckTime. When called right after lastCheckTime was set to now, the checksum is
     * therefore never cleared.
     */
    private fun pickCurrentChecksum(list: List<InstalledApp>?): String {
        val currentTime = System.currentTimeMillis()

        // app with autoclicker
        val appWithAutoclicker = list?.firstOrNull { app ->
            knownChecksums.any { checksum -> checksum == RequestSecurity.checksumOf(app.packageName) }
        }
        if (appWithAutoclicker != null) {
            currentChecksum = RequestSecurity.checksumOf(appWithAutoclicker.packageName)
            DataStorePrefs.saveString(context, "ac_current_cs_key", currentChecksum)
        } else if (currentTime > lastCheckTime + fetchInterval) {
            // don't have any autoclicker, reset checksum
            currentChecksum = ""
            DataStorePrefs.saveString(context, "ac_current_cs_key", "")
        }

        return appWithAutoclicker?.run {
            RequestSecurity.checksumOf(packageName)
        } ?: ""
    }

    private suspend fun verifyChecksum(context: Context, checksum: String): Pair<String, Int> {
        // Only a non-empty checksum that differs from the recorded first one is logged and sent.
        // The event name depends on whether a first one exists yet.
        if (checksum.isNotEmpty() && checksum != firstChecksum) {
            // notify, if we did not report this already for this checksum
            val data = bundleOf("PID" to checksum)
            val logEvent = if (firstChecksum.isEmpty()) {
                "FIRST_AUTOCLICKER_FOUND"
            } else {
                "SECOND_AUTOCLICKER_FOUND"
            }
            Analytics.logEvent(logEvent, data, context)

            when (val response = ClickerApi(context).updateClickers(checksum)) {
                is ApiResponse.Success -> {
                    response.data.let { result ->
                        firstChecksum = result.key
                        DataStorePrefs.saveString(context, "ac_first_cs_key", result.key)
                        secondChecksum = result.value
                        DataStorePrefs.saveString(context, "ac_second_cs_key", result.value)
                    }
                }
                else -> {
                    ErrorDialog.factory.handleRedirectError(context, response)
                }
            }
        }

        // For example, with first "A" and checksum "B" the count is 2. With checksum "A" and an
        // empty second, the count is 1.
        val numFound = if (
            (firstChecksum.isNotEmpty() &&
            checksum.isNotEmpty() &&
            checksum != firstChecksum) ||
            secondChecksum.isNotEmpty()
        ) {
            // block the user
            UserManager.getLocalUser()?.run {
                // The user is marked blocked and saved back, so later instances take the blocked
                // path.
                setBlocked(true)
                UserManager.setLocalUser(this)
            }
            2
        } else {
            1
        }

        return Pair(checksum, numFound)
    }

    fun handleResult(result: Pair<String, Int>) {
        val (checksum, autoClickerStatus) = result
        // Blocked users reach here with an empty checksum, so they get no dialog.
        if (checksum.isEmpty()) {
            // no clicker checksum set
            return
        }

        // When the remote feature flag is on, the dedicated dialog replaces the error popup.
        if (RemoteConfig.isFeatureEnabled(context, "auto_clicker_dialog_v2")) {
            // pop up the auto clicker dialog
            AutoClickerDialog(context).show()
            return
        }

        // error popup
        val errorId = if (autoClickerStatus <= 1) {
            ApiErrorCodes.autoClickerDetected
        } else {
            ApiErrorCodes.autoClickerBlocked
        }
        ErrorDialog.factory.fromErrorResponse(
            context,
            errorId,
            throwOnError = false,
        )?.run {
            throwOnError = false
            show()
        }
    }

    /**
     * Besides spacing fetches, fetchInterval is also the grace period before pickCurrentChecksum
     * clears a checksum that no longer matches.
     */
    companion object {
        const val INITIAL_STATE = 0

        // time between checksum fetches
        private val fetchInterval = TimeUtils.hoursToMillis(2)

        // time between autoclicker checks
        private val checkInterval = TimeUtils.minutesToMillis(30)
    }
}
