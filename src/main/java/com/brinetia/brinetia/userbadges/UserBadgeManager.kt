/*
 * Keeps the signed-in user's badges in a singleton cache and refreshes it from the server only
 * when the cache is empty, the cached data is from before today's local midnight, or the user id
 * has changed. getUserBadges allows one request at a time; callers that arrive while it runs queue
 * their success callbacks, and all of them get the parsed list. Only type 5 badges are built, as
 * DailyPlayBadge, and their streak and any buyback offer are saved to prefs. getDailyPlay compares
 * each new daily play badge with the last one seen to detect a just-completed day, and
 * showDailyPlayBuyBack uses up the stored buyback prefs to offer a streak restore.
 */
package com.brinetia.brinetia.userbadges

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.brinetia.brinetia.R
import com.brinetia.brinetia.badges.Badge
import com.brinetia.brinetia.dailyplay.DailyPlayBuyBackActivity
import com.brinetia.brinetia.dailyplay.DailyPlayCompleteActivity
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.timeplay.TimeHelper
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog

import java.util.Calendar
import java.util.Date

import org.apache.commons.lang3.time.DateUtils
import org.json.JSONObject

object UserBadgeManager {
    const val DAILY_PLAY_BADGE_ID = "m001"
    const val DAILY_PLAY_STREAK = "daily_play_streak"
    const val PREVIOUS_STREAK = "previous_streak"
    const val BUYBACK_COST = "buyback_cost"
    const val BUYBACK_DEADLINE = "buyback_deadline"
    /**
     * The last daily play badge seen by getDailyPlay. It is used to detect a change from state 0
     * to state 1, and getCurrentStreak prefers it over the pref value.
     */
    private var previousDailyPlayBadge: DailyPlayBadge? = null
    /**
     * Set by updateDailyPlayBadge and read once through streakRestored(), which clears it.
     */
    var streakRestored = false

    /**
     * Compared with the signed-in user's uid in needsUpdating. When they differ, the cache is
     * cleared and this value is replaced.
     */
    private var uid: String? = "placeholder"
    /**
     * Time of the last successful fetch. Zero is always earlier than today's midnight, so the
     * first call to needsUpdating asks for a fetch.
     */
    private var lastUpdated: Long = 0L
    var lastPlayed: Long = 0
    private var userBadges: MutableList<Badge> = mutableListOf()

    /**
     * Set only while a fetch is in flight, so later callers join that fetch instead of starting
     * another one.
     */
    var currentlyUpdating = false
    /**
     * Success callbacks waiting for the fetch in flight. On failure, only the caller that started
     * the fetch gets its failure callback, and the queued success callbacks are dropped.
     */
    val callbacks : MutableList<((List<Badge>) -> Unit)?> = mutableListOf()

    fun buybackCostKey(user: User) = user.uid + "_" + BUYBACK_COST
    fun buybackDeadlineKey(user: User) = user.uid + "_" + BUYBACK_DEADLINE
    /**
     * Unlike the other keys, this puts the prefix before the uid and uses no separator.
     */
    fun dailyPlayKey(user: User) = DAILY_PLAY_STREAK + user.uid
    fun previousStreakKey(user: User) = user.uid + "_" + PREVIOUS_STREAK

    private fun getUserBadges(context: Context, onFetchSuccess: ((List<Badge>) -> Unit)?, onFetchFailure: ((String, String, Int) -> Unit)?) {
        val user = UserManager.localUser() ?: return
        if (!needsUpdating()) {
            onFetchSuccess?.let { it(userBadges) }
            return
        }
        // The callback is queued before the in-flight check so that a caller joining a running
        // fetch still gets its result.
        callbacks.add(onFetchSuccess)
        if (currentlyUpdating)
            return
        currentlyUpdating = true
        // Clearing the cache keeps needsUpdating true while the request runs, so concurrent
        // callers queue up instead of reading a partial list.
        userBadges.clear()
        CommunicationManager.getInstance().fetchUserBadges(context, object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                currentlyUpdating = false
                onFetchFailure?.let { it(errorDomain, errorMessage, errCode) }
                callbacks.clear()
            }

            override fun onSuccess(response: BrinetiaServerResponse?) {
                super.onSuccess(response)
                currentlyUpdating = false
                val userBadgesJSONArray = JSONParser.parseJSONArray(response?.data, "userBadges")
                val dailyPlayParams = JSONParser.parseJSONObject(response?.data, "dailyPlayParams")
                // Buyback data is saved before the badges are parsed, and this happens even if the
                // badge array is empty.
                storeBuyBackData(user, response?.data)
                for (i in(0 until userBadgesJSONArray.length())) {
                    val badge = constructUserBadge(JSONParser.parseJSONObject(userBadgesJSONArray, i), dailyPlayParams)
                    if (badge != null) {
                        userBadges.add(badge)
                        if (badge is DailyPlayBadge) {
                            val currentStreak = badge.currentStreak
                            // Saved as a string; getCurrentStreak reads it back as the fallback
                            // value when no badge is held in memory.
                            PrefUtils.saveToPrefs(dailyPlayKey(user), "$currentStreak")
                        }
                    }
                }
                lastUpdated = System.currentTimeMillis()

                callbacks.forEach { it?.invoke(userBadges) }
                callbacks.clear()
            }
        })
    }

    fun setBadgesToDirty() {
        lastPlayed = System.currentTimeMillis()
        // An empty cache makes the next needsUpdating call return true, which forces a new fetch.
        userBadges.clear()
    }

    @Synchronized
    fun clearBadgesOnLogout() {
        userBadges.clear()
        previousDailyPlayBadge = null
    }

    // badge type 5 is the daily play badge
    internal fun getDailyPlayFromBadges(userBadges: List<Badge>) = userBadges.find { it.badgeType == 5 } as? DailyPlayBadge

    /**
     * Any type other than 5 gives null, and getUserBadges skips those entries.
     */
    fun constructUserBadge(jsonBadge: JSONObject, dailyPlayParams: JSONObject): Badge? {
        val type = JSONParser.parseJSONInteger(jsonBadge, "type")
        return when (type) {
            5 -> DailyPlayBadge(jsonBadge, dailyPlayParams)
            else -> null
        }
    }

    /**
     * DateUtils.ceiling rounds up to the next midnight. For example, a badge last updated at 14:00
     * keeps its streak until 00:00; after that the result is 0 unless the badge is complete. With
     * no badge in memory, the pref value is returned, or 0 when fallback is false.
     */
    fun getCurrentStreak(localUser: User, fallback: Boolean = true) : Int {
        previousDailyPlayBadge?.let { dailyPlayBadge ->
            val endOfDay = DateUtils.ceiling(Date(dailyPlayBadge.lastUpdated), Calendar.DATE)
            val currentDate = Date()
            return if (currentDate < endOfDay || dailyPlayBadge.isComplete())
                dailyPlayBadge.currentStreak
            else 0
        }
        return if (fallback)
            PrefUtils.getInt(UserBadgeManager.dailyPlayKey(localUser))
        else
            0
    }

    fun getDailyPlay(context: Context, onFetchSuccess: ((DailyPlayBadge?) -> Unit)?, onFetchFailure: ((String, String, Int) -> Unit)?) {
        getUserBadges(context, { badges ->
            val dailyPlayBadge = getDailyPlayFromBadges(badges)

            if (dailyPlayBadge != null) {
                // check for completed daily play (state 1 now, state 0 before)
                if (dailyPlayBadge.badgeState == 1 && previousDailyPlayBadge != null && previousDailyPlayBadge?.badgeState == 0) {
                    // The screen opens only if this app is the current app and the context is
                    // MainActivity. Otherwise the badge is stored on the user for later use.
                    if (TimeHelper.getCurrentApp(context) == context.packageName && context is MainActivity) {
                        context.startActivity(Intent(context, DailyPlayCompleteActivity::class.java).putExtra("dailyPlayBadge", dailyPlayBadge))
                        context.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                    }
                    else {
                        UserManager.localUser()?.dailyPlayBadge = dailyPlayBadge
                    }
                }
                previousDailyPlayBadge = dailyPlayBadge

                // If the fetch returns no daily play badge, onFetchSuccess is never called.
                onFetchSuccess?.let { it(getDailyPlayFromBadges(badges)) }
            }
        }, onFetchFailure)
    }

    fun storeBuyBackData(user: User, data: JSONObject?) {
        if (data == null || !FeatureManager.checkEnabled("daily_play_restore"))
            return

        val deadline = JSONParser.parseJSONLong(data, "bbDeadline", 0L)
        val prevStreak = JSONParser.parseJSONInteger(data, "prevStreak")
        val buyBackCost = JSONParser.parseJSONInteger(data, "buyBackCost")

        // A cost of zero means there is no offer, and any previously stored offer is left as it
        // was.
        if (buyBackCost == 0)
            return

        PrefUtils.saveToPrefs(buybackDeadlineKey(user), "$deadline")
        PrefUtils.saveToPrefs(previousStreakKey(user), "$prevStreak")
        PrefUtils.saveToPrefs(buybackCostKey(user), "$buyBackCost")
    }

    fun showDailyPlayBuyBack(activity: Activity) {
        val user = UserManager.localUser() ?: return
        val deadline = PrefUtils.getLong(buybackDeadlineKey(user))
        val previousStreak = PrefUtils.getInt(previousStreakKey(user))
        val buyBackCost = PrefUtils.getInt(buybackCostKey(user))
        // The prefs are removed before the checks, so a stored offer is used up even when it is
        // rejected below.
        PrefUtils.removeFromPrefs(buybackDeadlineKey(user))
        PrefUtils.removeFromPrefs(previousStreakKey(user))
        PrefUtils.removeFromPrefs(buybackCostKey(user))

        // The offer is skipped when there is no cost, the deadline has passed, or the user has too
        // few credits.
        if (buyBackCost == 0 || System.currentTimeMillis() > deadline || buyBackCost > user.credits)
            return

        getDailyPlay(activity, { dailyPlayBadge ->
            dailyPlayBadge?.let {
                activity.startActivity(Intent(activity, DailyPlayBuyBackActivity::class.java).putExtra(PREVIOUS_STREAK, previousStreak).putExtra(BUYBACK_COST, buyBackCost).putExtra("dailyPlayBadge", dailyPlayBadge))
                activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        }, {errDomain, errMessage, errCode ->
            BrinetiaErrorDialog.createBrinetiaErrorDialog(activity, errDomain, errMessage, errCode)
        })
    }

    /**
     * Has a side effect: a change of uid clears the cached badges and the previous daily play
     * badge.
     */
    fun needsUpdating(): Boolean {
        val user = UserManager.localUser() ?: return false
        val userId = user.uid
        if (userId != null) {
            if (userId != uid) {
                uid = userId
                clearBadgesOnLogout()
            }
        }
        else {
            return false
        }

        // Builds today's local midnight. For example, a fetch at 23:50 yesterday counts as stale
        // at any time today.
        val midnight = Calendar.getInstance()
        midnight.set(Calendar.HOUR_OF_DAY, 0)
        midnight.set(Calendar.MINUTE, 0)
        midnight.set(Calendar.SECOND, 0)
        midnight.set(Calendar.MILLISECOND, 0)

        return (lastUpdated < midnight.timeInMillis || (userBadges.isEmpty()))
    }

    /**
     * Returns true at most once for each restore, because reading it resets the flag.
     */
    fun streakRestored(): Boolean {
        if (streakRestored) {
            streakRestored = false
            return true
        }
        return false
    }

    fun updateDailyPlayBadge(badge: DailyPlayBadge) {
        // The badge is matched by bgid, not by type. If no badge matches, nothing is replaced, but
        // the restore flag is still set.
        val index = userBadges.indexOfFirst { it.bgid == DAILY_PLAY_BADGE_ID }
        if (index >= 0) {
            userBadges[index] = badge
        }
        streakRestored = true
    }
}
