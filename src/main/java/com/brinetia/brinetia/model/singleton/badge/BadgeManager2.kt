/*
 * Keeps an in-memory cache of the local user's badges, including the daily-play badge, and stores
 * per-user buy-back data used to offer a lost daily-play streak back. fetchBadges answers from the
 * cache when needsRefresh allows, otherwise queues the caller's handler in pendingCallbacks and
 * starts at most one BadgeApi request while fetchInProgress is set. saveBuyBackData writes
 * deadline, previous streak and cost under uid-prefixed DataStore keys; offerBuyBack reads and
 * deletes them, then fetches badges and opens the buy-back screen if the deadline and the user's
 * credits allow it.
 */
package com.brinetia.brinetia.model.singleton.badge

import android.content.Context
import android.content.Intent
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.dailyPlay.DailyPlayBuyBackActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import org.json.JSONObject
import java.util.Date
import com.brinetia.brinetia.api.apis.badge.BadgeApi
import javax.inject.Singleton
import com.brinetia.brinetia.model.models.badge.Badge
import kotlin.Triple
import com.brinetia.brinetia.model.models.badge.DailyPlayBadge
import unnamed.ErrorCallback
import unnamed.JsonUtils
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.common.model.singleton.feature.FeatureManager
import unnamed.TimeUtils
import kotlinx.coroutines.MainScope

@Singleton
object BadgeManager2 {

    /**
     * Returns a DailyPlayBadge only when the JSON "type" equals 5; a missing "type" reads as 0 and
     * yields null.
     */
    fun parseDailyPlayBadge(t: JSONObject, timestamp: JSONObject): DailyPlayBadge? {
        return if (JsonUtils.getInt(0, "type", t) == DAILY_PLAY_BADGE_TYPE.toInt()) {
            DailyPlayBadge(t, timestamp)
        } else {
            null
        }
    }

    /**
     * The same value 5 is matched against badgeType in findDailyPlayBadge, so the two checks
     * agree.
     */
    private const val DAILY_PLAY_BADGE_TYPE = "5"

    /**
     * Set outside this object; needsRefresh measures elapsed time from it.
     */
    var lastFetchTime: Long = 0L
    var cachedBadges = ArrayList<Badge>()
    /**
     * needsRefresh compares this with the local uid, so the first call for a real user and any
     * later user switch empty the cache.
     */
    private var cachedUid: String = "placeholder"
    /**
     * Handlers queued by fetchBadges while a fetch is pending, so concurrent callers share one
     * request.
     */
    val pendingCallbacks = arrayListOf<BadgeListHandler>()

    /**
     * fetchBadges only sets this; callers arriving while it is true just queue their handler.
     */
    var fetchInProgress = false

    var dailyPlayBadge: DailyPlayBadge? = null
    private var buyBackDeadlineCache: Long = 0L
    private var buyBackChecked = false

    /**
     * Key prefixed with the uid so each user's buy-back data stays separate on a shared device.
     */
    private fun buyBackDeadlineKey(localUser: User): String {
        return localUser.uid + "_buyback_deadline"
    }

    private fun previousStreakKey(localUser: User): String {
        return localUser.uid + "_previous_streak"
    }

    private fun buyBackCostKey(localUser: User): String {
        return localUser.uid + "_buyback_cost"
    }

    private fun List<Badge>.findDailyPlayBadge(): DailyPlayBadge? {
        return this.firstOrNull { t -> t.badgeType == 5 } as? DailyPlayBadge
    }

    fun streakKey(user: User): String {
        return "daily_play_streak" + user.uid
    }

    /**
     * Returns false with no local user or a null uid, so fetchBadges then answers from the cache.
     */
    private fun needsRefresh(): Boolean {
        val localUser: User = UserManager.getLocalUser() ?: return false
        val uid: String? = localUser.uid
        if (uid == null) return false
        // Clearing inside synchronized keeps a user switch from leaving the previous user's badges
        // visible.
        if (uid != cachedUid) {
            cachedUid = uid
            synchronized(this) {
                cachedBadges.clear()
                dailyPlayBadge = null
            }
        }
        val l: Long? = System.currentTimeMillis() - lastFetchTime
        val userIsNew: Boolean = l!! > TimeUtils.toMillis(1)
        // Refreshes when the time since lastFetchTime exceeds TimeUtils.toMillis(1) or nothing is
        // cached.
        return userIsNew || cachedBadges.isEmpty()
    }

    /**
     * Missing fields read as 0; a zero cost makes saveBuyBackData skip storing.
     */
    fun parseBuyBackData(data: JSONObject): Triple<Long, Int, Int> {
        return Triple(
            JsonUtils.getLong(0L, "bbDeadline", data),
            JsonUtils.getInt(0, "prevStreak", data),
            JsonUtils.getInt(0, "buyBackCost", data)
        )
    }

    fun saveBuyBackData(
        context: Context,
        user: User,
        data: Triple<Long, Int, Int>
    ) {
        // Nothing is stored unless the "daily_play_restore" feature is enabled.
        if (!FeatureManager.checkEnabled(context, "daily_play_restore")) return
        val bbDeadline = data.first
        val prevStreak = data.second
        val buyBackCost = data.third
        // A cost of 0 means no buy-back is available, and offerBuyBack likewise stops on 0.
        if (buyBackCost == 0) {
            return
        }
        DataStorePrefs.setLongAsync(
            context,
            this.buyBackDeadlineKey(user),
            bbDeadline
        )
        DataStorePrefs.setIntAsync(
            context,
            prevStreak,
            this.previousStreakKey(user)
        )
        DataStorePrefs.setIntAsync(
            context,
            buyBackCost,
            this.buyBackCostKey(user)
        )
    }

    fun getPreviousStreak(
        context: Context,
        localUser: User,
        dailyPlayCompleted: Boolean,
    ): Int {
        // Without a cached badge, the streak comes from stored prefs only when today's play is
        // complete, otherwise 0.
        val cached: DailyPlayBadge = dailyPlayBadge
            ?: return if (dailyPlayCompleted) {
                DataStorePrefs.getInt(context, 0, streakKey(localUser))
            } else {
                0
            }

        val timeStamp: Date = Date(cached.lastUpdated)
        val bufferDay: Date = org.apache.commons.lang3.time.DateUtils.addDays(timeStamp, 5)
        // A streak counts for five days after lastUpdated unless the badge is complete: updated on
        // day 1 and read on day 7 while incomplete gives 0.
        return if (Date() >= bufferDay && !cached.isComplete()) {
            0
        } else {
            cached.currentStreak
        }
    }

    fun fetchBadges(
        context: Context,
        onSuccess: ((dailyPlay: DailyPlayBadge?) -> Unit)?,
        onFailure: ErrorCallback?,
    ) {
        val handler = BadgeListHandler(context,onSuccess)
        val ui = MainScope()
        // No local user means no callback at all, neither success nor failure.
        val localUser = UserManager.getLocalUser() ?: return
        if (!needsRefresh()) {
            handler.invoke(cachedBadges)
            return
        }
        // Queued before the in-progress check so a caller arriving mid-fetch is still answered
        // when that fetch ends.
        pendingCallbacks.add(handler)
        if (fetchInProgress) {
            return
        }
        fetchInProgress = true
        // Cleared before the request so stale badges are not mixed with the fetched ones.
        cachedBadges.clear()
        val callback = BadgeFetchCallback(context,localUser,ui,onFailure)
        BadgeApi(context).fetchUserBadges(callback)
    }

    fun offerBuyBack(activity: MainActivity) {
        val localUser: User = UserManager.getLocalUser() ?: return
        val buyBackDeadline =
            DataStorePrefs.getLong(activity, this.buyBackDeadlineKey(localUser))
        val previousStreak = DataStorePrefs.getInt(activity, 0, this.previousStreakKey(localUser))
        val buyBackCost = DataStorePrefs.getInt(activity, 0, this.buyBackCostKey(localUser))
        // All three keys are removed before any check, so each stored offer is considered once
        // whether or not it is shown.
        DataStorePrefs.remove(activity, this.buyBackDeadlineKey(localUser))
        DataStorePrefs.remove(activity, this.previousStreakKey(localUser))
        DataStorePrefs.remove(activity, this.buyBackCostKey(localUser))
        if (buyBackCost == 0) {
            return
        }
        // Offers only before the deadline and when credits cover the cost: cost 50 with 40 credits
        // shows nothing.
        if (System.currentTimeMillis() <= buyBackDeadline && buyBackCost <= localUser.credits) {
            // The buy-back screen opens only if the fetch yields a daily-play badge, which is
            // passed to it with the stored streak and cost.
            BadgeManager2.fetchBadges(
                context = activity,
                onSuccess = { dailyPlayBadge: DailyPlayBadge? ->
                    dailyPlayBadge?.let { buyBackBadge: DailyPlayBadge ->
                        val intent: Intent = Intent(
                            activity,
                            DailyPlayBuyBackActivity::class.java
                        )
                            .putExtra("previous_streak", previousStreak)
                            .putExtra("buyback_cost", buyBackCost)
                            .putExtra("dailyPlayBadge", buyBackBadge)
                        activity.startActivity(intent)
                        activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                    }
                },
                onFailure = ShowErrorAction(activity)
            )
        }
    }
}
