/*
 * Parses a games JSON payload into three lists and keeps them consistent with the apps installed
 * on the device and with recent failed offer clicks, then picks a pinned game. doInBackground runs
 * on the default dispatcher and calls parseGames. parseGames sorts each entry into the install,
 * discover or regular list, logs new conversions, cleans and sorts the lists, and flags new games.
 * The three lists are instance state shared by every step of one parse. Preferences keep the
 * logged conversions and the last fetched games between runs, and the companion's cleanLists can
 * also work on lists held elsewhere.
 */
package com.brinetia.brinetia.model.singleton.game

import android.content.Context
import android.os.Bundle

import com.google.gson.reflect.TypeToken
import com.brinetia.common.extension.daysInMillis
import com.brinetia.common.model.models.game.ClickFail
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.model.singleton.game.CommonGameManager
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.models.game.SaveGame
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.common.model.models.game.Game
import com.brinetia.timetracking.model.models.install.InstalledApp
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager

import java.util.Collections
import java.util.LinkedList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

public class GameParserPinned {
    /**
     * Parsed games with isInstall set; after cleaning it holds only those found installed on the
     * device.
     */
    private val mKGames: MutableList<Game> = ArrayList<Game>()
    /**
     * Discover games; only click-fail filtering and sorting apply to them.
     */
    private val DwKGames: MutableList<Game> = ArrayList<Game>()
    /**
     * Regular games, returned by getMoreGames and used to choose the pinned game.
     */
    private val mGames: MutableList<Game> = ArrayList<Game>()

    /**
     * Returns the live list rather than a copy, so callers see later cleaning and sorting and can
     * change it.
     */
    fun getMoreGames(): MutableList<Game> {
        return mGames
    }

    // Flags games that have not been seen before as new
    private fun addNew(context: Context?, list: List<Game>) {
        if (context == null) {
            return
        }
        val saveGames = PrefUtils.getGenericList(
            "all_games_key",
            object : TypeToken<LinkedList<SaveGame>>() {})
        val savePreviousGames = PrefUtils.getGenericList(
            "last_fetch_games",
            object : TypeToken<LinkedList<SaveGame>>() {})
        // New flags are set only when both stored lists exist; on a first run nothing is flagged
        // and the current fetch is just saved as the baseline.
        if (!saveGames.isEmpty() && !savePreviousGames.isEmpty()) {
            for (g: Game in list) {
                if (g.isInstall) {
                    continue
                }
                val saveGame = SaveGame.get(saveGames, g.packageNumber)
                // A game first seen more than three days ago is never flagged, while one first
                // seen a day ago goes on to the checks below.
                if (saveGame != null && ((System.currentTimeMillis() - (saveGame.firstSeen)) > newGameWindowMillis)) {
                    continue
                }
                val previousGame = SaveGame.get(
                    savePreviousGames,
                    g.packageNumber
                )
                // A game from the previous fetch keeps its earlier new flag, and a game found in
                // neither stored list becomes new.
                if (previousGame != null) {
                    if (previousGame.isNew) {
                        g.isNew = true
                    }
                } else if (saveGame == null) {
                    g.isNew = true
                }
            }
            // The current list replaces the previous fetch in both branches, so flags carry over
            // only from the last run.
            val updatedList: MutableList<SaveGame> = SaveGame.convert(list)
            PrefUtils.saveList("last_fetch_games", updatedList)
        } else {
            val updatedList: MutableList<SaveGame> = SaveGame.convert(list)
            PrefUtils.saveList("last_fetch_games", updatedList)
        }
    }

    private fun parseGames(
        context: Context?,
        json: JSONObject?,
    ) {
        if ((json == null || context == null)) {
            return
        }
        val gameArray = JSONParser.parseJSONArray(json, "games")

        var i = 0
        val s = gameArray.length()
        while (i < s) {
            val gameJson = JSONParser.parseJSONObject(gameArray, i++)
            if (gameJson == null) {
                continue
            }
            val g = Game(gameJson)

            // Install is checked before discover, so a game with both flags goes to mKGames.
            when {
                g.isInstall -> GameManager.addGame(mKGames, g)

                g.isDiscover -> GameManager.addGame(DwKGames, g)

                else -> GameManager.addGame(mGames, g)
            }
        }

        // Conversions are logged before cleaning moves uninstalled games out of mKGames, and new
        // flags are set on mGames only after it has been cleaned and sorted.
        logConversions(context, mKGames)
        cleanLists(context, mKGames, DwKGames, mGames, false)
        addNew(context, mGames)
    }

    private fun logConversions(context: Context?, list: List<Game>) {
        if (context == null) {
            return
        }

        // Package numbers already reported, kept in preferences so that each converted game is
        // logged only once across runs.
        val dbClicks: MutableList<String> = PrefUtils.getStringList("conversions").toMutableList()

        for (g: Game in list) {
            if (g.converted) {
                if (!dbClicks.contains(g.packageNumber)) {
                    val lu = UserManager.localUser()
                    val b = Bundle()
                    b.putString("OFFER_ID", g.offerId)
                    b.putString("TITLE", g.title)
                    b.putString("PID", g.packageNumber)
                    b.putString("NETWORK_ID", g.networkId)
                    b.putDouble("REVENUE", g.revenue.toDouble())
                    if (lu != null) {
                        if ((lu).refID != null) {
                            b.putString("APPSFLYER_ID", (lu).refID)
                        }
                        if ((lu).refCampaign != null) {
                            b.putString(
                                "APPSFLYER_CAMPAIGN", (lu).refCampaign
                            )
                        }
                    }
                    // Revenue is divided by 100 for the purchase value, so a revenue of 250 is
                    // logged as 2.5.
                    Analytics.logPurchase((g.revenue.toDouble()) / 100, b, context)
                    Analytics.logEvent("CONVERT_CHECK", b, context)
                    dbClicks.add(g.packageNumber)
                }
            }
        }
        // Saved even when nothing was added, which writes back the same list.
        PrefUtils.saveList("conversions", dbClicks)
    }

    suspend fun doInBackground(context: Context, json: JSONObject) {
        // Parsing, preference access and the installed-app lookups all run off the main thread.
        withContext(Dispatchers.Default, {
            parseGames(context, json)

            val lu = UserManager.localUser()
            // With no local user, the pinned choice gets an empty user id.
            val userId = lu?.uid ?: ""
            val rotatingPinnedFeature = FeatureManager.getFeature(
                context,
                "rotating_pinned"
            )
            GameManager.setPinnedGame(context, getMoreGames(), userId, rotatingPinnedFeature)
        })
    }

    companion object {
        /**
         * Age limit for the new flag in addNew: three days.
         */
        private val newGameWindowMillis = daysInMillis(3)

        // Removes installed games and games whose offer click failed within the last day
        private fun removeClickFailedGames(
            context: Context?,
            games: MutableList<Game>?,
            kGames: MutableList<Game>,
        ) {
            // A null list or context leaves everything unchanged.
            if ((games == null || context == null)) {
                return
            }
            val deleteList: MutableList<Game> =
                ArrayList<Game>()
            // Drops any entry that duplicates a game already in kGames; kGames itself is not
            // modified.
            for (g: Game in kGames) {
                val match = findGame(
                    (games),
                    g.packageNumber
                )

                if (match != null) {
                    deleteList.add(match)
                }
            }
            for (failedClick: ClickFail in CommonGameManager.getClickFails(context)) {
                val match = findGame(
                    (games),
                    (failedClick).pid
                )
                if (match == null) {
                    continue
                }
                if ((match).isInstall) {
                    continue
                }
                // A failure counts only for the same package and the same offer id, and install
                // games are never removed this way.
                if ((match).offerId != (failedClick).oid) {
                    continue
                }
                // 86400000 ms is 24 hours, so a failure 10 hours old removes the game and one 30
                // hours old does not.
                if (((failedClick).time + 86400000) > System.currentTimeMillis()) {
                    deleteList.add(match)
                }
            }
            games.removeAll(deleteList)
        }

        private fun moveUninstalledGames(
            context: Context?,
            games: MutableList<Game>,
            kGames: MutableList<Game>,
        ) {
            if (context == null) {
                return
            }
            val uninstalledGames: MutableList<Game> = ArrayList<Game>()
            // If the installed-app list is unavailable, kGames is left as it is instead of every
            // game being moved out.
            val installedPackages = InstalledAppManager.getInstalledAppsSync(context) ?: return
            var match: Boolean
            for (g: Game in kGames) {
                match = false
                for (app: InstalledApp in installedPackages) {
                    if (g.packageNumber == (app).name) {
                        match = true
                        break
                    }
                }
                if (!match) {
                    uninstalledGames.add(g)
                }
            }
            // Games whose package is not on the device go back into the regular list and leave
            // kGames.
            for (g: Game in uninstalledGames) {
                GameManager.addGame(games, g)
            }
            kGames.removeAll(uninstalledGames)
        }

        private fun moveInstalledGames(
            context: Context?,
            games: MutableList<Game>,
            kGames: MutableList<Game>,
        ) {
            if (context == null) {
                return
            }
            val installedApps = InstalledAppManager.getInstalledAppsSync(context)
            // Candidates are collected first and removed afterwards, so games is not changed while
            // it is being iterated.
            val gamesCopy: MutableList<Game?> = ArrayList<Game?>(games)
            val iGames: MutableList<Game> = ArrayList<Game>()
            for (g: Game? in gamesCopy) {
                if (g == null) {
                    continue
                }
                if (!(g).isInstall) {
                    continue
                }
                // Only games flagged as install offers and present on the device move to kGames.
                if (InstalledApp.contains(installedApps, (g).packageNumber)) {
                    iGames.add(g)
                }
            }
            for (g: Game in iGames) {
                GameManager.addGame(kGames, g)
            }
            games.removeAll(iGames)
        }

        /**
         * Returns the first game with the given package number, or null if none has it.
         */
        private fun findGame(list: List<Game>, pid: String?): Game? {
            for (g: Game in list) {
                if (g.packageNumber == pid) return g
            }
            return null
        }

        /**
         * Puts the current pinned game back into mGames when neither list contains it, so it is
         * still there for sorting and pinning.
         */
        private fun ensurePinnedGame(kGames: MutableList<Game>, mGames: MutableList<Game>) {
            val pinnedGame = GameManager.pinnedGame
            if (pinnedGame == null) {
                return
            }
            if (kGames.any { it.packageNumber == (pinnedGame).packageNumber }) {
                return
            }
            if (mGames.any { it.packageNumber == (pinnedGame).packageNumber }) {
                return
            }

            mGames.add(pinnedGame)
        }

        // Installed games go last; games with an ML rank come before those without, ordered by descending ML rank, and the rest by descending cool rank
        private fun compareGames(g1: Game, g2: Game): Int {
            if (((g1).isInstall) && !(g2).isInstall) {
                return 1
            } else if ((g2).isInstall && !(g1).isInstall) {
                return -1
            }
            // An ML rank of 0.0 counts as missing. Games with an ML rank are ordered by it and come
            // first; games without one are ordered by cool rank.
            val hasMl1 = g1.mlRank != 0.0
            val hasMl2 = g2.mlRank != 0.0
            if (hasMl1 != hasMl2) {
                return if (hasMl1) -1 else 1
            }
            // For example, ML ranks 0.9 and 0.4 put the 0.9 game first, and two games without an
            // ML rank but with cool ranks 5 and 8 put the 8 game first.
            return if (hasMl1) g2.mlRank.compareTo(g1.mlRank) else g2.coolRank.compareTo(g1.coolRank)
        }

        public fun cleanLists(
            context: Context?,
            kGames: MutableList<Game>,
            dwGames: MutableList<Game>,
            mGames: MutableList<Game>,
            resetPin: Boolean,
        ) {
            // parseGames passes false, so there the pinned game is never re-added.
            if (resetPin) {
                ensurePinnedGame(kGames, mGames)
            }
            // Uninstalled games leave kGames before the click-fail pass, so duplicates are checked
            // only against games still installed, and installed games found in mGames are moved
            // over last.
            moveUninstalledGames(context, mGames, kGames)
            removeClickFailedGames(context, mGames, kGames)
            removeClickFailedGames(context, dwGames, kGames)
            moveInstalledGames(context, mGames, kGames)
            sortListByTime(kGames)
            sortGamesList(mGames)
            sortGamesList(dwGames)
        }

        public fun sortGamesList(games: MutableList<Game>) {
            // Collections.sort is stable, so games that compare equal keep their parsed order.
            Collections.sort(games) { g1, g2 -> compareGames(g1, g2) }
        }

        public fun sortListByTime(gameList: MutableList<Game>) {
            // Highest lpl first; lists of zero or one game are left alone.
            if (gameList.size > 1) {
                gameList.sortByDescending { it.lpl }
            }
        }
    }
}
