/*
 * Singleton keeping the games whose campaigns are currently valid, plus the package numbers of
 * games whose campaigns have lapsed. Reads through getCampaignGames and numberOfBoostedCampaigns
 * prune first. cleanCampaignGames nulls a lapsed campaign, hands non-installed games to
 * GameManager via addMoreGame, and records the package number. getDirtyCampaigns drains that
 * record. globalCampaign only holds a global campaign while it is valid.
 */
package com.brinetia.brinetia.campaigns

import android.annotation.SuppressLint
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager

@SuppressLint("StaticFieldLeak")
object CampaignManager {

    private val campaignGames = ArrayList<Game>()

    private val dirtyCampaigns = ArrayList<String>()

    fun getCampaignGames(): List<Game> {
        cleanCampaignGames()
        // Returns a copy, so callers cannot change the internal list.
        return campaignGames.toList()
    }

    fun getDirtyCampaigns() : List<String> {
        val result = dirtyCampaigns.toList()
        // Draining means each recorded package number is reported only once, to the first caller
        // after it was cleaned.
        dirtyCampaigns.clear()

        return result
    }

    fun addCampaignGames(games: List<Game>) {
        // Replaces the list rather than appending to it, keeping only games whose campaigns are
        // valid right now.
        campaignGames.clear()
        campaignGames.addAll(games.filter { it -> it.campaign != null && it.campaign!!.isValid() })
    }
    
    fun addCampaignGamesExternal(externalGames: MutableList<Game>, games: List<Game>) {
        // Unlike addCampaignGames, this appends to the caller's list and stores nothing here.
        externalGames.addAll(games.filter { it -> shouldGameBeInBoostedList(it) })
    }

    fun cleanCampaignGames() {
        campaignGames.removeAll { it ->
            val hasDirtyCampaign = it.campaign == null || !it.campaign!!.isValid()

            if (hasDirtyCampaign) {
                it.campaign = null

                // Only non-installed games are passed to addMoreGame.
                if (!it.isInstall) {
                    GameManager.getInstance().run { addMoreGame(it) }
                }

                dirtyCampaigns.add(it.packageNumber)
            }

            hasDirtyCampaign
        }
    }

    fun clearCampaigns() {
        campaignGames.clear()
    }

    fun numberOfBoostedCampaigns() : Int {
        cleanCampaignGames()
        return campaignGames.size
    }

    fun shouldGameBeInBoostedList(game: Game) : Boolean {
        return game.campaign != null && game.campaign!!.isValid()
    }

    var globalCampaign: Campaign? = null
        get() {
            field?.run {
                if(!isValid()) {
                    // An expired campaign is cleared on read, so later reads return null without
                    // checking again.
                    field = null
                }
            }
            return field
        }
        set(value) {
            // A campaign that is not global or not valid is stored as null, which also replaces
            // any earlier campaign.
            field = if (value != null && value.isGlobal && value.isValid()) {
                value
            } else {
                null
            }
        }
}
