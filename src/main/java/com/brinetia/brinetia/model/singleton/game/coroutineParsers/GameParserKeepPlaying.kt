/*
 * Sorts a parsed games payload into a keep-playing list of install offers and a discover list,
 * prunes both against the device and recent history, then records and publishes them.
 * doInBackground drives the flow: parseGames fills the two instance lists, updateConversions
 * reports newly converted install games, and cleanLists moves or drops entries using installed
 * apps and stored click fails. saveSeenGames then persists package numbers, and GameManager
 * receives the final lists. The companion helpers mutate the lists passed to them in place, so
 * callers see every change.
 */
package com.brinetia.brinetia.model.singleton.game.coroutineParsers

import android.content.Context
import android.os.Bundle
import com.brinetia.common.extension.daysInMillis
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.game.CommonGameManager
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.models.game.SaveGame
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.timetracking.model.models.install.InstalledApp
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import org.json.JSONObject
import java.util.LinkedList

class GameParserKeepPlaying {
    companion object {
        private val membershipDuration: Long = daysInMillis(3)

        /**
         * Matches are collected first and removed with one removeAll, so neither loop changes the
         * list it is searching.
         */
        private fun removeRecentClickFails(context: Context?, games: MutableList<Game>?, keepPlayingGames: List<Game>) {
            if(games == null || context == null)
                return

            val list = ArrayList<Game>()

            // Remove games that are already in keep playing
            for(game in keepPlayingGames) {
                // Find duplicate in discover
                val gameDup = findGameByPackage(games, game.packageNumber) ?: continue
                list.add(gameDup)
            }

            // Remove click fails in last 24 hours
            for(clickFail in CommonGameManager.getClickFails(context)) {
                // Find duplicate in discover
                val gameDup = findGameByPackage(games, clickFail.pid)

                // Only non-install games are dropped for a click fail, and only when the offer id
                // matches too; for example, a fail stored at time T still removes the game at T
                // plus 23 hours but not at T plus 25 hours.
                if(gameDup != null &&
                        !gameDup.isInstall &&
                        gameDup.offerId == clickFail.oid &&
                        clickFail.time + 86400000 > System.currentTimeMillis()) {
                    // Remove duplicate from discover
                    list.add(gameDup)
                }
            }

            // Remove dupes
            games.removeAll(list)
        }

        // Moves any uninstalled games to discover
        private fun moveUninstalledGames(context: Context?, games: MutableList<Game>, keepPlayingGames: MutableList<Game>) {
            if(context == null)
                return

            val list = ArrayList<Game>()
            // If the installed-app list can't be read, both lists are left untouched.
            val installedApps = InstalledAppManager.getInstalledAppsSync(context) ?: return

            // Check all keep playing games
            for(g in keepPlayingGames) {
                // Find dup in installed apps
                var isFound = false
                for(app in installedApps) {
                    // If same package, found it
                    if(g.packageNumber == app.name)
                        isFound = true
                }

                if(!isFound)
                    list.add(g)
            }

            // Add to discover list
            for(g in list) {
                GameManager.addGame(games, g)
            }

            // Remove from keep playing list
            keepPlayingGames.removeAll(list)
        }

        // Moves any installed games to keep playing
        private fun moveInstalledGames(context: Context?, games: MutableList<Game>, keepPlayingGames: MutableList<Game>) {
            if(context == null)
                return

            val installledApps = InstalledAppManager.getInstalledAppsSync(context)
            val list = ArrayList<Game>()

            // Check all games
            for(g in ArrayList(games)) {
                // If an install game and installed
                if(g?.isInstall == true && InstalledApp.contains(installledApps, g.packageNumber))
                    list.add(g)
            }

            // Move to keep Playing
            for(g in list) {
                GameManager.addGame(keepPlayingGames, g)
            }

            games.removeAll(list)
        }

        /**
         * Linear scan that returns the first game with an equal packageNumber, or null when none
         * matches.
         */
        private fun findGameByPackage(games: List<Game>, packageNumber: String?): Game? {
            for(game in games) {
                if(game.packageNumber == packageNumber)
                    return game
            }
            return null
        }

        /**
         * Uninstalled games leave kGames before the click-fail pass, so that pass does not strip
         * them back out of mGames. dwGames is only pruned, never moved into or out of. parseGames
         * passes a fresh empty list as mGames, so there uninstalled install games simply disappear
         * from kGames.
         */
        fun cleanLists(context: Context?, kGames: MutableList<Game>, dwGames: MutableList<Game>, mGames: MutableList<Game>, resetPin: Boolean) {
            moveUninstalledGames(context, mGames, kGames)
            removeRecentClickFails(context, mGames, kGames)
            removeRecentClickFails(context, dwGames, kGames)
            moveInstalledGames(context, mGames, kGames)

            // Sort Lists
            sortListByTime(kGames)
        }

        /**
         * Sorts in place by lpl, largest first; empty and single-item lists are left as they are.
         */
        fun sortListByTime(gameList: MutableList<Game>) {
            if (gameList.size > 1) {
                gameList.sortByDescending { i -> i.lpl }
            }
        }
    }

    /**
     * Built by parseGames and later read by saveSeenGames and doInBackground; nothing here clears
     * them between calls.
     */
    private val discoverGames: MutableList<Game> = ArrayList()
    private val installGames: MutableList<Game> = ArrayList()

    private var payload: JSONObject? = null

    /**
     * Nothing happens unless both the context and the object are present. Entries that aren't
     * objects are skipped.
     */
    private fun parseGames(context: Context?, obj: JSONObject?) {
        if(obj != null && context != null) {
            val jsonGamesList = JSONParser.parseJSONArray(obj, "games")

            val n = jsonGamesList.length()
            if(n > 0) {
                for(i in 0 until n) {
                    val jsonGame = JSONParser.parseJSONObject(jsonGamesList, i) ?: continue
                    val game = Game(jsonGame)

                    when {
                        // A game flagged isInstall goes only to installGames, even if isDiscover
                        // is also set; a game with neither flag is dropped.
                        game.isInstall -> {
                            GameManager.addGame(installGames, game)
                        }
                        game.isDiscover -> {
                            GameManager.addGame(discoverGames, game)
                        }
                    }
                }
            }

            // Runs before cleanLists, so an install game later dropped as uninstalled still has
            // its conversion reported.
            updateConversions(context, installGames)

            cleanLists(context, installGames, discoverGames, ArrayList(), false)
        }
    }

    /**
     * The conversions pref holds package numbers already reported, so each converted package is
     * logged only once across runs. For example, revenue 250 is logged as a purchase of 2.5. The
     * list is written back even when nothing was added.
     */
    private fun updateConversions(context: Context?, games: List<Game>) {
        if(context == null)
            return

        val conversions: MutableList<String> = PrefUtils.getStringList("conversions").toMutableList()

        // Check for conversions
        for(game in games) {
            if(game.converted && !conversions.contains(game.packageNumber)) {
                val user = UserManager.localUser()
                val eventParams = Bundle()

                eventParams.putString("OFFER_ID", game.offerId)
                eventParams.putString("TITLE", game.title)
                eventParams.putString("PID", game.packageNumber)
                eventParams.putString("NETWORK_ID", game.networkId)
                eventParams.putDouble("REVENUE", game.revenue)

                if(user != null) {

                    if(user.refID != null)
                        eventParams.putString("APPSFLYER_ID", user.refID)
                    if(user.refCampaign != null)
                        eventParams.putString("APPSFLYER_CAMPAIGN", user.refCampaign)

                }

                // Revenue is given in cents
                Analytics.logPurchase(game.revenue/100.0, eventParams, context)
                Analytics.logEvent("CONVERT_CHECK", eventParams, context)
                conversions.add(game.packageNumber)
            }
        }

        PrefUtils.saveList("conversions", conversions)
    }

    private fun saveSeenGames(extraGames: List<Game>, discoverGames: List<Game>, installGames: List<Game>) {
        // all_games_seen keeps the union of stored and new package numbers with duplicates
        // removed, keeping the first occurrence. dw_games_key is overwritten with just the current
        // discover games.
        val allStoredGames = PrefUtils.getStringList("all_games_seen")
        val allGames = ((extraGames + discoverGames + installGames).map { it.packageNumber })
        PrefUtils.saveList("all_games_seen", (allStoredGames + allGames).distinct())

        val saved = LinkedList<SaveGame>()
        for(g in discoverGames){
            saved.add(SaveGame(g.packageNumber))
        }
        PrefUtils.saveList("dw_games_key", saved)

    }

    fun doInBackground(context: Context, d: JSONObject) {
        payload = d

        parseGames(context, d)

        saveSeenGames(
            extraGames = listOf(),
            discoverGames = discoverGames,
            installGames = installGames
        )

        GameManager.addKeepPlayingGames(installGames)
        GameManager.addDiscoverWeeklyGames(discoverGames)
    }
}
