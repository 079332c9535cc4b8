/*
 * Caches badges per game pid and decides when to fetch them again. fetchBadges either returns the
 * cached list through onBadgesHit or requests it through BadgeApi and stamps the fetch time.
 * setBadges turns the server array into typed badges and replaces the cache entry. A pid in
 * fetchedPids forces the next fetch. checkGameBadgeWithCallback consumes a per-user, per-game
 * "recently unlocked" flag and refreshes that game.
 */
package com.brinetia.brinetia.model.singleton.badge

import android.content.Context
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.mixlistCompose.dataSource.GameRepository
import com.brinetia.mixlist.AppKoin
import com.brinetia.mixlist.api.game.GameRequest
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.model.models.badge.Badge
import unnamed.BuilderFactory
import unnamed.GameFetchApi
import androidx.annotation.Keep
import unnamed.TimeUtils
import com.brinetia.brinetia.api.apis.badge.BadgeApi
import com.brinetia.brinetia.model.models.badge.EventBadge
import com.brinetia.brinetia.model.models.badge.InAppEventBadge
import com.brinetia.brinetia.model.models.badge.TimeBadge
import com.brinetia.brinetia.model.models.badge.TimeConditionBadge
import com.brinetia.brinetia.model.models.badge.TimeStageBadge
import org.json.JSONArray

@Keep
object BadgeManager {

    var placeholderPid: String = "placeholder"
    /**
     * A plain HashMap; only clearBadges is synchronized against it.
     */
    var badgesByPid = HashMap<String, MutableList<Badge>>()
    @Volatile
    var fetchedPids = HashSet<String>()

    @Synchronized
    fun clearBadges() {
        badgesByPid.clear()
        fetchedPids.clear()
    }

    @JvmStatic
    fun shouldFetchBadges(context: Context, pid: String): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastFetchTime = DataStorePrefs.getLong(context, "last_badge_fetch_$pid")
        // A fetch is due when the pid is flagged, or when more than TimeUtils.toMillis(1) ms have
        // passed since the stored stamp.
        return fetchedPids.contains(pid) || (currentTime - lastFetchTime) > TimeUtils.toMillis(1)
    }

    @Keep open class BadgeCallback() : BrinetiaHttpResponseHandler()
    {

    }

    @JvmStatic
    fun markBadgeClaimed(pid: String, pbgid: String) {
        badgesByPid[pid]?.let { list ->
            val updated = list.toMutableList().apply {
                // The pbgid must be in the list, because first throws NoSuchElementException
                // otherwise.
                val badge = first { it.pbgid == pbgid }
                val index = indexOf(badge)
                // apply mutates the existing badge object, so the old list sees state 2 as well.
                this[index] = badge.apply { badgeState = 2 }
            }
            badgesByPid[pid] = updated
        }
    }

    @JvmStatic
    fun checkGameBadgeWithCallback(context: Context, game: Game, onUpdate: (Game) -> Unit) {
        val localUser = UserManager.localUser
        // The key is built from the local user's uid, or "" when there is none, plus the game's
        // package number and "-BU".
        val recentlyUnlockedKey = BuilderFactory.buildKey(localUser?.uid ?:"", game.packageNumber, "-BU")
        if(DataStorePrefs.getBoolean(context, recentlyUnlockedKey)) {
            // The flag is removed first, so each unlock is handled only once.
            DataStorePrefs.remove(context, recentlyUnlockedKey)
            game.badgesUnlocked = true
            game.badgesStatus = 2
            GameManager.instance.updateKeepPlayingList(game, false)
            // onUpdate runs on a GlobalScope background thread after the fetch returns, so UI
            // callers must switch threads themselves.
            GlobalScope.launch{
                game.converted = true
                val fetchApi : GameFetchApi = AppKoin.getKoin().get()
                fetchApi.fetch(GameRequest.fromGame(game))
                // The games tab's compose list keeps its own copy of the game.
                GameRepository().setItem(game)
                onUpdate(game)
            }
        }
    }

    @JvmStatic
    fun checkBadgeForGame(context: Context, game: Game) {
        checkGameBadgeWithCallback(context, game, IgnoreGameAction)
    }

    @Synchronized
    fun addFetchedPid(pid: String) {
        fetchedPids.add(pid)
    }

    /** Pids whose badges hold a game chat badge not yet completed. */
    private val activeChatBadges = HashSet<String>()

    fun needsUpdating(context: Context, pid: String): Boolean = shouldFetchBadges(context, pid)

    /** Serves the cached badges of the pid while no fetch is due; otherwise asks badges/game. */
    fun fetchBadges(context: Context, pid: String, handler: BadgesHttpResponseHandler) {
        // The cache is served only when no fetch is due and the pid already has an entry.
        if (!shouldFetchBadges(context, pid) && badgesByPid.containsKey(pid)) {
            handler.onBadgesHit(badgesByPid[pid])
        } else {
            BadgeApi(context).getGameBadges(pid, handler)
            // The stamp is written when the request is issued, not when it succeeds, so a failed
            // request still delays the next fetch.
            DataStorePrefs.setLongAsync(context, "last_badge_fetch_$pid", System.currentTimeMillis())
            // This clears the forced-refetch flag that addFetchedPid set.
            fetchedPids.remove(pid)
        }
    }

    /** Parses a badgeStatuses array (type 0..3, else an event badge) and caches it for the pid. */
    fun setBadges(pid: String, jsonBadges: JSONArray): List<Badge> {
        val list = ArrayList<Badge>()
        for (i in 0 until jsonBadges.length()) {
            // Entries that are not JSON objects are skipped.
            val json = jsonBadges.optJSONObject(i) ?: continue
            // A missing type reads as -1, so it and any type outside 0..3 (for example 5) become
            // an EventBadge.
            list.add(when (json.optInt("type", -1)) {
                0 -> TimeBadge(json)
                1 -> TimeStageBadge(json)
                2 -> TimeConditionBadge(json)
                3 -> InAppEventBadge(json)
                else -> EventBadge(json)
            })
        }
        // This replaces the pid's whole list, which drops earlier state changes such as a claimed
        // badge.
        badgesByPid[pid] = list
        return list
    }

    fun setActiveChatBadge(pid: String, active: Boolean) {
        if (active) activeChatBadges.add(pid) else activeChatBadges.remove(pid)
    }

    fun hasActiveChatBadge(pid: String): Boolean = activeChatBadges.contains(pid)

    open class BadgesHttpResponseHandler : BrinetiaHttpResponseHandler() {
        /** The cached badges, when no fetch was needed. */
        open fun onBadgesHit(badgesList: List<Badge>?) {}
    }
}
