package com.brinetia.brinetia.model.singleton.loyalty

import android.content.Context

import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.apis.loyalty.LoyaltyStatusApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.gamedetails.loyaltyunits.LoyaltyUnitsAmountItem
import com.brinetia.brinetia.loyaltystatus.LoyaltyHistoryStatusItem
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.recycler.adapter.ledger.GemsLedgerAmountItem

import org.json.JSONObject

/**
 * Does all business of storing and retrieving gems information
 */
object LoyaltyUnitsManager {

    /** The first transactions list for the ledger */
    val firstTransactions: MutableList<GemsLedgerAmountItem> = mutableListOf()

    /** Clear out the firstTransactions list for a refresh */
    fun clearFirstTransactions() {
        // Only the cached first page is dropped. The next fetch with start 0 refills it, and a
        // fetch with any other start leaves it empty.
        firstTransactions.clear()
    }

    /**
     * Fetch the gems ledger and the loyalty statuses
     *
     * @param context the context
     * @param start where to start fetching; 0 also stores the first transactions
     * @param onFetchSuccess success callback, given the fetched lists
     * @param onFetchFailure failure callback, given error info
     */
    fun fetchGlobalLoyalty(
        context: Context,
        start: Long,
        onFetchSuccess: ((
            MutableList<GemsLedgerAmountItem>,
            MutableList<LoyaltyHistoryStatusItem>
        ) -> Unit)?,
        onFetchFailure: ((String, String, Int) -> Unit)?
    ) {
        // A new API object is built per call, so two fetches can overlap and their callbacks may
        // finish in any order.
        val api = LoyaltyStatusApi(context)
        api.getGlobalLoyaltyUnits(
            start,
            object : BrinetiaHttpResponseHandler() {

                /**
                 * Parse data from the server when we successfully get it back
                 *
                 * @param response [BrinetiaServerResponse] contains the server data we need
                 */
                override fun onSuccess(response: BrinetiaServerResponse) {
                    super.onSuccess(response)

                    // Both arrays come from the same response, so the ledger page and the statuses
                    // always come from one round trip.
                    val jsonFirstOrderTransactions = JSONParser.parseJSONArray(
                        response.data,
                        "loyaltyUnits"
                    )

                    val jsonFirstOrdersGems = JSONParser.parseJSONArray(
                        response.data,
                        "loyaltyStatuses"
                    )

                    //Parse the first order transactions
                    val firstOrderTransactions = mutableListOf<GemsLedgerAmountItem>()
                    // If the key is absent, the parsed array is assumed to have length 0. The loop
                    // then runs zero times and the callback still fires, with an empty list.
                    for (i in 0 until jsonFirstOrderTransactions.length()) {
                        // An entry that is not an object becomes an empty object rather than being
                        // skipped. Every array index therefore yields exactly one ledger item, and
                        // positions stay aligned with the server array.
                        val item = JSONParser.parseJSONObject(jsonFirstOrderTransactions, i)
                            ?: JSONObject()
                        firstOrderTransactions.add(GemsLedgerAmountItem(item))
                    }

                    //And parse the first order gems
                    val firstOrderGems = mutableListOf<LoyaltyHistoryStatusItem>()
                    for (i in 0 until jsonFirstOrdersGems.length()) {
                        // The same rule applies here: unreadable entries still produce an item, so
                        // the list length matches the array length.
                        val item = JSONParser.parseJSONObject(jsonFirstOrdersGems, i) ?: JSONObject()
                        firstOrderGems.add(LoyaltyHistoryStatusItem(item))
                    }

                    //Store the first transactions when fetching from the start
                    if (start == 0L) {
                        // Clearing before adding makes a repeated fetch from 0 replace the cache
                        // instead of appending to it. Later pages are handed only to the callback
                        // and never touch the cache.
                        firstTransactions.clear()
                        firstTransactions.addAll(firstOrderTransactions)
                    }
                    //Let the client know about when we are done
                    onFetchSuccess?.invoke(firstOrderTransactions, firstOrderGems)
                }

                /**
                 * Fire the failure callback when we fail to fetch
                 */
                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    // The base handler runs first, so its handling of the error happens before the
                    // caller hears about it.
                    super.onFailure(errorDomain, errorMessage, errCode)
                    onFetchFailure?.invoke(errorDomain, errorMessage, errCode)
                }
            }
        )
    }

    /**
     * Fetch the game loyalty units
     *
     * @param context : The context
     * @param pid     : The product ID of the app we're interested in
     * @param start   : Where to start fetching
     * @param onFetchSuccess : A lambda to run on successfully fetch the loyalty units array
     */
    fun fetchLoyaltyUnits(
        context: Context,
        pid: String,
        start: Long,
        onFetchSuccess: ((MutableList<LoyaltyUnitsAmountItem>) -> Unit)?,
        onFetchFailure: ((String, String, Int) -> Unit)?
    ) {
        // This works like the global fetch, but only for one product. Nothing is cached, whatever
        // start is.
        val api = LoyaltyStatusApi(context)
        api.getLoyaltyUnits(
            pid,
            start,
            object : BrinetiaHttpResponseHandler() {

                /**
                 * Parse the data from the server and send off the data
                 *
                 * @param response : The gems history server response
                 */
                override fun onSuccess(response: BrinetiaServerResponse) {
                    super.onSuccess(response)

                    //Fetch the gems json
                    val jsonArray = JSONParser.parseJSONArray(response.data, "loyaltyUnits")
                    val loyaltyUnitsList = mutableListOf<LoyaltyUnitsAmountItem>()
                    for (i in 0 until jsonArray.length()) {
                        val item = JSONParser.parseJSONObject(jsonArray, i) ?: JSONObject()
                        // The feature flag is read again for every item. If the flag changes while
                        // the loop runs, items in the same list could be built with different
                        // settings.
                        loyaltyUnitsList.add(
                            LoyaltyUnitsAmountItem(
                                item,
                                FeatureManager.checkEnabled("loyalty_gems")
                            )
                        )
                    }
                    // A null callback means the parsed list is just discarded.
                    onFetchSuccess?.invoke(loyaltyUnitsList)
                }

                /**
                 * Fire the failure callback when we fail to fetch
                 */
                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    super.onFailure(errorDomain, errorMessage, errCode)
                    onFetchFailure?.invoke(errorDomain, errorMessage, errCode)
                }
            }
        )
    }
}
