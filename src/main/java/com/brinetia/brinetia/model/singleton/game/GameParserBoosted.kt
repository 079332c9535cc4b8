/*
 * Passes the fetched JSON to SpecialOfferManager so that special offers are set up from it.
 */
package com.brinetia.brinetia.model.singleton.game

import android.content.Context

import com.brinetia.brinetia.model.singleton.bonus.SpecialOfferManager

import org.json.JSONObject

class GameParserBoosted {
    suspend fun doInBackground(context: Context, json: JSONObject) {
        SpecialOfferManager.initializeSpecialOffers(context, json)
    }
}
