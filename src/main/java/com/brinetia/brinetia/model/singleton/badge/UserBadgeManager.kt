package com.brinetia.brinetia.model.singleton.badge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.common.app.ApplicationOverseer
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.util.json.JSONParser
import com.brinetia.common.util.storage.PrefUtils
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.badge.BadgeApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.api.repository.badge.DailyPlayBadgeRepository
import com.brinetia.brinetia.model.models.badge.Badge
import com.brinetia.brinetia.model.models.badge.DailyPlayBadge
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.dailyPlay.DailyPlayBuyBackActivity
import com.brinetia.brinetia.view.activity.dailyPlay.DailyPlayCompleteActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.timetracking.util.TimeTrackingUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.apache.commons.lang3.time.DateUtils
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar
import java.util.Date

object UserBadgeManager {

    /** Bool to restrict access to be in sync */
    var currentlyUpdating: Boolean = false

    /** Reference to last request badges from server */
    var lastFetchTime: Long = 0

    /** List to store callbacks if we need to wait for the server */
    val callbacks: MutableList<((List<Badge>) -> Unit)?> = ArrayList()

    /** List of badges for current user */
    private var userBadges: MutableList<Badge> = ArrayList()

    var dailyPlayBadge: DailyPlayBadge? = null

    var lastPlayed: Long = 0

    @Synchronized
    fun clearBadgesOnLogout() {
        userBadges.clear()
        dailyPlayBadge = null
    }

    fun constructUserBadge(jsonBadge: JSONObject, dailyPlayParams: JSONObject): Badge? {
        val badgeType = JSONParser.parseJSONInteger(jsonBadge, "type")
        return when (badgeType) {
            // Type 5 is the only badge type built here; every other type yields null and is
            // dropped by fetchBadges.
            5 -> DailyPlayBadge(jsonBadge, dailyPlayParams)
            else -> null
        }
    }

    fun findDailyPlayBadge(badges: List<Badge>) : DailyPlayBadge? {
        return badges.find { it.badgeType == 5 } as? DailyPlayBadge
    }

    /**
     * Read-once flag: returns true a single time after updateDailyPlayBadge and then resets itself
     * to false.
     */
    fun streakRestored(): Boolean {
        return if (streakRestored) {
            streakRestored = false
            true
        } else {
            false
        }
    }

    var streakRestored: Boolean = false

    /**
     * Emptying the list makes needsUpdating force a refetch on the next call; dailyPlayBadge is
     * left in place so its transition can still be detected.
     */
    fun setBadgesToDirty() {
        lastPlayed = System.currentTimeMillis()
        userBadges.clear()
        // the screens read the badges BadgeManager2 fetched: they are out of date too
        BadgeManager2.cachedBadges.clear()
    }

    val DEFAULT_MINUTES_LEFT = "5"

    fun dailyPlayIsComplete(): Boolean {
        return dailyPlayBadge?.isComplete() == true
    }

    fun dailyPlayStreak(): Int {
        return dailyPlayBadge?.currentStreak ?: 0
    }

    fun dailyPlayMinutesLeft(): String {
        return dailyPlayBadge?.timeLeftInMinutes ?: DEFAULT_MINUTES_LEFT
    }

    fun dailyPlayIsMultipleDays(): Boolean {
        return (dailyPlayBadge?.currentStreak ?: 0) > 0
    }

    // ----------
    // Daily Play
    // ----------

    fun dailyPlayKey(user: User): String {
        return "daily_play_streak" + user.uid
    }

    private fun buybackDeadlineKey(localUser: User): String {
        return localUser.uid + "_buyback_deadline"
    }

    private fun previousStreakKey(localUser: User): String {
        return localUser.uid + "_previous_streak"
    }

    private fun buybackCostKey(localUser: User): String {
        return localUser.uid + "_buyback_cost"
    }

    fun updateDailyPlayBadge(badge: DailyPlayBadge) {
        // Replaces the entry only if a badge with this bgid is already in the list; otherwise the
        // list is unchanged, but streakRestored is still set.
        val index = userBadges.indexOfFirst {
            it.bgid == "m001"
        }
        if (index >= 0)
            userBadges[index] = badge

        streakRestored = true
    }

    fun parseBuybackData(data: JSONObject): Triple<Long, Int, Int> {
        // A missing deadline defaults to 0, which is already past, so showDailyPlayBuyBack will
        // not offer the buyback.
        val deadline: Long = JSONParser.parseJSONLong(data, "bbDeadline", 0)
        val streak: Int = JSONParser.parseJSONInteger(data, "prevStreak")
        val cost: Int = JSONParser.parseJSONInteger(data, "buyBackCost")

        return Triple(deadline, streak, cost)
    }

    fun showDailyPlayBuyBack(activity: Activity) {
        val user = UserManager.localUser() ?: return

        val buybackDeadline = PrefUtils.getLong(activity, buybackDeadlineKey(user))
        val previousStreak = PrefUtils.getInt(activity, previousStreakKey(user))
        val buybackCost = PrefUtils.getInt(activity, buybackCostKey(user))

        // Stored buyback data is removed before the checks, so the offer is considered at most
        // once per stored value, even if it is expired or unaffordable.
        PrefUtils.removeFromPrefs(activity, buybackDeadlineKey(user))
        PrefUtils.removeFromPrefs(activity, previousStreakKey(user))
        PrefUtils.removeFromPrefs(activity, buybackCostKey(user))

        // A cost of 0 means there is no offer; the deadline is compared in epoch milliseconds, and
        // the user must already hold at least the cost in credits.
        if (buybackCost != 0 && System.currentTimeMillis() <= buybackDeadline && buybackCost <= user.credits) {
            getDailyPlay(activity, { dailyPlayBadge ->
                if(dailyPlayBadge != null){
                    activity.startActivity(
                        Intent(
                            activity, DailyPlayBuyBackActivity::class.java
                        )
                            .putExtra("previous_streak", previousStreak)
                            .putExtra("buyback_cost", buybackCost)
                            .putExtra("dailyPlayBadge", dailyPlayBadge)
                    )
                    activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                }
            }, { errDomain: String, errMessage: String, errCode: Int ->
                BrinetiaErrorDialog.createBrinetiaErrorDialog(activity, errDomain, errMessage, errCode) })
        }
    }

    fun storeBuyBackData(context: Context, user: User, data: Triple<Long, Int, Int>) {
        if (!FeatureManager.checkEnabled(context, "daily_play_restore")) return

        val deadline = data.first
        val streak = data.second
        val cost = data.third

        // A zero cost is not stored, so any earlier stored offer stays in prefs untouched.
        if (cost == 0) return

        PrefUtils.saveLong(context, buybackDeadlineKey(user), deadline)
        PrefUtils.saveInt(context, previousStreakKey(user), streak)
        PrefUtils.saveInt(context, buybackCostKey(user), cost)
    }

    /**
     * Function to retrieve the current streak from SharedPrefs or the daily play badge.
     *
     * If the [dailyPlayBadge] was last updated before the end of the current day (its last update
     * time rounded up to the day), or it is complete, its streak is returned. Otherwise it's out
     * of date and 0 is returned.
     *
     * If the daily play badge is null, the streak stored in SharedPrefs is used when
     * [useSharedPrefsStreak] is set, else 0 is returned.
     */
    fun getCurrentStreak(
        context: Context,
        localUser: User,
        useSharedPrefsStreak: Boolean = true
    ): Int {
        // Badge null, get from shared prefs
        if (dailyPlayBadge == null) {
            // Falls back to the streak persisted by fetchBadges for this uid, which reads as 0 if
            // nothing was stored.
            return if (useSharedPrefsStreak) PrefUtils.getInt(
                context, dailyPlayKey(localUser)
            ) else ZERO
        }

        // Badge still valid for the day it was updated, or complete, use the streak.
        // Else just return 0 as it's out of date
        val nextRefreshTime =
            DateUtils.ceiling(Date(dailyPlayBadge!!.lastUpdated), Calendar.DATE)
        return if (Date().compareTo(nextRefreshTime) < 0 || dailyPlayBadge!!.isComplete()) {
            dailyPlayBadge!!.currentStreak
        } else {
            ZERO
        }
    }


    fun getDailyPlay(
        context: Context,
        onFetchSuccess: ((DailyPlayBadge?) -> Unit)?,
        onFetchFailure: ((String, String, Int) -> Unit)?
    ) {
        // This will register the callback and fetch the badges
        fetchBadges(
            context,
            onBadgesLoaded = { fetchedBadges: List<Badge> ->
                val tempDailyPlayBadge = findDailyPlayBadge(fetchedBadges) ?: return@fetchBadges

                val currentBadge = dailyPlayBadge

                // Daily play just went from incomplete to complete
                if (tempDailyPlayBadge.badgeState == 1 &&
                    currentBadge?.badgeState == 0) {

                    logDailyPlayCompleteAnalytics(context)

                    // The completion screen is started only when the foreground app is this one
                    // and the context is MainActivity; in every other case a notification is
                    // posted instead.
                    if (TimeTrackingUtils.getCurrentApp(context) != context.packageName ||
                        context !is MainActivity) {
                        // Not in app, or not on the main screen
                        val dailyPlayBadgeRepository = DailyPlayBadgeRepository(context)
                        dailyPlayBadgeRepository.setDailyPlayNotification(tempDailyPlayBadge)
                    } else {
                        Intent(context, DailyPlayCompleteActivity::class.java).apply {
                            putExtra("dailyPlayBadge", tempDailyPlayBadge)
                        }.let {
                            context.startActivity(it)
                            context.overridePendingTransition(
                                R.anim.slide_from_bottom, R.anim.nothing
                            )
                        }
                    }
                }
                dailyPlayBadge = tempDailyPlayBadge

                onFetchSuccess?.invoke(findDailyPlayBadge(fetchedBadges))
            },
            onError = onFetchFailure
        )
    }

    fun logDailyPlayCompleteAnalytics(context: Context) {
        // Set up log parameters
        val feature: Feature = FeatureManager.getFeature(context, "daily_play")
        val timed: Boolean = feature.getBooleanParam("timed", true)
        val timeOfDay: Long = feature.getLongParam("time_of_day_ms")
        val notifVersion: Int = feature.getIntParam("notif_version")

        // Construct the bundle
        val bundle = Bundle()
        bundle.putBoolean("TIMED", timed)
        bundle.putLong("TIME_OF_DAY", timeOfDay)
        bundle.putInt("NOTIF_VERSION", notifVersion)

        // Log the event
        Analytics.logEvent("DAILY_PLAY_DAY_COMPLETE", bundle, context)
    }

    // -----
    // Cache
    // -----

    /** Reference for the current user, must be here to ensure we don't return data from the
     * previous user if it's different */
    private var cachedUserId = "placeholder"

    fun needsUpdating(): Boolean {
        // With no logged-in user, this reports that no update is needed, and fetchBadges has
        // already returned before reaching this check.
        val currentUserId = UserManager.localUser()?.uid ?: return false

        // Current UID can't be null here as we returned earlier
        if (currentUserId != cachedUserId) {
            // If the IDs are different we should change the cached ID. Since this changes
            // after logout, we can reset the badges here
            cachedUserId = currentUserId
            clearBadgesOnLogout()
        }

        // A refresh is due more than one minute after the last fetch, or whenever the list is
        // empty, for example after setBadgesToDirty.
        return (System.currentTimeMillis() - lastFetchTime) > minutesInMillis(
            1
        ) || userBadges.isEmpty()
    }

    // ------------
    // API Handling
    // ------------

    /**
     * Function to retrieve badges the user has earned from the server
     * @param context - Context, used to run the API request
     * @param onBadgesLoaded - (optional) Method to be passed the returning badges
     * @param onError - (optional) Any additional error functionality, beyond that already integrated
     * with [BrinetiaHttpResponseHandler]
     * @param coroutineScope - (optional) Scope to run the [PrefUtils.saveIntAsync] code
     */
    private fun fetchBadges(
        context: Context,
        onBadgesLoaded: ((List<Badge>) -> Unit)?,
        onError: ((String, String, Int) -> Unit)?,
        coroutineScope: CoroutineScope = ApplicationOverseer.applicationScope
    ) {
        val user = UserManager.localUser() ?: return

        // If we have a cached fetch, return the results
        if (!needsUpdating()) {
            onBadgesLoaded?.invoke(userBadges)
            return
        }

        // Register callback
        callbacks.add(onBadgesLoaded)

        // If we're updating, the callback registered above runs when the fetch ends
        if (currentlyUpdating) {
            return
        }

        currentlyUpdating = true

        // Cleared before the request, so while a fetch is in flight needsUpdating stays true and
        // any concurrent caller queues its callback instead of reading a half-filled list.
        userBadges.clear()
        BadgeApi(context)
            .fetchUserBadges(object : BrinetiaHttpResponseHandler() {
                // Failure drops every queued callback without invoking it, so only this caller's
                // onError hears about the failure; callers that were waiting on the same fetch get
                // nothing.
                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    super.onFailure(errorDomain, errorMessage, errCode)
                    currentlyUpdating = false
                    onError?.invoke(errorDomain, errorMessage, errCode)
                    callbacks.clear()
                }

                override fun onSuccess(response: BrinetiaServerResponse) {
                    super.onSuccess(response)
                    currentlyUpdating = false

                    val responseJSON: JSONObject = response.data

                    // Save badge data
                    val badgesArray: JSONArray =
                        JSONParser.parseJSONArray(responseJSON, "userBadges")
                    val params: JSONObject? = JSONParser.parseJSONObject(responseJSON, "dailyPlayParams")

                    val buyback = parseBuybackData(responseJSON)
                    storeBuyBackData(context, user, buyback)

                    for (i in 0 until badgesArray.length()) {
                        val badgeJSON: JSONObject =
                            JSONParser.parseJSONObject(badgesArray, i) ?: JSONObject()
                        val userBadge: Badge? =
                            constructUserBadge(badgeJSON, params ?: JSONObject())

                        userBadge?.let {
                            userBadges.add(userBadge)
                            if (userBadge is DailyPlayBadge) {
                                // The streak is written to prefs in the background so
                                // getCurrentStreak can fall back to it when no badge is in memory,
                                // for example after a restart.
                                coroutineScope.launch {
                                    PrefUtils.saveIntAsync(
                                        context, dailyPlayKey(user), userBadge.currentStreak
                                    )
                                }
                            }
                        }
                    }

                    // Set only after the list is fully rebuilt, so the one-minute cache window
                    // starts from a complete result.
                    lastFetchTime = System.currentTimeMillis()

                    // Execute all callbacks with result
                    for (callback in callbacks) {
                        // Every queued caller receives the same live userBadges list, not a copy,
                        // so later clears or dirty marks change what they hold.
                        callback?.invoke(userBadges)
                    }

                    callbacks.clear()
                }
            })
    }

    // --------
    // Constant
    // --------

    private const val ZERO = 0
}
