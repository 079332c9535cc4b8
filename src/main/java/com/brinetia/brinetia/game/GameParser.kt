/*
 * Turns the "games" array of a JSON payload into keep-playing, discover and more-games lists in
 * the background, then hands them to GameManager and CampaignManager on the main thread.
 * execute(d, callback) stores the payload before starting the task, and doInBackground reads it
 * from the data field. In the background, parseGames sorts games into lists, logs conversions and
 * cleans the lists. storeGames then saves package ids, and boostGames moves campaign games out of
 * the more-games list. onPostExecute publishes every list, picks a pinned game and calls the
 * callback twice.
 */
package com.brinetia.brinetia.game

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.campaigns.Campaign
import com.brinetia.brinetia.campaigns.CampaignManager
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.timeplay.ClickFail
import com.brinetia.brinetia.timeplay.InstalledApp
import com.brinetia.brinetia.timeplay.TimeHelper
import com.brinetia.brinetia.user.UserManager
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList
import org.json.JSONObject

class GameParser : AsyncTask<BrinetiaCallback, Unit, BrinetiaCallback>() {

    /**
     * Set by execute before the task starts. If it is null, parseGames returns early and every
     * list stays empty.
     */
    private var data: JSONObject? = null
    private var globalCampaign: Campaign? = null
    /**
     * These four lists are filled in doInBackground and only read afterwards in onPostExecute, so
     * each task instance carries the state of one run.
     */
    private val keepPlayingGames: MutableList<Game> = ArrayList()
    private val discoverGames: MutableList<Game> = ArrayList()
    private val moreGames: MutableList<Game> = ArrayList()
    private val campaignGames: MutableList<Game> = ArrayList()

    // Marks games as new when they were first seen less than three days ago
    private fun addNew(context: Context?, newGames: List<Game>) {
        if (context == null)
            return

        // Both stored lists must be non-empty, so nothing is marked new on a first run. When the
        // last fetch still holds the game, its previous flag is kept. Otherwise the game is new
        // only if it has never been seen. For example, a game absent from both lists is new, while
        // a game first seen two days ago but missing from the last fetch is not.
        val gamesList = PrefUtils.getGenericList<SaveGame>("all_games_key", object : TypeToken<LinkedList<SaveGame>>() {})
        val lastFetch = PrefUtils.getGenericList<SaveGame>("last_fetch_games", object : TypeToken<LinkedList<SaveGame>>() {})

        if (!gamesList.isEmpty() && !lastFetch.isEmpty()) {
            for (game in newGames) {
                if (game.isInstall)
                    continue

                val saveGame = SaveGame.get(gamesList, game.packageNumber)
                if (saveGame != null) {
                    val delta = System.currentTimeMillis() - saveGame.firstSeen
                    if (delta > THREE_DAYS)
                        continue
                }

                val lastSave = SaveGame.get(lastFetch, game.packageNumber)
                if (if (lastSave != null) lastSave.isNew else saveGame == null)
                    game.isNew = true
            }
        }

        // The snapshot is saved even when nothing was marked, so the next run compares against
        // this fetch.
        PrefUtils.saveList("last_fetch_games", SaveGame.convert(newGames))
    }

    private fun boostGames(data: JSONObject?) {
        val campaignObject = JSONParser.parseJSONObject(data, "campaign")
        if (campaignObject != null)
            globalCampaign = Campaign(campaignObject, true)

        // Keep-playing games are offered to the campaign list first, then more games.
        CampaignManager.addCampaignGamesExternal(campaignGames, keepPlayingGames)
        CampaignManager.addCampaignGamesExternal(campaignGames, moreGames)

        sortGamesList(campaignGames)
        // Campaign games are listed separately, so they leave the more games list
        moreGames.removeAll { mGame -> campaignGames.any { it.packageNumber == mGame.packageNumber } }

        // The more games that remain are shown without any campaign attached.
        for (game in moreGames)
            game.campaign = null
    }

    private fun parseGames(context: Context?, data: JSONObject?) {
        if (data == null || context == null) return

        val gamesJSON = JSONParser.parseJSONArray(data, "games")
        val len = gamesJSON.length()
        for (i in 0..len - 1) {
            // Entries that are not JSON objects are skipped.
            val game = JSONParser.parseJSONObject(gamesJSON, i) ?: continue

            val g = Game(game)
            // An install flag wins over the discover flag when choosing the list.
            GameManager.addGame(
                    if (g.isInstall) keepPlayingGames else if (g.isDiscover) discoverGames else moreGames, g)
        }

        // Runs before cleanLists, so it sees every game parsed as an install, even one later moved
        // to more games because it is not installed.
        sendConversionAnalytics(context, keepPlayingGames)
        cleanLists(context, keepPlayingGames, discoverGames, moreGames, false)

        // addNew runs before storeGames adds this run's ids to "all_games_key", so a game first
        // seen now has no saved entry yet.
        addNew(context, moreGames)
    }

    private fun sendConversionAnalytics(context: Context?, installs: List<Game>) {
        if (context == null) return

        // Package numbers already logged are kept across runs, so each conversion is reported
        // once. The list is saved even when nothing was added.
        val conversions = PrefUtils.getStringList(CONVERSION_KEY)
        for (game in installs) {
            if (game.converted && !conversions.contains(game.packageNumber)) {

                val user = UserManager.localUser()
                val bundle = Bundle()
                bundle.putString("OFFER_ID", game.offerId)
                bundle.putString("TITLE", game.title)
                bundle.putString("PID", game.packageNumber)
                bundle.putString("NETWORK_ID", game.networkId)
                bundle.putDouble("REVENUE", game.revenue)
                if (user != null) {
                    val bID = user.branchID
                    if (bID != null)
                        bundle.putString("BRANCH_ID", bID)
                    val bCampaign = user.branchCampaign
                    if (bCampaign != null)
                        bundle.putString("BRANCH_CAMPAIGN", bCampaign)
                }

                // The purchase gets the revenue divided by 100, while the event gets it unchanged.
                // A revenue of 250 logs 2.5 and 250.
                Analytics.logPurchase(game.revenue / 100.0, bundle, context)
                Analytics.logEvent("CONVERT_CHECK", game.revenue, bundle, context)

                conversions.add(game.packageNumber)
            }
        }

        PrefUtils.saveList(CONVERSION_KEY, conversions)
    }

    private fun storeGames(mGames: List<Game>, dwGames: List<Game>) {
        // "all_games_key" only grows and skips ids already present. "dw_games_key" is replaced on
        // each run with the current discover list.
        val games = PrefUtils.getGenericList<SaveGame>("all_games_key", object : TypeToken<LinkedList<SaveGame>>() {})
        for (game in mGames) {
            if (!SaveGame.contains(games, game.packageNumber))
                games.add(SaveGame(game.packageNumber))
        }
        PrefUtils.saveList("all_games_key", games)

        val savedGames = LinkedList<SaveGame>()
        for (game in dwGames) {
            savedGames.add(SaveGame(game.packageNumber))
        }
        PrefUtils.saveList("dw_games_key", savedGames)
    }

    override fun doInBackground(vararg params: BrinetiaCallback): BrinetiaCallback? {
        // Without a callback nothing is parsed. onPostExecute still publishes the empty lists and
        // sets no pinned game.
        val callback = params.getOrNull(0) ?: return null

        parseGames(callback.context, data)
        // Runs before boostGames, so more games that later move to the campaign list are still
        // recorded.
        storeGames(moreGames, discoverGames)
        boostGames(data)

        return callback
    }

    override fun onPostExecute(callback: BrinetiaCallback?) {
        super.onPostExecute(callback)

        // onPostExecute runs on the main thread, after doInBackground has finished with the lists.
        GameManager.getInstance().addKeepPlayingGames(keepPlayingGames)
        GameManager.getInstance().addMoreGames(moreGames)
        GameManager.getInstance().addDiscoverWeeklyGames(discoverGames)
        CampaignManager.addCampaignGames(campaignGames)
        CampaignManager.globalCampaign = globalCampaign

        setPinnedGame(moreGames)

        if (callback != null)
            // The first call gets a copy of the more-games list, and the second call gets no
            // arguments.
            callback.onSuccess(ArrayList<Any>(moreGames))

        if (callback != null)
            callback.onSuccess()
    }

    fun execute(d: JSONObject, callback: BrinetiaCallback) {
        data = d
        super.execute(callback)
    }

    companion object {
        private const val CONVERSION_KEY = "conversions"
        /**
         * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms.
         */
        private const val THREE_DAYS = 3 * 24 * 60 * 60 * 1000L

        /**
         * Removes from games every entry whose package is also in kGames, plus recent failed
         * clicks. Only the first match per package is looked up.
         */
        private fun cleanGamesList(context: Context?, games: MutableList<Game>?, kGames: List<Game>) {
            if (games == null || context == null) return

            val removeList = ArrayList<Game>()
            for (game in kGames) {
                val pid = game.packageNumber
                val g = getGame(games, pid)
                if (g != null)
                    removeList.add(g)
            }

            // Offers whose click failed within the last day are hidden
            val clickFail = PrefUtils.getGenericList<ClickFail>("click_fail_games", object : TypeToken<LinkedList<ClickFail>>() {})
            for (f in clickFail) {
                val pid = f.pid
                val game = getGame(games, pid)
                if (game != null && !game.isInstall && game.offerId == f.oid) {
                    // A failure at time t hides the offer until t + 86,400,000 ms, and only while
                    // the stored offer id still matches.
                    if (f.time + (1000 * 60 * 60 * 24) > System.currentTimeMillis()) {
                        removeList.add(game)
                    }
                }
            }

            games.removeAll(removeList)
        }

        /**
         * Keep-playing games whose package is not among the installed apps are moved to the
         * more-games list. If the installed apps cannot be read, nothing changes.
         */
        private fun cleanKeepPlayingList(context: Context?, mGames: MutableList<Game>, kGames: MutableList<Game>) {
            if (context == null) return

            val removeList = ArrayList<Game>()
            val installedApps = TimeHelper.getInstalledApps(context)
            if (installedApps != null) {
                for (game in kGames) {
                    var remove = true
                    for (app in installedApps) {
                        if (app != null && game.packageNumber == app.name) {
                            remove = false
                            break
                        }
                    }

                    if (remove)
                        removeList.add(game)
                }

                for (g in removeList)
                    GameManager.addGame(mGames, g)

                kGames.removeAll(removeList)
            }
        }

        private fun cleanMoreGamesList(context: Context?, mGames: MutableList<Game>, kGames: MutableList<Game>) {
            if (context == null) return

            val installedApps = TimeHelper.getInstalledApps(context)
            val removeList = ArrayList<Game>()
            // Iterates over a copy, and matching games are removed only after the loop.
            for (game in ArrayList(mGames)) {
                if (game != null && game.isInstall && InstalledApp.contains(installedApps, game.packageNumber))
                    removeList.add(game)
            }

            for (g in removeList)
                GameManager.addGame(kGames, g)

            mGames.removeAll(removeList)
        }

        private fun getGame(games: List<Game>, pid: String): Game? {
            for (game in games) {
                if (game.packageNumber == pid)
                    return game
            }

            return null
        }

        private fun resetPinnedGame(kGames: MutableList<Game>, mGames: MutableList<Game>) {
            // If the current pinned game is in neither list, it is added back to more games so it
            // stays available.
            val pinnedGame = GameManager.getInstance().getPinnedGame()

            if (pinnedGame != null) {
                val keep = kGames.any { it.packageNumber == pinnedGame.packageNumber }
                val more = mGames.any { it.packageNumber == pinnedGame.packageNumber }

                if (!keep && !more)
                    mGames.add(pinnedGame)
            }
        }

        fun cleanLists(context: Context?, kGames: MutableList<Game>, dwGames: MutableList<Game>, mGames: MutableList<Game>, resetPin: Boolean) {
            if (resetPin)
                resetPinnedGame(kGames, mGames)

            // Uninstalled games leave keep-playing first. Duplicates of keep-playing games are
            // then dropped from the other lists, and installed games come back from more games
            // last.
            cleanKeepPlayingList(context, mGames, kGames)
            cleanGamesList(context, mGames, kGames)
            cleanGamesList(context, dwGames, kGames)
            cleanMoreGamesList(context, mGames, kGames)

            // Keep-playing games are ordered by lpl, highest first. The other two lists use the
            // rank order.
            sortListByTime(kGames)
            sortGamesList(mGames)
            sortGamesList(dwGames)
        }

        fun setPinnedGame(games: MutableList<Game>) {
            // Only games that are not installed and have a pin URL can be pinned.
            val list = ArrayList<Game>()
            for (game in games) {
                if (!game.pinUrl.isNullOrEmpty()) {
                    if (!game.isInstall)
                        list.add(game)
                }
            }

            // Prefer a pinnable game that has not been pinned yet, else the first one
            var g: Game? = if (list.isNotEmpty()) list[0] else null

            for (game in list) {
                if (!GameManager.getInstance().getAlreadyPinnedGames().containsKey(game.packageNumber)) {
                    g = game
                    break
                }
            }

            GameManager.getInstance().setPinnedGame(g)
            // Called even when no candidate was found, so g may be null here.
            GameManager.getInstance().rotatePinnedGame()
        }

        /**
         * Installed games sort last. Higher ml rank comes first; equal ml ranks go to higher cool
         * rank.
         */
        fun sortGamesList(games: MutableList<Game>) {
            // Collections.sort is stable, so games equal on all three keys keep their input order.
            Collections.sort<Game>(games, object : Comparator<Game> {
                override fun compare(game: Game, other: Game): Int {
                    if (game.isInstall && !other.isInstall) return 1
                    if (other.isInstall && !game.isInstall) return -1

                    val byMlRank = compareValues(other.mlRank, game.mlRank)
                    if (byMlRank != 0) return byMlRank

                    return compareValues(other.coolRank, game.coolRank)
                }
            })
        }

        fun sortListByTime(gameList: MutableList<Game>) {
            if (gameList.size > 1) {
                // Orders by lpl from highest to lowest. Lists of zero or one game are left as they
                // are.
                Collections.sort(gameList) { o1, o2 -> compareValues(o2.lpl, o1.lpl) }
            }
        }
    }
}
