/*
 * Detects whether an installed app matches a server-supplied list of hashed app names, reports
 * each new match to the server, and tracks a one- or two-strike state that can mark the local user
 * blocked. checkAutoClickers runs on Dispatchers.Default: it first refreshes the hash list and
 * recorded strike keys from the server, then resolves a match and reports it. The timestamps, hash
 * list and current, first and second keys are all mirrored in PrefUtils, and init reloads them, so
 * state carries across instances. The returned pair of matched key and strike count feeds
 * showAutoClickerErrorDialog, while showAutoClickerErrorDialogIfNeeded rebuilds that pair from
 * stored state without scanning.
 */
package com.brinetia.brinetia.model.singleton.fraud

import android.content.Context
import android.os.Bundle

import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.extension.hoursInMillis
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.util.storage.PrefUtils
import com.brinetia.brinetia.api.apis.fraud.FraudAppsApi
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.error.ErrorResponses
import com.brinetia.brinetia.util.security.Security
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.view.dialog.fraud.AutoClickerDialog
import com.brinetia.timetracking.model.models.install.InstalledApp
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoClickerManager(private val context: Context) {

    companion object {
        /**
         * Used twice: as the minimum gap between server fetches, and as how long after the last
         * successful check a stored current key survives a failed match before being cleared.
         */
        private val currentCsTimeoutMillis = 2.hoursInMillis()
        /**
         * Minimum gap between full scans when no current key is stored.
         */
        private val checkIntervalMillis = 30.minutesInMillis()
    }

    /**
     * An app matches when hashString of its name equals any entry here.
     */
    private var csKeys: List<String> = emptyList()
    /**
     * Empty means no matched app is remembered; non-empty makes every resolve rescan for this one
     * key, ignoring the check interval.
     */
    private var currentCsKey = ""
    /**
     * A non-empty first key counts as one recorded strike, a non-empty second key as two.
     */
    private var firstCsKey = ""
    private var secondCsKey = ""

    /**
     * Read once at construction; the blocked checks in resolve and fetch use this snapshot, while
     * reportAutoClicker reads the user again before setting blocked.
     */
    private val localUser: User? = UserManager.localUser()

    /**
     * Zero until first saved, so the first call both fetches and scans.
     */
    private var lastFetchTime: Long = 0
    private var lastCheckTime: Long = 0

    init {
        csKeys = PrefUtils.getStringList(context, PREV_AC_CS_KEY).toList()
        lastFetchTime = PrefUtils.getLong(context, PREV_AC_LAST_FETCH_KEY)
        lastCheckTime = PrefUtils.getLong(context, PREV_AC_LAST_CHECK_KEY)

        currentCsKey = PrefUtils.getString(context, PREV_AC_CURRENT_CS_KEY, "")
        firstCsKey = PrefUtils.getString(context, PREV_AC_FIRST_CS_KEY, "")
        secondCsKey = PrefUtils.getString(context, PREV_AC_SECOND_CS_KEY, "")
    }

    /**
     * A blocked user skips scanning; reporting an empty code then only re-derives the strike from
     * stored keys, e.g. a non-empty second key yields ("", 2).
     */
    private suspend fun resolveAutoClicker() : Pair<String, Int> {
        if(localUser?.blocked == true) {
            return reportAutoClicker(context,"")
        }

        val currTimeMs = System.currentTimeMillis()
        val clickerCode = when {
            currentCsKey.isNotEmpty() -> findMatchingCsKey(
                currentCsKey,
                InstalledAppManager.getInstalledApps(context, excludeSystemApps = false)
            )
            // lastCheckTime is updated before scanning, so a scan that finds nothing still defers
            // the next one by 30 minutes.
            currTimeMs > lastCheckTime + checkIntervalMillis -> {
                lastCheckTime = currTimeMs
                PrefUtils.saveLong(context, PREV_AC_LAST_CHECK_KEY, lastCheckTime)

                val detectedApps = InstalledAppManager.getInstalledApps(context, excludeSystemApps = false)
                selectCurrentCsKey(detectedApps)
            }
            else -> ""
        }

        return reportAutoClicker(context, clickerCode)
    }

    /**
     * A hit refreshes lastCheckTime and keeps the key; a miss falls back to a full selection,
     * which may pick another listed app or clear the stored key.
     */
    private fun findMatchingCsKey(csKeyToMatch: String, apps: List<InstalledApp>?): String {
        val app = apps?.find {
            Security.hashString(it.name) == csKeyToMatch
        }
        if(app != null) {
            lastCheckTime = System.currentTimeMillis()
            PrefUtils.saveLong(context, PREV_AC_LAST_CHECK_KEY, lastCheckTime)
        }
        return if(app == null) selectCurrentCsKey(apps) else csKeyToMatch
    }

    /**
     * Picks the first app, in list order, whose hash is in csKeys. On the interval path
     * lastCheckTime was just set to now, so the clearing branch can only fire when reached from
     * findMatchingCsKey. Returns empty on a miss even when the stored current key is kept.
     */
    private fun selectCurrentCsKey(apps: List<InstalledApp>?): String {
        val currTimeMs = System.currentTimeMillis()

        val app = apps?.find {
            csKeys.any { magicNum -> magicNum == Security.hashString(it.name) }
        }
        if(app != null) {
            currentCsKey = Security.hashString(app.name)
            PrefUtils.saveString(context, PREV_AC_CURRENT_CS_KEY, currentCsKey)
        } else if(currTimeMs > lastCheckTime + currentCsTimeoutMillis) {
            currentCsKey = ""
            PrefUtils.saveString(context, PREV_AC_CURRENT_CS_KEY, currentCsKey)
        }
        return app?.let { Security.hashString(it.name) } ?: ""
    }

    /**
     * Only a non-empty code that differs from firstCsKey is logged and sent; the event name
     * depends on whether a first key already exists.
     */
    private suspend fun reportAutoClicker(context: Context, clickerCode: String): Pair<String, Int> {
        val pid = clickerCode
        if (pid.isNotEmpty() && pid != firstCsKey) {
            val params = Bundle()
            params.putString("PID", pid)
            Analytics.logEvent(
                if (firstCsKey.isEmpty()) "FIRST_AUTOCLICKER_FOUND" else "SECOND_AUTOCLICKER_FOUND",
                params,
                context
            )

            val result = FraudAppsApi(context).addAutoClicker(pid)
            // On success the server's pair replaces both strike keys; on failure an error dialog
            // is shown and the keys stay as they were.
            if (result is ResultWrapper.Success) {
                val (accomClient, actionServer) = result.data
                saveCsKeys(accomClient, actionServer)
            } else {
                BrinetiaErrorDialog.showApiError(context, result)
            }
        }
        // Second strike: a different clicker than the first one, or a second one already recorded
        var csStrikeTo = 1
        // Evaluated after saveCsKeys, so the server's returned keys decide the strike: if
        // firstCsKey was empty and the server returns ("A", "") for pid "A", pid equals the first
        // key and the strike stays 1.
        if ((firstCsKey.isNotEmpty() && pid.isNotEmpty() && firstCsKey != pid) || secondCsKey.isNotEmpty()) {
            csStrikeTo = 2
        }
        if (csStrikeTo == 2) {
            // When no local user exists nothing is stored, yet the strike of 2 is still returned.
            val localUser = UserManager.localUser()
            if (localUser != null) {
                localUser.blocked = true
                UserManager.setLocalUser(localUser)
            }
        }

        return Pair(pid, csStrikeTo)
    }

    /**
     * Both keys are always overwritten together, in memory and in preferences, so the latest
     * server response wins.
     */
    private fun saveCsKeys(firstKey: String, secondKey: String) {
        firstCsKey = firstKey
        PrefUtils.saveString(context, PREV_AC_FIRST_CS_KEY, firstCsKey)

        secondCsKey = secondKey
        PrefUtils.saveString(context, PREV_AC_SECOND_CS_KEY, secondCsKey)
    }

    /**
     * Skipped when blocked or within two hours of the last fetch.
     */
    private suspend fun fetchAutoClickerInfo() {
        val currTimeMs = System.currentTimeMillis()
        if(localUser?.blocked == true ||
            (currTimeMs < lastFetchTime + currentCsTimeoutMillis)
        ) {
            return
        }
        // Set before the call but persisted only on success; a failure resets it to 0 so the next
        // call retries at once.
        lastFetchTime = currTimeMs

        val result = FraudAppsApi(context).getAutoClickerInfo()
        if (result is ResultWrapper.Success) {
            val (first, second, third) = result.data
            PrefUtils.saveLong(context, PREV_AC_LAST_FETCH_KEY, lastFetchTime)

            // An empty list keeps the previous hashes, but the strike keys are replaced
            // regardless.
            if (first.isNotEmpty()) {
                csKeys = first
                PrefUtils.saveList(context, PREV_AC_CS_KEY, csKeys)
            }

            saveCsKeys(second, third)
        } else {
            BrinetiaErrorDialog.showApiError(context, result)
            lastFetchTime = 0
        }
    }

    suspend fun checkAutoClickers(): Pair<String, Int> = withContext(Dispatchers.Default) {
        // Must run before resolving so the scan and strike count use the refreshed hashes and
        // keys.
        fetchAutoClickerInfo()
        return@withContext resolveAutoClicker()
    }

    /**
     * An empty key shows nothing, so a blocked user's ("", 2) produces no dialog. The v2 dialog
     * ignores the strike; otherwise a strike of 1 or less selects the strike-one error and
     * anything higher the strike-two error.
     */
    fun showAutoClickerErrorDialog(result: Pair<String, Int>) {
        val (pid, csStrike) = result
        if (pid.isEmpty()) return

        val isNewDialogEnabled = FeatureManager.checkEnabled(context, "auto_clicker_dialog_v2")
        if (isNewDialogEnabled) {
            AutoClickerDialog(context).show()
        } else {
            val errorResponse =
                if (csStrike <= 1) ErrorResponses.CLICKER_STRIKE_ONE_ERROR else ErrorResponses.CLICKER_STRIKE_TWO_ERROR
            val dialog = BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorResponse, false)
            // The dialog may be null, in which case nothing is shown; when shown it cannot be
            // dismissed by cancel.
            dialog?.setCancelable(false)?.show()
        }
    }

    fun showAutoClickerErrorDialogIfNeeded(): Boolean {
        // A second key takes precedence, giving 2 even when a first key is also set.
        val csStrike = when {
            secondCsKey.isNotEmpty() -> 2
            firstCsKey.isNotEmpty() -> 1
            else -> 0
        }

        // True only when a current key is stored and at least one strike is recorded.
        return if(currentCsKey.isNotEmpty() && csStrike > 0) {
            showAutoClickerErrorDialog(Pair(currentCsKey, csStrike))
            true
        } else {
            false
        }
    }
}
