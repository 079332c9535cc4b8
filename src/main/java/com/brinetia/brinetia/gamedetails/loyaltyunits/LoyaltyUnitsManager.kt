/*
 * Fetches loyalty data through CommunicationManager, turns the JSON reply into item lists and
 * hands them to optional caller callbacks. Each fetch method passes an anonymous response handler:
 * on success it reads the named arrays from the response data, builds one item per element and
 * calls the success callback; on failure it forwards the error domain, message and code unchanged.
 * fetchGlobalLoyalty also keeps the history from a request starting at 0 in firstTransactions,
 * shared singleton state that clearFirstTransactions empties.
 */
package com.brinetia.brinetia.gamedetails.loyaltyunits

import android.content.Context
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.ledger.GemsLedgerAmountItem
import com.brinetia.brinetia.loyaltystatus.LoyaltyHistoryStatusItem
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.utils.FeatureManager

object LoyaltyUnitsManager {

    /**
     * Holds the history items from the latest fetchGlobalLoyalty reply whose start was 0; each
     * such reply replaces the contents instead of appending to them.
     */
    val firstTransactions = mutableListOf<GemsLedgerAmountItem>()

    fun clearFirstTransactions() {
        firstTransactions.clear()
    }

    fun fetchLoyaltyUnits(
        context: Context,
        pid: String,
        start: Long,
        onFetchSuccess: ((List<LoyaltyUnitsAmountItem>) -> Unit)?,
        onFetchFailure: ((String, String, Int) -> Unit)?) {
        CommunicationManager.getInstance().getLoyaltyUnits(context, pid, start, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse?) {
                // The base handler runs before the array is parsed, and the list is built in array
                // order.
                super.onSuccess(response)
                val array = JSONParser.parseJSONArray(response?.data, "loyaltyUnits")
                val list = mutableListOf<LoyaltyUnitsAmountItem>()
                for (i in 0 until array.length()) {
                    val obj = JSONParser.parseJSONObject(array, i)
                    list.add(
                        LoyaltyUnitsAmountItem(obj,
                            FeatureManager.checkEnabled("loyalty_gems"))
                    )
                }
                // Both callbacks are nullable; when one is null the parsed list or error is simply
                // dropped.
                onFetchSuccess?.invoke(list)
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                // Errors are passed through as received, with no retry and no change to
                // firstTransactions.
                onFetchFailure?.invoke(errorDomain, errorMessage, errCode)
            }

        })
    }

    fun fetchGlobalLoyalty(
        context: Context,
        start: Long,
        onFetchSuccess: ((List<GemsLedgerAmountItem>, List<LoyaltyHistoryStatusItem>) -> Unit)?,
        onFetchFailure: ((String, String, Int) -> Unit)?) {
        CommunicationManager.getInstance().getGlobalLoyaltyUnits(context, start, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse?) {
                super.onSuccess(response)
                val arrayHistory = JSONParser.parseJSONArray(response?.data, "loyaltyUnits")
                // Both arrays come from the same response data and are parsed independently, so
                // their lengths need not match.
                val arrayStatus = JSONParser.parseJSONArray(response?.data, "loyaltyStatuses")
                val listHistory = mutableListOf<GemsLedgerAmountItem>()
                for (i in 0 until arrayHistory.length()) {
                    val obj = JSONParser.parseJSONObject(arrayHistory, i)
                    listHistory.add(
                        GemsLedgerAmountItem(obj))
                }
                val listStatus = mutableListOf<LoyaltyHistoryStatusItem>()
                for (i in 0 until arrayStatus.length()) {
                    val obj = JSONParser.parseJSONObject(arrayStatus, i)
                    listStatus.add(LoyaltyHistoryStatusItem(obj))
                }
                // Only a request with start 0 refreshes the cache. A later request with start 20,
                // for example, leaves the first page's items in place.
                if (start == 0L) {
                    firstTransactions.clear()
                    firstTransactions.addAll(listHistory)
                }
                onFetchSuccess?.invoke(listHistory, listStatus)
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                onFetchFailure?.invoke(errorDomain, errorMessage, errCode)
            }

        })
    }
}
