/*
 * Parses the games in configJson on a background thread into install, main and discover lists. It
 * then checks them against the installed apps, the stored conversions and recent installs, sets
 * NEW labels and saves the seen and fetched PIDs to PrefsStorage. doInBackground fills the private
 * lists and campaign, and onPostExecute, on the main thread, copies the non-empty lists into
 * GameManager, publishes the campaign and calls the FetchParams callbacks. configJson must be set
 * before execute; if it is null, parsing is skipped but the storage updates still run on empty
 * lists.
 */
package com.brinetia.brinetia.model.singleton.game

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.game.ActiveGameState
import com.brinetia.brinetia.model.singleton.bonus.SpecialOfferManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.timetracking.model.models.install.InstalledApp
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.BuildConfig
import unnamed.Campaign
import unnamed.CampaignStore
import unnamed.ConversionTrackerRunnable
import unnamed.FetchParams
import unnamed.JsonUtils
import androidx.annotation.Keep
import unnamed.MarkerAnnotation
import unnamed.NameComparator
import unnamed.PrefsStorage
import unnamed.RemoteConfig
import unnamed.SortComparator
import unnamed.StoredGamePid
import unnamed.TimeUtils
import java.util.LinkedList

@Keep @MarkerAnnotation
class GameFetchTask : AsyncTask<FetchParams?, Void?, FetchParams?>() {

    /**
     * Read in doInBackground for the games and the campaign, and again in onPostExecute for
     * special offers; a null value leaves every game list empty.
     */
    var configJson: JSONObject? = null
    /**
     * Set in the background only when the config has a "campaign" object, and read in
     * onPostExecute to fill or clear CampaignStore.
     */
    private var campaign: Campaign? = null
    /**
     * Games classified as install games, sorted by name and published as GameManager.kGames.
     */
    private val kGames: ArrayList<Game> = ArrayList()
    /**
     * Main list; after all filtering, a copy of it is what onGamesLoaded receives.
     */
    private val mGames: ArrayList<Game> = ArrayList()
    //Discover games
    private val dwGames : ArrayList<Game> = ArrayList()
    private val bGames: ArrayList<Game> = ArrayList()


    override fun doInBackground(vararg params: FetchParams?) : FetchParams? {
        // Returning null leaves every list empty, so onPostExecute keeps GameManager's lists,
        // clears CampaignStore.campaign and calls no callbacks.
        if(params.isEmpty() || params[0] == null) return null
        val p = params[0]
        val context = p?.context
        configJson?.also { json ->
            context?.also { cnn ->

                val gamesArray = JsonUtils.getArray("games", json)
                for(g in 0 until gamesArray.length()){
                    val obj = JsonUtils.getObjectAt(gamesArray, g) ?: continue
                    val game = Game(obj)
                    // isInstall is checked first, so a game flagged both install and discover goes
                    // to kGames.
                    val fetchedList = when {
                        game.isInstall -> kGames
                        game.isDiscover -> dwGames
                        else -> mGames
                    }
                    GameManager.instance.addGame(fetchedList, game)
                }

                //CHECK FOR CONVERSION
                val conversionList: MutableList<String> = PrefsStorage.readList("conversions").toMutableList()
                // Each converted install game is logged once per PID, because its PID is added to
                // the stored "conversions" list that later fetches check.
                kGames.forEach { g ->
                    if(g.isConverted && !conversionList.contains(g.packageNumber)){
                        val user = UserManager.getLocalUser()
                        val bun = Bundle().also { b ->
                            b.putString("OFFER_ID", g.offerId)
                            b.putString("TITLE", g.title)
                            b.putString("PID", g.packageNumber)
                            b.putString("NETWORK_ID", g.networkId)
                            b.putDouble("REVENUE", g.revenue)
                            user?.also { lu ->
                                lu.refID?.also { rid -> b.putString("APPSFLYER_ID", rid) }
                                lu.refCampaign?.also { rcm -> b.putString("APPSFLYER_CAMPAIGN", rcm) }
                            }
                        }

                        if(BuildConfig.isDebug()){ //Track conversions for the developers
                            Thread(ConversionTrackerRunnable(cnn, g.revenue/100.0)).start()
                        }
                        Analytics.logEvent("CONVERT_CHECK", bun, cnn)
                        conversionList.add(g.packageNumber)
                    }
                }
                //Store the updated ConversionList
                PrefsStorage.writeList("conversions", conversionList)


                //CHECK Install list - Move games that are not installed to the main list...
                val array = arrayListOf<Game>()
                // Install games whose package is not on the device move to mGames; if the
                // installed list is null, kGames is left as parsed.
                val ins: List<InstalledApp>? = InstalledAppManager.getInstalledAppsBlocking(cnn)
                if(ins != null){
                    kGames.forEach {
                        // isRemove ends true when any installed package name equals the game's
                        // PID, and only those games stay in kGames.
                        var isRemove = false
                        ins.forEach { i ->
                            if(it.packageNumber == i.packageName){
                                isRemove = true
                                return@forEach
                            }
                        }
                        if(!isRemove) array.add(it)
                    }

                    //Update Install List
                    array.forEach {
                        GameManager.instance.addGame(mGames, it)
                    }
                    //Remove the uninstalled Games from the IN list
                    kGames.removeAll(array)
                }

                //Remove games already in the IN list or recently installed...
                GameMerger.mergeInto(cnn, mGames, kGames)
                // Drops from mGames and dwGames every game already in kGames, plus offers
                // installed in the last 24 hours (see mergeInto).
                GameMerger.mergeInto(cnn, dwGames, kGames)


                //Check the Recently Installed Games Look for Installed Apps
                val insA : List<InstalledApp>? = InstalledAppManager.getInstalledAppsBlocking(cnn)
                val installApps = arrayListOf<Game>()
                ArrayList(mGames).forEach { g ->
                    if(g.isInstall){
                        val result = insA?.any { ins -> ins.packageName == g.packageNumber } ?: false
                        if(result) {
                            installApps.add(g)
                        }
                    }
                }
                for(ia in installApps) GameManager.instance.addGame(kGames, ia)
                mGames.removeAll(installApps)
                // kGames is sorted only when it holds two or more games.
                if(kGames.size > 1)
                    kGames.sortWith(NameComparator())
                mGames.sortWith(SortComparator(9))
                dwGames.sortWith(SortComparator(9))

                //Update the "NEW" labels on the Games...
                val allGamesFromLast : MutableList<StoredGamePid> = PrefsStorage.readLinkedList("all_games_key", object: TypeToken<LinkedList<StoredGamePid>>() {})
                val lastFetch : MutableList<StoredGamePid> = PrefsStorage.readLinkedList("last_fetch_games", object : TypeToken<LinkedList<StoredGamePid>>() {})
                if(allGamesFromLast.isNotEmpty() && lastFetch.isNotEmpty()){
                    ArrayList(mGames).forEach { g ->
                        if(!g.isInstall){
                            //Check if in the Seen Games List...
                            val seenGame = StoredGamePid.findPid(g.packageNumber, allGamesFromLast)
                            //Not seen yet, or seen within the "NEW" label window
                            if(seenGame == null || System.currentTimeMillis() - seenGame.time <= NEW_LABEL_WINDOW){

                                //Now check if the game was seen on last launch and still needs a "NEW"
                                val thisLast = StoredGamePid.findPid(g.packageNumber, lastFetch)
                                if(thisLast != null){ if(thisLast.isNew) g.isNew = true }
                                else {
                                    //This is new to your list too!
                                    if(seenGame == null) g.isNew = true
                                }
                            }
                        }
                    }
                    //Write the new Games to the list...
                    PrefsStorage.writeList("last_fetch_games", StoredGamePid.toStored(mGames))
                }
                else{
                    //Store the Games clean of any updates when you have no previous data
                    PrefsStorage.writeList("last_fetch_games", StoredGamePid.toStored(mGames))
                }
            }
        }

        //Update the seen home list
        val allSeen = PrefsStorage.readList("all_games_seen")
        // This fetch's PIDs come first and the old ones after; distinct keeps one copy of each.
        PrefsStorage.writeList("all_games_seen", (kGames + (dwGames + mGames))
            .map { it.packageNumber }.plus(allSeen).distinct())


        // Re-read after the NEW check, so games first stored in this fetch were absent from
        // allGamesFromLast above and counted as unseen there.
        val allGames: MutableList<StoredGamePid> = PrefsStorage.readLinkedList("all_games_key", object : TypeToken<LinkedList<StoredGamePid>>() {})
        ArrayList(mGames).forEach { g ->
            //Store the entire list of games...
            if(!StoredGamePid.containsPid(g.packageNumber, allGames))
                // Only PIDs not yet stored are appended, so existing entries keep their stored
                // time.
                allGames.add(StoredGamePid(g.packageNumber))
        }
        //Write all games
        PrefsStorage.writeList("all_games_key", allGames)
        //DISCOVER TAB ARRAY
        PrefsStorage.writeList("dw_games_key", LinkedList<StoredGamePid>().apply { dwGames.forEach { g -> add(StoredGamePid(g.packageNumber)) } })


        //Check the Campaign
        val campaignObject = JsonUtils.getObject("campaign", configJson)
        // A config without a campaign object leaves campaign null, and onPostExecute then clears
        // CampaignStore.
        if(campaignObject != null){
            campaign = Campaign(campaignObject, true)
        }

        // Bonus-list games are removed after the storage writes, so they are recorded as seen and
        // fetched but never published.
        mGames.removeAll { g ->
            BonusListMembershipCheck.isMember(g)
        }

        mGames.forEach { g ->
            g.campaign = null
        }
        return p
    }

    override fun onPostExecute(fetchParams: FetchParams?) {
        super.onPostExecute(fetchParams)
        val gameManager = GameManager.instance
        // An empty list does not replace GameManager's copy, so an empty fetch keeps the games
        // shown before.
        if(kGames.isNotEmpty()){
            gameManager.kGames.clear()
            gameManager.kGames.addAll(kGames)
        }
        if(mGames.isNotEmpty()){
            gameManager.mGames.clear()
            gameManager.mGames.addAll(mGames)
        }
        if(dwGames.isNotEmpty()){
            gameManager.dwGames.clear()
            gameManager.dwGames.addAll(dwGames)
        }
        // CampaignStore holds the campaign only when it is valid and open; otherwise it is
        // cleared.
        campaign.also { c ->
            if(c != null && c.isValid && c.isOpen) {
                CampaignStore.campaign = c
            } else {
                CampaignStore.campaign = null
            }
        }
        val user = UserManager.getLocalUser()
        // With no local user the pinned-game update gets an empty uid.
        val uid = user?.uid ?: ""
        fetchParams?.also {p ->
            GlobalScope.launch(Dispatchers.Main) {
                //Load the Special Offers
                SpecialOfferManager.initializeSpecialOffers(p.context, configJson)
                //Load the Pinned Game
                val lr = RemoteConfig.getConfig(p.context, "rotating_pinned")
                // The receiver here is the launched coroutine scope; special offers load before
                // the pinned game is chosen, and onGamesLoaded runs before onComplete.
                GameManager.instance.updatePinnedGame(p.context, this, mGames, uid, lr)
                //Send the Games Back...
                p.onGamesLoaded(ArrayList(mGames))
                p.onComplete()
            }
        }
    }

    companion object GameMerger {
        //How long a seen game can still get the "NEW" label
        val NEW_LABEL_WINDOW = TimeUtils.toMillis(3)

        /**
         * Removals are gathered first and applied in one removeAll, so target is not changed while
         * it is searched.
         */
        fun mergeInto(context: Context, target: ArrayList<Game>, source: ArrayList<Game>) {
            val toRemove = arrayListOf<Game>()
            source.forEach { g ->
                findByPid(g.packageNumber, target)?.also { remove ->
                    toRemove.add(remove)
                }
            }
            val recent = ActiveGameState.recentInstalls.getRecent(context)
            recent.forEach { bd ->
                findByPid(bd.pid, target)?.also { c ->
                    if(!c.isInstall && c.offerId == bd.offerId){
                        // 24 * 60 * 60 * 1000 is 86,400,000 ms, so a non-install offer installed
                        // at time t stays hidden until t + 86,400,000 if its offerId matches.
                        if(bd.time +  24 * 60 * 60 * 1000 > System.currentTimeMillis()){
                            toRemove.add(c)
                        }
                    }
                }
            }
            target.removeAll(toRemove)
        }

        /**
         * Linear scan that returns the first game with an equal PID, or null.
         */
        fun findByPid(pid: String, list: ArrayList<Game>) : Game? {
            list.forEach { g -> if(g.packageNumber == pid) return g }
            return null
        }
    }
}
