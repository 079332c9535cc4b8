package com.brinetia.brinetia.model.singleton.game

import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game

/**
 * Holds a global campaign that the user receives a bonus from if the game they are playing
 * does not have another (custom) campaign.
 */
object GlobalCampaignManager {

    private var globalCampaign: Campaign? = null

    fun getGlobalCampaign(): Campaign? {
        // An expired campaign is dropped here so callers never receive one that is no longer
        // valid.
        if (globalCampaign?.isValid() == false) globalCampaign = null
        return globalCampaign
    }

    /**
     * If a game has a custom campaign, use it. Otherwise, use the global campaign.
     * Games without a unit multiplier get no campaign.
     */
    @JvmName("validCampaignOf")
    fun getValidCampaign(game: Game) = game.getValidCampaign()

    fun Game.getValidCampaign() = when {
        // A zero multiplier means no campaign applies at all, even the global one.
        unitMultiplier == 0.0 -> null
        campaign != null && campaign?.isValid() == true -> campaign
        else -> getGlobalCampaign()
    }

    fun setGlobalCampaign(globalCampaign: Campaign?) {
        // Only a campaign marked global and still valid is stored; anything else clears it.
        this.globalCampaign = if (globalCampaign?.isGlobal == true && globalCampaign.isValid()) {
            globalCampaign
        } else {
            null
        }
    }
}
