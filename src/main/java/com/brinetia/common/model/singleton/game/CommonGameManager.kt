/*
 * Keeps three in-memory game lists (more games, keep-playing games and discover-weekly games),
 * records the package numbers changed since the last sync, and manages a rotating pinned game
 * whose state is persisted per uid through PrefUtils. Single-item add, remove and update calls
 * mark package numbers dirty, and the getDirty*List methods drain those marks. Bulk add methods
 * replace a list without marking anything. setPinnedGame is the entry point for pinning: it
 * chooses a deferred-deeplink game, the first pinnable game, or hands off to rotatePinnedGame,
 * which rotates by impression count and elapsed time. Failed clicks are persisted as a ClickFail
 * list in the companion.
 */
package com.brinetia.common.model.singleton.game

import android.content.Context
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.core.util.Pair
import com.google.gson.reflect.TypeToken
import com.brinetia.common.di.analytics.AnalyticsContainer
import com.brinetia.common.extension.hoursInMillis
import com.brinetia.common.extension.logEvent
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.models.game.ClickFail
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.json.JSONParser
import com.brinetia.common.util.storage.PrefUtils
import java.util.Calendar
import java.util.LinkedList
import okhttp3.internal.toImmutableList
import org.json.JSONArray
import org.json.JSONObject

/**
 * Subclasses reach the backing lists through the protected getMutable* getters, which return the
 * live lists, so edits made through them skip dirty tracking.
 */
@Deprecated("Now we can use the MixlistViewModel. This still exists for Ecoplay.")
abstract class CommonGameManager(private val gameListManager: CommonGameListManager) {

    /**
     * Both values are milliseconds and are read only by getTimeUntilNewDiscoverWeekly; clearGames
     * resets both to 0.
     */
    var discoverWeeklyRefreshDelay: Long = 0
    var discoverWeeklyRefreshTimestamp: Long = 0
    private val moreGames: MutableList<Game> = mutableListOf()
    private val keepPlayingGames: MutableList<Game> = mutableListOf()
    private val discoverGames: ArrayList<Game> = ArrayList()
    /**
     * Each dirty list holds package numbers, each at most once, because every add is guarded by a
     * contains check.
     */
    private val dirtyKeepPlayingGames: ArrayList<String> = ArrayList()
    private val dirtyMoreGames: ArrayList<String> = ArrayList()
    private val dirtyDiscoverGames: ArrayList<String> = ArrayList()
    var lastEvaluatedKey: JSONObject? = null
    /**
     * Holds the current pin in memory only; the persisted counterpart is the "<uid>_last_pinned"
     * preference.
     */
    var pinnedGame: Game? = null
    var pinnedSeenAlready = false

    /**
     * setPinnedGame treats an empty result here as meaning no game has been pinned yet for this
     * uid.
     */
    private fun getLastPinnedPid(context: Context, uid: String): String {
        return PrefUtils.getString(context, getRotatingPinnedCacheKey(uid, LAST_PINNED))
    }

    /**
     * Sorts in place by lpl, highest first, so the most recent entry leads; lists of zero or one
     * item are left untouched.
     */
    private fun sortListByTime(keepPlayingGame: MutableList<Game>) {
        if (keepPlayingGame.size <= 1) return
        keepPlayingGame.sortByDescending { it.lpl }
    }

    /**
     * Empty input is ignored, so an empty response keeps the current list instead of wiping it.
     */
    fun addDiscoverWeeklyGames(games: List<Game>) {
        if (games.isEmpty()) return
        this.discoverGames.clear()
        this.discoverGames.addAll(games)
    }

    /**
     * Deduplicates by packageNumber and the first copy wins; adding a second game with an existing
     * packageNumber is a no-op.
     */
    fun addGame(games: MutableList<Game>, game: Game) {
        if (games.any { it.packageNumber == game.packageNumber }) return
        games.add(game)
    }

    /**
     * The id is marked dirty even when addGame drops the game as a duplicate.
     */
    fun addKeepPlayingGame(game: Game) {
        if (!dirtyKeepPlayingGames.contains(game.packageNumber)) {
            dirtyKeepPlayingGames.add(game.packageNumber)
        }
        addGame(keepPlayingGames, game)
    }

    /**
     * With shouldClear false the games are appended as given, without the packageNumber check that
     * addGame applies.
     */
    fun addKeepPlayingGames(games: List<Game>, shouldClear: Boolean = true) {
        if (games.isEmpty()) return
        if (shouldClear) this.keepPlayingGames.clear()
        this.keepPlayingGames.addAll(games)
    }

    fun addMoreGame(game: Game) {
        if (!dirtyMoreGames.contains(game.packageNumber)) {
            dirtyMoreGames.add(game.packageNumber)
        }
        addGame(moreGames, game)
    }

    fun addMoreGames(games: List<Game>) {
        if (games.isEmpty()) return
        moreGames.clear()
        moreGames.addAll(games)
    }

    /**
     * Resets in-memory state and the persisted already-pinned map; the persisted last pin,
     * impression count and refresh time stay stored.
     */
    fun clearGames(context: Context, uid: String) {
        moreGames.clear()
        keepPlayingGames.clear()
        discoverGames.clear()
        dirtyKeepPlayingGames.clear()
        discoverWeeklyRefreshDelay = 0
        discoverWeeklyRefreshTimestamp = 0
        lastEvaluatedKey = null
        pinnedGame = null
        resetAlreadyPinned(context, uid)
    }

    /**
     * Collects games with progress (gxp above 0 or level above 1), taking more-games entries only
     * when installed. It iterates over copies made by toList, and because addGame deduplicates, a
     * keep-playing copy wins over a more-games copy with the same packageNumber.
     */
    fun getActiveInstalls(sort: Boolean): ArrayList<Game> {
        val activeInstalls: ArrayList<Game> = ArrayList()
        for (keepPlayingGame in keepPlayingGames.toList()) {
            if (keepPlayingGame.getGxpAsLong() > 0 || keepPlayingGame.gameLevel > 1) {
                addGame(activeInstalls, keepPlayingGame)
            }
        }
        for (moreGame in moreGames.toList()) {
            if (moreGame.isInstall && (moreGame.getGxpAsLong() > 0 || moreGame.gameLevel > 1)) {
                addGame(activeInstalls, moreGame)
            }
        }
        if (sort) sortListByTime(activeInstalls)
        return activeInstalls
    }

    /**
     * Package numbers pinned in the current rotation cycle, each stored with the value 1.
     */
    fun getAlreadyPinnedPIDs(context: Context, uid: String): MutableMap<String, Int> {
        return PrefUtils.getMap(context, getRotatingPinnedCacheKey(uid,
            ALREADY_PINNED))
    }

    /**
     * Returns a copy and then clears, so each id is reported once per drain; a second call returns
     * an empty list until new changes arrive.
     */
    fun getDirtyDiscoverGamesList(): ArrayList<String> {
        val dirty = ArrayList(dirtyDiscoverGames)
        dirtyDiscoverGames.clear()
        return dirty
    }

    fun getDirtyKeepPlayingGamesList(): ArrayList<String> {
        val dirty = ArrayList(dirtyKeepPlayingGames)
        dirtyKeepPlayingGames.clear()
        return dirty
    }

    fun getDirtyMoreGamesList(): ArrayList<String> {
        val dirty = ArrayList(dirtyMoreGames)
        dirtyMoreGames.clear()
        return dirty
    }

    fun getDiscoverGames(): List<Game> {
        return discoverGames.toImmutableList()
    }

    /**
     * Lookup order is more games, then keep playing, then the list manager.
     */
    fun getGame(pid: String): Game? {
        return getMoreGame(pid)
            ?: getKeepPlayingGame(pid)
            ?: gameListManager.getGameByPid(pid)
    }

    fun getHasDiscover(): Boolean {
        return getNumberOfDiscoveries() > 0
    }

    fun getHasInstalls(): Boolean {
        return getNumberOfInstalls() > 0
    }

    fun getInstall(pid: String): Game? {
        val game = getGame(pid) ?: return null
        return if (!game.isInstall) null
        else game
    }

    fun getKeepPlayingGame(pid: String?): Game? {
        return keepPlayingGames.firstOrNull {
            it.packageNumber == pid
        }
    }

    /**
     * Sorting happens on the backing list itself, so reading this reorders keepPlayingGames.
     */
    fun getKeepPlayingGames(): List<Game> {
        sortListByTime(keepPlayingGames)
        return keepPlayingGames.toImmutableList()
    }

    protected fun getMoreGame(pid: String): Game? {
        return moreGames.firstOrNull {
            it.packageNumber == pid
        }
    }

    fun getMoreGames(): List<Game> {
        return moreGames.toImmutableList()
    }

    /**
     * Returns the live list rather than a copy, unlike getDiscoverGames.
     */
    protected fun getMutableDiscoverGames(): ArrayList<Game> {
        return discoverGames
    }

    protected fun getMutableKeepPlayingGames(): MutableList<Game> {
        return keepPlayingGames
    }

    fun getMutableMoreGames(): MutableList<Game> {
        return moreGames
    }

    fun getNumberOfDiscoveries(): Int {
        return discoverGames.size
    }

    fun getNumberOfGames(): Int {
        return moreGames.size
    }

    fun getNumberOfInstalls(): Int {
        return keepPlayingGames.size
    }

    /**
     * For example, uid "u1" with LAST_PINNED gives "u1_last_pinned", which keeps pin state
     * separate per user.
     */
    fun getRotatingPinnedCacheKey(uid: String, key: String): String {
        return "${uid}_$key"
    }

    /**
     * Returns -1 when no refresh timestamp is set or the delay is negative, otherwise the
     * remaining time floored at 0. For example, a delay of 3,600,000 and a refresh 1,000,000 ms
     * ago gives 2,600,000.
     */
    fun getTimeUntilNewDiscoverWeekly(): Long {
        if (discoverWeeklyRefreshTimestamp == 0L || discoverWeeklyRefreshDelay < 0) return -1L
        val timeSinceLastRefresh = System.currentTimeMillis() - discoverWeeklyRefreshTimestamp
        return (discoverWeeklyRefreshDelay - timeSinceLastRefresh).coerceAtLeast(0)
    }

    fun hasAtLeastOneLoyaltyGame(): Boolean {
        return moreGames.any { it.isLoyalty } || keepPlayingGames.any { it.isLoyalty }
    }

    /**
     * rotatePinnedGame compares this stored count with its impression limit and resets it to 0
     * whenever it pins a new game.
     */
    fun incrementPinnedImpression(context: Context, uid: String) {
        val key = getRotatingPinnedCacheKey(uid,
            PINNED_IMPRESSIONS)
        val currentCount = PrefUtils.getInt(context, key)
        PrefUtils.saveInt(context, key, currentCount + 1)
        pinnedSeenAlready = true
    }

    /**
     * Stays true until recordGameLaunch stores the flag for this pid.
     */
    fun isGameFirstLaunch(context: Context, pid: String): Boolean {
        return !PrefUtils.getBoolean(context,
            GAME_LAUNCHED_PREFIX + pid)
    }

    /**
     * A null payload yields an empty array instead of failing.
     */
    fun parseCountries(data: JSONObject?): JSONArray {
        if (data == null) return JSONArray()
        return JSONParser.parseJSONArray(data, "countries")
    }

    /**
     * Starts a fresh rotation cycle. The already-pinned map ends up holding only this game, and
     * the last pin and refresh time are stamped, but the impression count is left unchanged.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun pinGameAndSavePrefs(
        context: Context,
        uid: String,
        game: Game
    ) {
        // The reset must run first, so the map read below is empty and the new cycle holds only
        // this game.
        resetAlreadyPinned(context, uid)
        this.pinnedGame = game
        PrefUtils.getMap(context,
            getRotatingPinnedCacheKey(uid, ALREADY_PINNED)
        ).toMutableMap().also { map ->
            map[game.packageNumber] = 1
            PrefUtils.saveMap(
                context,
                getRotatingPinnedCacheKey(
                    uid,
                    ALREADY_PINNED
                ), map
            )
        }
        PrefUtils.saveString(context,
            getRotatingPinnedCacheKey(uid,
                LAST_PINNED), game.packageNumber)
        PrefUtils.saveLong(
            context,
            getRotatingPinnedCacheKey(uid,
                LAST_REFRESH),
            System.currentTimeMillis()
        )
    }

    /**
     * The id is marked dirty only when a matching game was actually removed.
     */
    fun removeDiscoverWeeklyGame(pid: String) {
        val discoverWeeklyGame = discoverGames.firstOrNull {
            it.packageNumber == pid
        }
        if (discoverWeeklyGame != null) {
            if (!dirtyDiscoverGames.contains(pid)) {
                dirtyDiscoverGames.add(pid)
            }
            getMutableDiscoverGames().remove(discoverWeeklyGame)
        }
    }

    fun removeKeepPlayingGame(pid: String) {
        val keepPlayingGame = keepPlayingGames.firstOrNull {
            it.packageNumber == pid
        }
        if (keepPlayingGame != null) {
            if (!dirtyKeepPlayingGames.contains(pid)) {
                dirtyKeepPlayingGames.add(pid)
            }
            getMutableKeepPlayingGames().remove(keepPlayingGame)
        }
    }

    fun removeMoreGame(pid: String) {
        val moreGame = moreGames.firstOrNull {
            it.packageNumber == pid
        }
        if (moreGame != null) {
            if (!dirtyMoreGames.contains(moreGame.packageNumber)) {
                dirtyMoreGames.add(moreGame.packageNumber)
            }
            getMutableMoreGames().remove(moreGame)
        }
    }

    /**
     * Clears by saving an empty map under the already-pinned key.
     */
    fun resetAlreadyPinned(context: Context, uid: String) {
        getAlreadyPinnedPIDs(context, uid).toMutableMap().also {
            it.clear()
            PrefUtils.saveMap(
                context,
                getRotatingPinnedCacheKey(uid, ALREADY_PINNED), it
            )
        }
    }

    /**
     * Moving the stored refresh time back by time ms makes the time-gap check in rotatePinnedGame
     * pass sooner. Rewinding by MIN_PIN_ROTATE_TIME satisfies the default gap at once.
     */
    fun rewindLastRefresh(context: Context, uid: String, time: Long) {
        val keyLastRefresh = getRotatingPinnedCacheKey(
            uid,
            LAST_REFRESH
        )
        val pinnedRefreshTime = PrefUtils.getLong(
            context, keyLastRefresh
        )
        PrefUtils.saveLong(context, keyLastRefresh, pinnedRefreshTime - time)
    }

    open fun rotatePinnedGame(context: Context, uid: String, rotatingFeature: Feature?) {
        val keyLastRefresh = getRotatingPinnedCacheKey(uid, LAST_REFRESH)
        val keyImpressions = getRotatingPinnedCacheKey(uid, PINNED_IMPRESSIONS)
        val keyAlreadyPinned = getRotatingPinnedCacheKey(uid, ALREADY_PINNED)
        val keyLastPinned = getRotatingPinnedCacheKey(uid, LAST_PINNED)
        val lastKnownPinnedPid: String = getLastPinnedPid(context, uid)
        // Restores the pin from the persisted last pid when the in-memory pin is gone, for example
        // after a restart. The game must still be pinnable and not installed.
        val pinnedInList = moreGames.firstOrNull {
            it.pinUrl.isNotEmpty()
                    && !it.isInstall && it.packageNumber == lastKnownPinnedPid
        }
        // if there is no game currently pinned,
        // but there is a pinned game in the list, pin it
        if (pinnedGame == null && pinnedInList != null) pinnedGame = pinnedInList
        val pinnedGamesMap: MutableMap<String, Int> = getAlreadyPinnedPIDs(
            context,
            uid
        ).toMutableMap()
        val lastPinnedRefresh = PrefUtils.getLong(
            context, keyLastRefresh
        )
        val pinnedImpressionsToDate = PrefUtils.getInt(context,
            keyImpressions)
        val maxImpressions = rotatingFeature?.getIntParam("impressions", 1) ?: 1
        val timeGapLimit = rotatingFeature?.getLongParam("time", MIN_PIN_ROTATE_TIME) ?:
        MIN_PIN_ROTATE_TIME
        // The check uses <=, so with the default limit of 1 a rotation needs at least 2 recorded
        // impressions.
        val isUnderImpressionLimit = pinnedImpressionsToDate <= maxImpressions
        val isWithinTimeLimit = System.currentTimeMillis() <=
                lastPinnedRefresh + timeGapLimit
        val isFirstTimePinned = pinnedGame == null
        // Apart from a first pin, rotation needs both conditions: impressions above the limit and
        // the time gap passed. With defaults, that means 2 impressions and a last refresh more
        // than 24 hours ago.
        if (isFirstTimePinned || (!isUnderImpressionLimit && !isWithinTimeLimit)) {
            val pinnableGames = moreGames.filter {
                it.pinUrl.isNotEmpty() && !it.isInstall
            }

            // This is the first pinnable game in list order. It is used to restart the cycle once
            // every pinnable game has already been pinned.
            val lastGameInList = pinnableGames.firstOrNull()
            val nextPinnedGame =
                pinnableGames.firstOrNull { !pinnedGamesMap.containsKey(it.packageNumber) }
            pinnedGame = nextPinnedGame
            // If nothing is pinnable, pinnedGame stays null from the assignment above. If every
            // candidate was already pinned, the map is cleared and the cycle restarts at the first
            // candidate.
            if (pinnedGame == null) {
                if (lastGameInList != null) {
                    pinnedGamesMap.clear()
                    pinnedGame = lastGameInList
                } else return
            }
            // Persists the new pin, adds it to the cycle map, resets impressions to 0 and stamps
            // the refresh time, so the next rotation waits for the limits again.
            pinnedGame?.apply {
                PrefUtils.saveString(context, keyLastPinned, packageNumber)
                pinnedGamesMap[packageNumber] = 1
                PrefUtils.saveMap(context, keyAlreadyPinned, pinnedGamesMap)
                PrefUtils.saveInt(context, keyImpressions, 0)
                PrefUtils.saveLong(context, keyLastRefresh, System.currentTimeMillis())
                val pinRotateBundle = Bundle().apply {
                    putString("PID", packageNumber)
                    putString("UID", uid)
                }
                context.logEvent("PINNED_ROTATE_GAME", pinRotateBundle)
            }
        }
    }

    /**
     * A pid not found by getGame returns before anything is saved. Records match on both pid and
     * offerId, so a new offer for the same game is tracked as its own ClickFail.
     */
    fun saveClickFailed(context: Context, failedClick: String) {
        val currentFailedClickGames = getClickFails(
            context
        )
        val failedClickGame = getGame(failedClick) ?: return
        var currentClickFail = currentFailedClickGames.firstOrNull {
            failedClick == it.pid && failedClickGame.offerId == it.oid
        }

        if (currentClickFail == null) {
            currentClickFail = ClickFail(failedClick, failedClickGame.offerId)
            currentFailedClickGames.add(currentClickFail)
        } else {
            // A repeat failure calls reduceCount on the existing record; resetClickFailed drops
            // records whose count has reached 0 or below.
            currentClickFail.reduceCount()
        }

        // A non-installed game leaves moreGames and is marked dirty while the record's time plus
        // CLICK_FAIL_REMOVE_DURATION is still later than now.
        if (!failedClickGame.isInstall && currentClickFail.time
            + CLICK_FAIL_REMOVE_DURATION > System.currentTimeMillis()
        ) {
            moreGames.remove(failedClickGame)
            if (!dirtyMoreGames.contains(failedClick)) {
                dirtyMoreGames.add(failedClick)
            }
        }
        saveClickFails(context, currentFailedClickGames)
    }

    /**
     * The game is changed in place and stays in moreGames; stamping lpl with the current time
     * makes it sort first among active installs.
     */
    fun transformOfferToInstall(pid: String) {
        for (game in moreGames) {
            if (pid == game.packageNumber) {
                game.lpl = System.currentTimeMillis()
                game.isInstall = true
            }
        }
    }

    /**
     * Replaces every copy and appends the new one at the end, so the old position is lost. Nothing
     * is marked dirty, and games not already in the list are ignored.
     */
    fun updateKeepPlayingGame(game: Game) {
        val existingGame = keepPlayingGames.any { it.packageNumber == game.packageNumber }
        if (!existingGame) return
        keepPlayingGames.retainAll { it.packageNumber != game.packageNumber } // remove old copy
        keepPlayingGames.add(game) // add new copy
    }

    /**
     * Unlike updateKeepPlayingGame, this keeps the game's position; only a dirty update marks the
     * id and re-sorts the list.
     */
    fun updateKeepPlayingList(game: Game, dirty: Boolean) {
        val existingGamePosition = keepPlayingGames.indexOfFirst {
                it.packageNumber == game.packageNumber
            }

        if(existingGamePosition < 0) return
        keepPlayingGames[existingGamePosition] = game
        if(dirty) {
            if (!dirtyKeepPlayingGames.contains(game.packageNumber)) {
                dirtyKeepPlayingGames.add(game.packageNumber)
            }
            sortListByTime(keepPlayingGames)
        }
    }

    fun updateMoreGame(game: Game) {
        val existingGame = moreGames.any { it.packageNumber == game.packageNumber }
        if (!existingGame) return
        moreGames.retainAll { it.packageNumber != game.packageNumber } // remove old copy
        moreGames.add(game) // add new copy
    }

    /**
     * Works on the supplied games, while rotatePinnedGame works on moreGames. With no pinnable
     * games, the cycle map and the pin are both cleared.
     */
    open fun setPinnedGame(
        context: Context,
        games: List<Game>,
        uid: String,
        rotatingFeature: Feature?,
    ) {
        // setting pinned offer (original or from deeplink)
        val pinnableGames = games.filter { it.pinUrl.isNotEmpty() && !it.isInstall }
        val lastPinnedPid: String = getLastPinnedPid(context, uid)
        if (pinnableGames.isEmpty()) {
            resetAlreadyPinned(context, uid)
            pinnedGame = null
            return
        }
        // A deferred deeplink pid is honoured only before any pin exists for this uid, and only if
        // that game is pinnable.
        if (lastPinnedPid.isEmpty()) {
            val pinnedPid = PrefUtils.getString(context,
                DEFERRED_DEEPLINK_PINNED,"")
            val deeplinkGame = pinnableGames.firstOrNull {
                it.packageNumber == pinnedPid
            }
            if (deeplinkGame != null) {
                val bundle = Bundle().apply {
                    putString("PID", pinnedPid)
                    putString("TYPE", "deferred_deeplink")
                }
                AnalyticsContainer.instance?.logEvent("DEEPLINK_SET_PINNED_GAME",
                    bundle, context)
                pinGameAndSavePrefs(context, uid, deeplinkGame)
                return
            }
        }
        // If there is no prior pin, or the prior pin is no longer pinnable, the first pinnable
        // game starts a new cycle; otherwise rotation rules decide.
        if (lastPinnedPid.isEmpty()
            || pinnableGames.none { it.packageNumber == lastPinnedPid }
        ) pinGameAndSavePrefs(context, uid, pinnableGames[0])
        else rotatePinnedGame(context, uid, rotatingFeature)
    }

    companion object {

        /**
         * Both durations are 24 hours in milliseconds; MIN_PIN_ROTATE_TIME is the default for the
         * feature's "time" parameter.
         */
        val CLICK_FAIL_REMOVE_DURATION: Long = 24.hoursInMillis()
        val MIN_PIN_ROTATE_TIME: Long = 24.hoursInMillis()
        private const val LAST_LAUNCHED_GAME_PID = "last_launched_game"
        private const val LAST_LAUNCHED_GAME_TIME = "last_launched_time"
        private const val CLICK_FAIL_GAMES_KEY = "click_fail_games"
        const val DISCOVER_WEEKLY_GAMES_KEY = "dw_games_key"
        const val LAST_FETCH_GAMES_KEY = "last_fetch_games"
        const val LAST_PLAYED_GAME_KEY = "last_played_game"
        const val ALL_GAMES_KEY = "all_games_key"
        const val ALL_GAMES_SEEN_KEY = "all_games_seen"
        const val MIN_PINNED_IMPRESSIONS = 1
        const val PINNED_IMPRESSIONS = "pinned_impressions"
        const val ALREADY_PINNED = "already_pinned"
        const val LAST_PINNED = "last_pinned"
        const val LAST_REFRESH = "last_pinned_refresh"
        const val GAME_LAUNCHED_PREFIX = "game_launched_"
        const val DEFERRED_DEEPLINK_PINNED = "deferred_deeplink_pinned"

        /**
         * The TypeToken keeps the generic element type so the stored list deserializes back into
         * ClickFail objects.
         */
        @JvmStatic
        fun getClickFails(context: Context): LinkedList<ClickFail> {
            val typeToken: TypeToken<LinkedList<ClickFail>> =
                object : TypeToken<LinkedList<ClickFail>>() {}
            return PrefUtils.getGenericList(context, CLICK_FAIL_GAMES_KEY, typeToken)
        }

        /**
         * Returns the pid and time stored by recordGameLaunch.
         */
        @JvmStatic
        fun getLastGameLaunch(context: Context): Pair<String, Long> {
            val lastLaunchedGamePid: String =
                PrefUtils.getString(context, LAST_LAUNCHED_GAME_PID, "")
            val lastLaunchedGameTime: Long = PrefUtils.getLong(context, LAST_LAUNCHED_GAME_TIME)
            return Pair(lastLaunchedGamePid, lastLaunchedGameTime)
        }

        /**
         * Records the launch time from Calendar and sets the per-pid flag read by
         * isGameFirstLaunch.
         */
        fun recordGameLaunch(context: Context, gamePid: String) {
            PrefUtils.saveString(context, LAST_LAUNCHED_GAME_PID, gamePid)
            PrefUtils.saveLong(context, LAST_LAUNCHED_GAME_TIME, Calendar.getInstance().timeInMillis)
            PrefUtils.saveBoolean(context, GAME_LAUNCHED_PREFIX + gamePid, true)
        }

        /**
         * A null context is ignored. Otherwise, records with a count of 0 or below are dropped and
         * the rest are written back.
         */
        @JvmStatic
        fun resetClickFailed(context: Context?) {
            if (context == null) return
            val currentFailedClickGames = getClickFails(context)
            val forgettableGames = currentFailedClickGames.filter { it.count <= 0 }
            currentFailedClickGames.removeAll(forgettableGames)
            saveClickFails(context, currentFailedClickGames)
        }

        /**
         * Overwrites the whole stored list under CLICK_FAIL_GAMES_KEY.
         */
        @JvmStatic
        protected fun saveClickFails(
            context: Context,
            clickFails: LinkedList<ClickFail>
        ) {
            PrefUtils.saveList(context, CLICK_FAIL_GAMES_KEY, clickFails)
        }
    }
}
