/*
 * Keeps the current special offers from a server payload in one process-wide object and serves
 * them, filtered by shouldBeInList, as offers, as boosted games or as a GameList.
 * initializeSpecialOffers builds a fresh list on Dispatchers.Default, swaps it in whole, then
 * stores the data of the first listed referral offer in ReferralBoostRepository.
 * clearSpecialOffers resets the offers, the title and that stored boost. Every reader derives its
 * result from offers at call time, so it reflects the latest swap. getAllOffersAsGameList also
 * records the built list's id in listID.
 */
package com.brinetia.brinetia.model.singleton.bonus

import android.content.Context
import com.brinetia.common.model.models.bonus.ReferralBoost
import com.brinetia.common.model.models.bonus.SpecialOffer
import com.brinetia.common.model.models.bonus.SpecialOfferReferral
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.models.gamelist.GameList
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository
import com.brinetia.brinetia.model.models.bonus.SpecialOfferGame
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GameManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object SpecialOfferManager {
    var listType = "special_offer"
    @Volatile
    private var offers: MutableList<SpecialOffer> = mutableListOf()
    private var offersTitle = ""
    var listID = ""
    const val LIST_INDEX = 1

    private fun findReferralOffer(): SpecialOfferReferral? {
        // Only the first referral offer that passes shouldBeInList is returned; any later referral
        // offers are ignored.
        return offers.firstOrNull { it is SpecialOfferReferral && it.shouldBeInList() } as? SpecialOfferReferral
    }

    /**
     * Deletes the Special Offers and Special Offer referral
     */
    suspend fun clearSpecialOffers(context: Context) {
        ReferralBoostRepository(context).setReferralBoost(null)
        // A new list is assigned rather than clearing the old one, matching how
        // initializeSpecialOffers swaps in a whole list.
        offers = mutableListOf()
        offersTitle = ""
    }

    /**Returns a game list with the PIDs of all special offers and the special offer referral
     */
    fun getAllOffersAsGameList(context: Context): GameList {
        val list = GameList(JSONObject(), LIST_INDEX)
        val boostedGames = getAllSpecialOffersAsGames()

        // Pids keep the order of offers, with "special_offer_referral" appended last when a
        // referral offer is listed.
        list.setPids(boostedGames.map { it.packageNumber })
        list.type = "special"
        list.title = getTitle(context)
        // listID always holds the id of the most recently built list.
        listID = list.id
        return list
    }

    fun getAllSpecialOffersAsGames(): List<Game> {
        val boostedGames: MutableList<Game> = getBoostedGames().toMutableList()
        val referralOffer = findReferralOffer()
        // At most one placeholder game is added, whatever the number of referral offers, and only
        // its packageNumber is set.
        if (referralOffer != null) {
            // add artificial game to list with corresponding pid
            boostedGames.add(Game().apply {
                packageNumber = "special_offer_referral"
            })
        }
        return boostedGames.toList()
    }

    fun getBoostedGames(): List<Game> {
        return offers
            .filterIsInstance<SpecialOfferGame>()
            .filter { it.shouldBeInList() }
            .map { it.game }
    }

    @get:JvmName("specialOffersList")
    val specialOffers: List<SpecialOffer> get() = getSpecialOffers()

    fun getSpecialOffers(): List<SpecialOffer> {
        return offers.filter { it.shouldBeInList() }
    }

    fun getTitle(context: Context): String {
        // An empty title, as left by clearSpecialOffers, falls back to the boosted_games string
        // resource.
        if (offersTitle.isEmpty()) {
            return context.getString(R.string.boosted_games)
        }
        return offersTitle
    }

    suspend fun initializeSpecialOffers(context: Context, data: JSONObject?) {
        withContext(Dispatchers.Default) {
            // Building a new list makes each call a full replacement of the stored offers, so offers
            // missing from the new payload are dropped rather than kept.
            val newOffers: MutableList<SpecialOffer> = mutableListOf()

            val specialOffersListArray = JSONParser.parseJSONArray(
                data,
                "specialOffersList"
            )
            offersTitle = JSONParser.parseJSONString(
                data,
                "specialOffersTitle"
            )
            for (i in 0 until specialOffersListArray.length()) {
                // Entries that do not parse as objects are skipped.
                val specialOfferObj = JSONParser.parseJSONObject(specialOffersListArray, i) ?: continue

                var specialOffer: SpecialOffer
                val boostType = JSONParser.parseJSONString(specialOfferObj, "boostType")
                var game: Game? = null
                // Only the two referral boost types become referral offers; any other boostType,
                // "unpaidBoost" included, is read as a game campaign.
                when (boostType) {
                    "referralBoost",
                    "scheduledReferralBoost" -> {
                        specialOffer = SpecialOfferReferral(ReferralBoost(specialOfferObj))
                    }
                    else -> {
                        val campaign = Campaign(specialOfferObj,false)
                            game = GameManager.getGame(campaign.pid)
                            // An offer whose campaign pid GameManager cannot resolve is dropped,
                            // and it is never logged to analytics.
                            if(game == null){
                                continue
                            }
                        specialOffer = SpecialOfferGame(
                            game,
                            campaign
                        )
                    }
                }

                // Unpaid boosts are logged as artificial boosts
                if (boostType == "unpaidBoost") {
                    // game is never null here, because "unpaidBoost" takes the campaign branch and
                    // an unresolved game has already continued.
                    Analytics.logEvent("ARTIFICIAL_BOOST", game?.buildAnalyticsBundle())
                }

                // add all special offers, not just referral
                newOffers.add(specialOffer)
            }
            // The swap comes after the loop, so readers see either the old list or the complete
            // new one, and @Volatile makes the new reference visible to other threads.
            offers = newOffers
            val referralOffer = findReferralOffer()?.specialOfferData
            // The value is null when no referral offer is listed, which clears the stored boost.
            ReferralBoostRepository(context).setReferralBoost(referralOffer)
        }
    }

    fun numberOfSpecialOffers(): Int {
        // The count uses the same shouldBeInList filter, so hidden offers are not counted.
        return getSpecialOffers().size
    }
}
