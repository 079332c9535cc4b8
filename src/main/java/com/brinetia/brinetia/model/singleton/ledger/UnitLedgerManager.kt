/*
 * Fetches a page of unit transactions from the given start, parses them from the response's
 * "ledger" array, adjusts one timestamp, drops entries that fail checksOut and sorts the rest
 * newest first before handing them to the success callback. A fetch with start 0 also replaces the
 * shared firstTransactions list. Failures go straight to the failure callback.
 */
package com.brinetia.brinetia.model.singleton.ledger

import android.content.Context
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.apis.user.UnitLedgerApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.models.ledger.UnitTransaction
import org.json.JSONObject

object UnitLedgerManager {

    /**
     * Holds the result of the most recent successful fetch with start 0; fetches of later pages
     * never change it.
     */
    val firstTransactions = mutableListOf<UnitTransaction>()

    fun fetchLedger(
        context: Context, start: Long,
        onFetchSuccess: ((List<UnitTransaction>) -> Unit)?,
        onFetchFailure: ((errorDomain: String, errorMessage: String, errCode: Int) -> Unit)?
    ) {
        UnitLedgerApi(context)
            .getUnitLedger(start, object : BrinetiaHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse) {
                    super.onSuccess(response)

                    val list = mutableListOf<UnitTransaction>()

                    val array = JSONParser.parseJSONArray(response.data, "ledger")
                    for (ix in 0 until array.length()) {
                        // A null array element is parsed as an empty JSONObject, and any element
                        // that getUnitTransaction maps to null is skipped.
                        UnitTransaction.getUnitTransaction(JSONParser.parseJSONObject(array, ix) ?: JSONObject())
                                ?.let { list.add(it) }
                    }

                    // The hex transaction is shown right after the welcome bonus
                    val hexTransaction = list.find { it is UnitTransaction.HexTransaction }
                    // Only the first hex and the first welcome bonus entries are used; e.g. a
                    // bonus at 1000 gives the hex entry 1001, so the descending sort puts it
                    // directly above the bonus.
                    if (hexTransaction != null) {
                        val welcomeBonus = list.find { it is UnitTransaction.WelcomeBonusTransaction }
                        if (welcomeBonus != null) {
                            (hexTransaction as UnitTransaction.HexTransaction)
                                    .overrideTs(welcomeBonus.timeStampForDisplay + 1)
                        }
                    }

                    // Entries failing checksOut are removed before sorting, so they never reach
                    // the callback or the cache.
                    list.removeAll { !it.checksOut() }

                    if (list.size > 1) list.sortByDescending { it.timeStampForDisplay }

                    // The list is cleared before refilling, so repeated first-page fetches never
                    // duplicate entries.
                    if (start == 0L) {
                        firstTransactions.clear()
                        firstTransactions.addAll(list)
                    }
                    onFetchSuccess?.invoke(list)
                }

                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    super.onFailure(errorDomain, errorMessage, errCode)
                    onFetchFailure?.invoke(errorDomain, errorMessage, errCode)
                }
            })
    }

}
