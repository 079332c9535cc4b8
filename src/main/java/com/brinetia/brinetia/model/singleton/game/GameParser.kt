/*
 * Parses a fetched JSON payload of games off the main thread, splitting them into keep-playing,
 * discover-weekly and suggested lists, and then hands those lists to GameManager on the main
 * thread. Callers use execute(json, callback), which stores the JSON in a field and starts the
 * task. doInBackground then runs parseGames, storeGames and applyCampaign in that order, filling
 * the instance lists and campaign. onPostExecute publishes them and, in a main-dispatcher
 * coroutine, notifies the callback. Parsing also reads and writes history held in PrefUtils keys;
 * that history drives conversion logging and the NEW flag.
 */
package com.brinetia.brinetia.model.singleton.game

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle

import com.google.gson.reflect.TypeToken
import com.brinetia.common.app.ApplicationOverseer
import com.brinetia.common.extension.daysInMillis
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.model.singleton.game.CommonGameManager
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.model.models.game.SaveGame
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.bonus.SpecialOfferManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.timetracking.model.models.install.InstalledApp
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager

import java.util.LinkedList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/*SUBCLASS*/
@Deprecated("Now we can use MixlistDataParser: the MixlistViewModel's helper class")
class GameParser : AsyncTask<BrinetiaCallback, Unit, BrinetiaCallback>() {
    /*VARIABLES*/
    private val installedGames = mutableListOf<Game>()
    private val discoverGames = mutableListOf<Game>()
    /**
     * Suggested games. By the time onPostExecute reads this list, special offers have been removed
     * from it and each game's campaign has been cleared.
     */
    val moreGames = mutableListOf<Game>()
    /**
     * The JSON travels in this field because the AsyncTask parameters are callbacks only.
     * onPostExecute reads it again to initialize special offers.
     */
    private var pendingJson: JSONObject? = null
    private var campaign: Campaign? = null

    /*TASK*/
    fun execute(d: JSONObject, callback: BrinetiaCallback) {
        // This must be set before execute(callback), because doInBackground reads it. As with any
        // AsyncTask, an instance can be executed once.
        pendingJson = d
        execute(callback)
    }

    override fun doInBackground(vararg params: BrinetiaCallback): BrinetiaCallback? {
        // With no callback, nothing is parsed. onPostExecute still publishes the empty lists and a
        // null campaign, but calls no callback.
        val callback = params.getOrNull(0) ?: return null
        parseGames(callback.context, pendingJson)
        // parseGames runs first, so markNewGames compares against history that does not yet
        // include this fetch. That is what lets never-seen games be marked NEW.
        storeGames(moreGames, discoverGames, installedGames)
        // This runs after storeGames, so special offers removed here are still recorded in the
        // seen and age history.
        applyCampaign(pendingJson)
        return callback
    }

    override fun onPostExecute(result: BrinetiaCallback?) {
        super.onPostExecute(result)

        GameManager.addKeepPlayingGames(installedGames)
        GameManager.addMoreGames(moreGames)
        GameManager.addDiscoverWeeklyGames(discoverGames)
        GlobalCampaignManager.setGlobalCampaign(campaign)
        val uid = UserManager.localUser()?.uid ?: ""

        result?.let { cb ->
            ApplicationOverseer.applicationScope.launch(Dispatchers.Main) {
                SpecialOfferManager.initializeSpecialOffers(cb.context, pendingJson)
                val rotatingPinned = FeatureManager.getFeature(cb.context, "rotating_pinned")
                GameManager.updatePinnedGame(cb.context, this, moreGames, uid, rotatingPinned)
                // The callback receives a snapshot ArrayList, not the task's own list. The
                // no-argument onSuccess follows it.
                cb.onSuccess(ArrayList(moreGames))
                cb.onSuccess()
            }
        }
    }

    private fun applyCampaign(json: JSONObject?) {
        val campaignJson = JSONParser.parseJSONObject(json, "campaign")
        if (campaignJson != null) {
            // If the payload has no "campaign" object, campaign stays null, and onPostExecute then
            // sets the global campaign to null.
            this.campaign = Campaign(campaignJson, true)
        }

        // Remove special offers from suggested games
        moreGames.removeAll { moreGame -> SpecialOfferManager.getAllSpecialOffersAsGames().any { it.packageNumber == moreGame.packageNumber } }
        for (moreGame in moreGames) {
            moreGame.campaign = null
        }
    }

    /*FUNCTIONS*/
    private fun parseGames(context: Context?, json: JSONObject?) {
        // If either the context or the JSON is missing, all three lists stay empty.
        if (json == null || context == null) {
            return
        }
        val gameList = JSONParser.parseJSONArray(json, "games")
        for (i in 0 until gameList.length()) {
            JSONParser.parseJSONObject(gameList, i)?.let {
                val game = Game(it)
                // isInstall is checked first, so a game flagged as both install and discover goes
                // to the keep-playing list.
                when {
                    game.isInstall -> GameManager.addGame(installedGames, game)
                    game.isDiscover -> GameManager.addGame(discoverGames, game)
                    else -> GameManager.addGame(moreGames, game)
                }
            }
        }
        // Conversions are logged before cleanLists, so an install-flagged game that is not
        // actually installed is still logged before it is moved to suggestions.
        logConversions(context, installedGames)
        cleanLists(context, installedGames, discoverGames, moreGames, false)
        // Only suggested games are checked for NEW, and only after cleaning, so moved and removed
        // games are excluded.
        markNewGames(context, moreGames)
    }

    private fun markNewGames(context: Context?, list: List<Game>) {
        if (context == null)
            return

        val history: MutableList<SaveGame>? = PrefUtils.getGenericList("all_games_key", object : TypeToken<LinkedList<SaveGame>>() {})
        val lastFetch: MutableList<SaveGame>? = PrefUtils.getGenericList("last_fetch_games", object : TypeToken<LinkedList<SaveGame>>() {})

        // No history: save the fetched list and return
        if (history.isNullOrEmpty() || lastFetch.isNullOrEmpty()) {
            // On a first run, or when either list is empty, no game is marked NEW. This fetch
            // becomes the baseline for the next one.
            PrefUtils.saveList("last_fetch_games", SaveGame.convert(list))
            return
        }

        // Search for new games
        // Rules:
        // * In history and first seen more than x days ago => not "NEW"
        // * In last_fetch => "NEW" if it was new in last fetch
        // * Not in last_fetch and not in history => "NEW"
        list?.forEach { g ->
            if (g.isInstall) return@forEach
            val saveGame = SaveGame.get(history, g.packageNumber)
            // With a three-day threshold, a game first seen four days ago is skipped and never has
            // isNew set here.
            if (saveGame != null && System.currentTimeMillis() - saveGame.firstSeen > staleThresholdMillis) {
                return@forEach
            }

            val prevVer = SaveGame.get(lastFetch, g.packageNumber)
            // A game missing from both lists is NEW. A game missing from the last fetch but seen
            // within the threshold is left unmarked.
            if (prevVer == null) {
                if (saveGame == null)
                    g.isNew = true
                return@forEach
            }
            // The flag is carried forward from the previous fetch, so a game stays NEW across
            // fetches until its firstSeen passes the threshold.
            if (prevVer.isNew) g.isNew = true
        }
        // The saved list includes the current isNew flags, which the next fetch reads back through
        // prevVer.
        PrefUtils.saveList("last_fetch_games", SaveGame.convert(list))
    }

    private fun logConversions(context: Context?, list: List<Game?>?) {
        if (context == null) return
        // The stored package list ensures each converted package is logged once across runs.
        val loggedConversions = PrefUtils.getStringList("conversions").toMutableList()
        for (g in list ?: emptyList()) {
            if (g != null && g.converted && !loggedConversions.contains(g.packageNumber)) {
                val user = UserManager.localUser()
                val params = Bundle()
                params.putString("OFFER_ID", g.offerId)
                params.putString("TITLE", g.title)
                params.putString("PID", g.packageNumber)
                params.putString("NETWORK_ID", g.networkId)
                params.putDouble("REVENUE", g.revenue)
                if (user != null) {
                    if (user.refID != null) {
                        params.putString("APPSFLYER_ID", user.refID)
                    }
                    if (user.refCampaign != null) {
                        params.putString("APPSFLYER_CAMPAIGN", user.refCampaign)
                    }
                }
                // Revenue is divided by 100 for the purchase amount, so 250 logs 2.5, while the
                // REVENUE param keeps the raw 250.
                Analytics.logPurchase(g.revenue / 100.0, params, context)
                Analytics.logEvent("CONVERT_CHECK", params, context)
                loggedConversions.add(g.packageNumber)
            }
        }
        // The list is saved on every call, even when no conversion was added.
        PrefUtils.saveList("conversions", loggedConversions)
    }

    private fun storeGames(moreList: List<Game>, discoverList: List<Game>, installedList: List<Game>) {
        val seenGames = PrefUtils.getStringList("all_games_seen")
        // The union keeps earlier entries first and appends unseen package numbers from all three
        // lists, with no duplicates.
        val allPids = (moreList + discoverList + installedList).map { it.packageNumber }
        val updatedSeen = (seenGames + allPids).distinct()
        PrefUtils.saveList("all_games_seen", updatedSeen)

        // Only suggested games get age entries. Existing entries are skipped, so a game's
        // firstSeen is not reset on later fetches.
        val ageGames = PrefUtils.getGenericList("all_games_key", object : TypeToken<LinkedList<SaveGame>>() {})
        for (moreGame in moreList) {
            if (SaveGame.contains(ageGames, moreGame.packageNumber)) continue
            ageGames.add(SaveGame(moreGame.packageNumber))
        }
        PrefUtils.saveList("all_games_key", ageGames)

        // Unlike the age history, the discover-weekly list is replaced on each fetch rather than
        // merged.
        val dwGames = LinkedList<SaveGame>()
        for (dwGame in discoverList) {
            dwGames.add(SaveGame(dwGame.packageNumber))
        }
        PrefUtils.saveList("dw_games_key", dwGames)
    }

    /*COMPANION OBJECT*/
    companion object {
        /**
         * This is shared by markNewGames for the age past which a previously seen game is no
         * longer considered for NEW.
         */
        private val staleThresholdMillis = daysInMillis(3)

        /**
         * Moves games between the keep playing and suggested lists, removes failed clicks and sorts the lists
         *
         * @param context used to read installed apps and failed clicks
         * @param mGames mutable list of suggested games
         * @param kGames list of keep playing games to remove suggestions from
         * @param dwGames list of discover weekly games to remove suggestions from
         * @param resetPin whether to make sure the pinned game is in one of the lists
         */
        fun cleanLists(context: Context?, kGames: MutableList<Game>, dwGames: MutableList<Game>, mGames: MutableList<Game>, resetPin: Boolean) {
            // The pinned game is added first so that it passes through the later moves, removals
            // and sorts like any other suggestion.
            if (resetPin)
                ensurePinnedGame(kGames, mGames)
            // Keep-playing games not found among installed apps move to suggestions. If the
            // installed-app lookup returns null, nothing moves.
            moveInstalledGames(context, mGames, kGames)
            // This runs before moveUninstalledGames, so suggestions are de-duplicated only against
            // games that were already in keep-playing.
            removeFailedClicks(context, mGames, kGames)
            removeFailedClicks(context, dwGames, kGames)
            // Suggested games flagged install that are actually installed move to keep-playing.
            moveUninstalledGames(context, mGames, kGames)
            sortListByTime(kGames)
            sortGamesList(mGames)
            sortGamesList(dwGames)
        }

        private fun removeFailedClicks(context: Context?, list: MutableList<Game>?, installedGames: List<Game>) {
            if (list == null || context == null)
                return
            val removeGames = mutableListOf<Game>()

            // Any game already in the keep-playing list is removed from this list.
            for (game in installedGames) {
                findGame(list, game.packageNumber)?.let {
                    removeGames.add(it)
                }
            }

            val failedClicks = CommonGameManager.getClickFails(context)
            for (click in failedClicks) {
                val game = findGame(list, click.pid) ?: continue
                if (game.isInstall) continue
                // The failure window is 24 hours. A failed click 10 hours ago with the same offer
                // id removes the game, while one 25 hours ago keeps it. Install-flagged games are
                // never removed this way.
                if (game.offerId == click.oid && click.time + 1000 * 60 * 60 * 24 > System.currentTimeMillis()) {
                    removeGames.add(game)
                }
            }

            list.removeAll(removeGames)
        }

        private fun moveInstalledGames(context: Context?, list: MutableList<Game>, keepPlayingList: MutableList<Game>) {
            if (context == null) return
            val moveGames = mutableListOf<Game>()
            val installedApps = InstalledAppManager.getInstalledAppsSync(context) ?: return
            for (keepPlayingGame in keepPlayingList) {
                if (installedApps.none { keepPlayingGame.packageNumber == it.name }) {
                    moveGames.add(keepPlayingGame)
                }
            }
            for (moveGame in moveGames) {
                GameManager.addGame(list, moveGame)
            }
            keepPlayingList.removeAll(moveGames)
        }

        private fun moveUninstalledGames(context: Context?, list: MutableList<Game>, keepPlayingList: MutableList<Game>) {
            if (context == null) return
            val installedApps = InstalledAppManager.getInstalledAppsSync(context)
            val moveGames = mutableListOf<Game>()
            // The loop iterates a copy because the list is changed after the loop. The copy's
            // element type allows nulls, which are skipped.
            val copy = ArrayList<Game?>(list)
            for (moreGame in copy) {
                if (moreGame == null) continue
                if (!moreGame.isInstall) continue
                // A null installed-app list means nothing is moved.
                if (installedApps?.any { it.name == moreGame.packageNumber } != true) continue

                moveGames.add(moreGame)
            }
            for (moveGame in moveGames) {
                GameManager.addGame(keepPlayingList, moveGame)
            }
            list.removeAll(moveGames)
        }

        private fun findGame(list: List<Game>, pid: String?): Game? {
            return list.firstOrNull { it.packageNumber == pid }
        }

        /**
         * If current pinned game isn't in either list, add it to the suggested games
         */
        private fun ensurePinnedGame(keepPlayingGames: List<Game>, suggestedGames: MutableList<Game>) {
            val pinnedGame = GameManager.pinnedGame ?: return
            val pid = pinnedGame.packageNumber
            val inKP = keepPlayingGames.any { it.packageNumber == pid }
            val inS = suggestedGames.any { it.packageNumber == pid }
            if (!inKP && !inS) {
                suggestedGames.add(pinnedGame)
            }
        }

        fun sortGamesList(games: MutableList<Game>) {
            games.sortWith { a, b -> compareGames(a, b) }
        }

        private fun compareGames(a: Game, b: Game): Int {
            val aInstalled = a.isInstall
            val bInstalled = b.isInstall

            // Install-flagged games sort after all other games.
            if (aInstalled && !bInstalled) return 1
            if (bInstalled && !aInstalled) return -1

            // Games with a nonzero mlRank sort before games with a zero mlRank. Ranked games are
            // ordered by highest mlRank first; unranked games by highest coolRank first.
            val aRanked = a.mlRank != 0.0
            val bRanked = b.mlRank != 0.0
            // For example, mlRank 0.4 sorts before mlRank 0. With both ranked, 0.7 sorts before
            // 0.4, and unranked games fall back to coolRank, highest first.
            if (aRanked != bRanked) return if (aRanked) -1 else 1
            return if (!aRanked) {
                b.coolRank.compareTo(a.coolRank)
            } else {
                b.mlRank.compareTo(a.mlRank)
            }
        }

        /**
         * Sort Game list
         * @param gameList sorts based on game.lpl value
         */
        fun sortListByTime(gameList: MutableList<Game>) {
            gameList.let {
                // Games are ordered by highest lpl first. Lists of zero or one game are left
                // untouched.
                if (it.size > 1) it.sortByDescending { g -> g.lpl }
            }
        }
    }
}
