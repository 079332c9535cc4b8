/*
 * Requests the loyalty installs, builds a Game for each non-null object in the response's "games"
 * array and stores them in loyaltyInstalls, sorted by unitMultiplier with the highest first,
 * before passing that list to the success callback. Failures are forwarded unchanged and leave any
 * earlier list in place.
 */
package com.brinetia.brinetia.model.singleton.loyalty

import android.content.Context
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.apis.loyalty.LoyaltyStatusApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse

object LoyaltyGamesManager {

    /**
     * Null until the first successful fetch; each success replaces it with a new sorted list.
     */
    var loyaltyInstalls: List<Game>? = null

    fun fetchLoyaltyInstalls(
        context: Context,
        onFetchSuccess: ((List<Game>) -> Unit)?,
        onFetchFailure: ((errorDomain: String, errorMessage: String, errCode: Int) -> Unit)?
    ) {
        LoyaltyStatusApi(context).getLoyaltyInstalls(object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)
                val games = mutableListOf<Game>()
                val array = JSONParser.parseJSONArray(response.data, "games")
                for (x in 0 until array.length()) {
                    // Elements that parse to null are skipped rather than turned into empty games.
                    val `object` = JSONParser.parseJSONObject(array, x)
                    if (`object` != null) games.add(Game(`object`))
                }
                loyaltyInstalls = games.sortedByDescending { it.unitMultiplier }
                // The stored sorted list is passed, so the callback and later readers see the same
                // order.
                onFetchSuccess?.invoke(loyaltyInstalls ?: emptyList())
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                onFetchFailure?.invoke(errorDomain, errorMessage, errCode)
            }
        })
    }

}
