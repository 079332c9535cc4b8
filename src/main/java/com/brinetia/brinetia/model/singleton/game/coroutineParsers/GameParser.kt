/*
 * Turns a JSON game feed into three lists (install, discover and more), reconciles them with
 * installed apps and recent click failures, sorts them, and saves what was seen to preferences.
 * doInBackground runs the steps in a fixed order on Dispatchers.Default. parseGames fills the
 * lists and logs conversions, then storeGames writes the preference lists. applyCampaign then
 * reads the campaign and drops special-offer games, and the results go to GameManager and
 * GlobalCampaignManager. The three lists are instance state, and nothing in this class clears them
 * between calls.
 */
package com.brinetia.brinetia.model.singleton.game.coroutineParsers

import android.content.Context
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.brinetia.common.extension.daysInMillis
import com.brinetia.common.extension.hoursInMillis
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.game.CommonGameManager
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.models.game.SaveGame
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.game.GlobalCampaignManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.timetracking.model.models.install.InstalledApp
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedList

class GameParser {

    private val installGames: MutableList<Game> = ArrayList()
    private val discoverGames: MutableList<Game> = ArrayList()
    private val moreGames: MutableList<Game> = ArrayList()
    /**
     * Set only when the feed holds a "campaign" object; otherwise it keeps its earlier value, null
     * at first, and that value is still passed to GlobalCampaignManager.
     */
    private var campaign: Campaign? = null

    fun getMoreGames(): MutableList<Game> {
        return moreGames
    }

    /**
     * A non-install game is marked new if it is in neither stored list, or if it was new in the
     * previous fetch. Either way it is skipped once stored with a firstSeen more than three days
     * old. For example, a game first seen four days ago stays unmarked even if the last fetch
     * flagged it new.
     */
    private fun markNewGames(context: Context?, games: List<Game>) {
        if (context == null) {
            return
        }

        val storedGames =
            PrefUtils.getGenericList("all_games_key", object : TypeToken<LinkedList<SaveGame>>() {})
        val lastFetch =
            PrefUtils.getGenericList("last_fetch_games", object :
                TypeToken<LinkedList<SaveGame>>() {})

        // On a first run, with either list empty, only the snapshot is saved, so no game is marked
        // new. storedGames is written later by storeGames, so it reflects earlier runs only.
        if (storedGames.isEmpty() || lastFetch.isEmpty()) {
            PrefUtils.saveList("last_fetch_games", SaveGame.convert(games))
            return
        }

        for (game in games) {
            if (game.isInstall) continue

            val storedGame = SaveGame.get(storedGames, game.packageNumber)
            if (storedGame != null && System.currentTimeMillis() - storedGame.firstSeen > newGameWindowMillis) {
                continue
            }

            val lastGame = SaveGame.get(lastFetch, game.packageNumber)

            if (lastGame != null) {
                if (lastGame.isNew) {
                    game.isNew = true
                }
            } else if (storedGame == null) {
                game.isNew = true
            }
        }

        // This snapshot, with this run's isNew flags, is what the next call reads as lastFetch.
        PrefUtils.saveList("last_fetch_games", SaveGame.convert(games))
    }

    private fun applyCampaign(json: JSONObject) {
        val campaignJSON = JSONParser.parseJSONObject(json, "campaign")

        if (campaignJSON != null) {
            campaign = Campaign(campaignJSON, true)
        }

        // Drops every game whose package number matches a current special offer.
        moreGames.removeAll(SpecialOfferGameFilter)

        // The remaining games lose any campaign they carried.
        for (game in moreGames) {
            game.campaign = null
        }
    }

    private fun parseGames(context: Context?, json: JSONObject?) {
        if (json == null || context == null) {
            return
        }

        val gameList: JSONArray = JSONParser.parseJSONArray(json, "games")

        // Entries that don't parse as objects are skipped. Install wins over discover, so a game
        // with both flags goes to installGames.
        var i = 0
        val size = gameList.length()
        while (i < size) {
            val game = JSONParser.parseJSONObject(gameList, i)
            if (game != null) {
                val parsedGame = Game(game)
                if (parsedGame.isInstall) {
                    GameManager.addGame(installGames, parsedGame)
                } else if (parsedGame.isDiscover) {
                    GameManager.addGame(discoverGames, parsedGame)
                } else {
                    GameManager.addGame(moreGames, parsedGame)
                }
            }
            i++
        }

        // Conversions are logged from the install list before cleanLists moves games between
        // lists. markNewGames then sees the cleaned and sorted more list.
        recordConversions(context, installGames)
        cleanLists(context, installGames, discoverGames, moreGames, false)
        markNewGames(context, moreGames)
    }

    /**
     * Logs each converted game once per package number. The "conversions" preference list
     * remembers which games were logged, so a later feed with the same game does not log it again.
     */
    private fun recordConversions(context: Context?, games: List<Game>) {
        if (context == null) return

        val conversions = PrefUtils.getStringList("conversions").toMutableList()

        for (game in games) {
            if (game.converted && !conversions.contains(game.packageNumber)) {
                val user = UserManager.localUser()
                val bundle = Bundle()
                bundle.putString("OFFER_ID", game.offerId)
                bundle.putString("TITLE", game.title)
                bundle.putString("PID", game.packageNumber)
                bundle.putString("NETWORK_ID", game.networkId)
                bundle.putDouble("REVENUE", game.revenue)

                user?.let {
                    it.refID?.let { refId ->
                        bundle.putString("APPSFLYER_ID", refId)
                    }

                    it.refCampaign?.let { refCampaign ->
                        bundle.putString("APPSFLYER_CAMPAIGN", refCampaign)
                    }
                }

                // Revenue is divided by 100 only for the purchase call, so 250 is logged as 2.5,
                // while the bundle keeps 250.
                Analytics.logPurchase(game.revenue / 100.0, bundle, context)
                Analytics.logEvent("CONVERT_CHECK", bundle, context)
                conversions.add(game.packageNumber)
            }
        }

        PrefUtils.saveList("conversions", conversions)
    }

    private fun storeGames(
        moreList: List<Game>,
        discoverList: List<Game>,
        installList: List<Game>
    ) {
        // Keeps earlier package numbers first, then adds new ones; distinct keeps the first
        // occurrence of each.
        val allGames = PrefUtils.getStringList("all_games_seen")
        (moreList + discoverList + installList).map { game -> game.packageNumber }
            .let { allGames + it }
            .distinct()
            .also { pidList -> PrefUtils.saveList("all_games_seen", pidList) }

        val generalList =
            PrefUtils.getGenericList("all_games_key", object : TypeToken<LinkedList<SaveGame>>() {})

        // Only more games enter "all_games_key". Entries already present are left untouched, so
        // their firstSeen is never reset.
        for (game in moreList) {
            if (SaveGame.contains(generalList, game.packageNumber)) {
                continue
            }

            generalList.add(SaveGame(game.packageNumber))
        }

        PrefUtils.saveList("all_games_key", generalList)

        // The discover list is overwritten each call rather than merged.
        val dwList = LinkedList<SaveGame>()
        for (game in discoverList) {
            dwList.add(SaveGame(game.packageNumber))
        }

        PrefUtils.saveList("dw_games_key", dwList)
    }


    /**
     * storeGames runs before applyCampaign, so special-offer games are recorded as seen even
     * though they are removed right after. The returned list is a new ArrayList, so later changes
     * to moreGames don't alter it.
     */
    suspend fun doInBackground(context: Context, json: JSONObject): ArrayList<Game> =
        withContext(Dispatchers.Default) {
            parseGames(context, json)
            storeGames(moreGames, discoverGames, installGames)
            applyCampaign(json)

            GameManager.addKeepPlayingGames(installGames)
            GameManager.addMoreGames(moreGames)
            GameManager.addDiscoverWeeklyGames(discoverGames)

            GlobalCampaignManager.setGlobalCampaign(campaign)

            ArrayList(moreGames)
        }


    companion object {
        /**
         * Three days, the window in which a stored game can still count as new.
         */
        private val newGameWindowMillis = daysInMillis(3)

        /**
         * Removes from games any game whose package number also appears in others. It also removes
         * a non-install game with a click failure for the same pid and offer id in the last 24
         * hours. A failure 23 hours old removes the game; one 25 hours old does not.
         */
        private fun removeMatchedGames(context: Context?, games: MutableList<Game>?, others: List<Game>) {
            if (games == null || context == null) {
                return
            }

            val gamesClicked = CommonGameManager.getClickFails(context)
            val removeList = ArrayList<Game>()

            for (game in others) {
                findGameByPid(games, game.packageNumber)?.let {
                    removeList.add(it)
                }
            }

            for (clickFail in gamesClicked) {
                val game = findGameByPid(games, clickFail.pid)

                if (game != null
                    && !game.isInstall
                    && game.offerId == clickFail.oid
                    && clickFail.time + hoursInMillis(24) > System.currentTimeMillis()
                ) {
                    removeList.add(game)
                }
            }

            games.removeAll(removeList)
        }

        /**
         * Moves games from others into games when their package is not installed. If the
         * installed-app lookup returns null, nothing moves.
         */
        private fun moveNotInstalledGames(context: Context?, games: MutableList<Game>, others: MutableList<Game>) {
            if (context == null) return

            val installedApps = InstalledAppManager.getInstalledAppsSync(context) ?: return

            val toAdd = others.filterNot { game ->
                installedApps.any { it.name == game.packageNumber }
            }

            for (game in toAdd) {
                GameManager.addGame(games, game)
            }

            others.removeAll(toAdd)
        }

        /**
         * Moves install-flagged games from games back to others once their package is installed.
         * Here a null lookup result is passed on to InstalledApp.contains.
         */
        private fun moveInstalledGames(context: Context?, games: MutableList<Game>, others: MutableList<Game>) {
            if (context == null) return

            val installedApps = InstalledAppManager.getInstalledAppsSync(context)
            val toAdd = games.filter { game ->
                game.isInstall && InstalledApp.contains(installedApps, game.packageNumber)
            }

            toAdd.forEach { game ->
                GameManager.addGame(others, game)
            }

            games.removeAll(toAdd)
        }

        private fun findGameByPid(list: List<Game>, pid: String): Game? {
            return list.firstOrNull { it.packageNumber == pid }
        }

        private fun compareGameRank(game: Game, game2: Game): Int {
            // Install games sort after non-install games; otherwise higher rank comes first. Ranks
            // are compared as exact values, so any difference orders the games. A game with a
            // non-zero mlRank comes before one without; mlRank orders games that both have one.
            return if (game.isInstall && !game2.isInstall) {
                1
            } else if (game2.isInstall && !game.isInstall) {
                -1
            } else if ((game.mlRank != 0.0) != (game2.mlRank != 0.0)) {
                if (game.mlRank != 0.0) -1 else 1
            } else if (game.mlRank != 0.0) {
                game2.mlRank.compareTo(game.mlRank)
            } else {
                game2.coolRank.compareTo(game.coolRank)
            }
        }

        /**
         * kGames is the install list and mGames the more list. Not-installed install games first
         * move to more. Any pid still in the install list is then dropped from more and discover.
         * Installed install-flagged games finally return from more to install.
         */
        fun cleanLists(context: Context?, kGames: MutableList<Game>, dwGames: MutableList<Game>, mGames: MutableList<Game>, resetPin: Boolean) {
            moveNotInstalledGames(context, mGames, kGames)
            removeMatchedGames(context, mGames, kGames)
            removeMatchedGames(context, dwGames, kGames)
            moveInstalledGames(context, mGames, kGames)

            sortListByTime(kGames)
            sortGamesList(mGames)
            sortGamesList(dwGames)
        }

        fun sortGamesList(games: MutableList<Game>) {
            // sortWith is stable, so games that compare equal keep their parsed order.
            games.sortWith { game1, game2 -> compareGameRank(game1, game2) }
        }

        fun sortListByTime(gameList: MutableList<Game>) {
            // Newest lpl first; lists of zero or one element are left as they are.
            if (gameList.size > 1) {
                gameList.sortByDescending { it.lpl }
            }
        }
    }
}
