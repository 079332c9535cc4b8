/*
 * Fetches the loyalty-install games from the server and turns each object in the response's
 * "games" array into a Game. The list is cached in loyaltyInstalls, sorted by unitMultiplier from
 * highest to lowest. Both callbacks are optional. The success callback receives the cached sorted
 * list, and the failure callback receives the server's error domain, message and code as given.
 */
package com.brinetia.brinetia.loyaltystatus

import android.content.Context
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.stringutils.JSONParser

object LoyaltyGamesManager {
    /**
     * Null until the first successful fetch. Each success replaces the whole list, and a failure
     * leaves the previous value in place.
     */
    var loyaltyInstalls: List<Game>? = null

    fun fetchLoyaltyInstalls(context: Context, onFetchSuccess: ((List<Game>) -> Unit)?, onFetchFailure: ((String, String, Int) -> Unit)?){
        CommunicationManager.getInstance().getLoyaltyInstalls(context, object: BrinetiaHttpResponseHandler(){
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                onFetchFailure?.invoke(errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse?) {
                super.onSuccess(response)
                val dataArray = JSONParser.parseJSONArray(response?.data, "games")

                val games = ArrayList<Game>()

                // Positions where parseJSONObject returns null are skipped, so the list can be
                // shorter than the array.
                for(i in 0 until dataArray.length()){
                    val gameObject = JSONParser.parseJSONObject(dataArray, i)
                    gameObject?.let {
                        val game = Game(gameObject)
                        games.add(game)
                    }
                }

                loyaltyInstalls = games.sortedByDescending{it.unitMultiplier}
                onFetchSuccess?.invoke(loyaltyInstalls ?: emptyList())
            }
        })
    }
}
