/*
 * Fetches one page of unit-ledger transactions from the server, starting at a given time. It
 * parses the "ledger" JSON array into UnitTransaction objects, drops any that fail checksOut,
 * sorts the rest newest first by display timestamp and passes the list to the success callback. A
 * page fetched with a start of 0 is also stored in the shared firstTransactions list, which
 * UnitLedgerView reads to skip a network call.
 */
package com.brinetia.brinetia.ledger

import android.content.Context
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.stringutils.JSONParser

object UnitLedgerManager {

    /**
     * Shared mutable cache that only a start-0 fetch replaces, so later pages never overwrite it.
     */
    val firstTransactions = mutableListOf<UnitTransaction>()

    fun fetchLedger(
        context: Context,
        start: Long,
        onFetchSuccess: ((result: List<UnitTransaction>) -> Unit)?,
        onFetchFailure: ((errDomain: String, errMessage: String, statusCode: Int) -> Unit)?
    ) {
        CommunicationManager.getInstance().getUnitLedger(context, start, object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                // The base handler's onFailure runs before the caller's callback, which may be
                // null.
                onFetchFailure?.invoke(errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse?) {
                super.onSuccess(response)

                val ledgerJsonArray = JSONParser.parseJSONArray(response?.data, "ledger")
                val ledgerList = ArrayList<UnitTransaction>()
                val numTransactions = ledgerJsonArray.length()

                for (i in 0 until numTransactions) {
                    val unitTransactionJson = JSONParser.parseJSONObject(ledgerJsonArray, i)
                    // Entries for which getUnitTransaction returns null are skipped, so the list
                    // can be shorter than the JSON array.
                    UnitTransaction.getUnitTransaction(unitTransactionJson)?.let {
                        ledgerList.add(it)
                    }
                }

                ledgerList.removeAll { !it.checksOut() }
                if (ledgerList.size > 1) {
                    ledgerList.sortByDescending { it.timeStampForDisplay }
                }

                // Only the first page is cached for later display
                if (start == 0L) {
                    // The cache is cleared before refilling, so an empty first page leaves it
                    // empty.
                    firstTransactions.clear()
                    firstTransactions.addAll(ledgerList)
                }

                onFetchSuccess?.invoke(ledgerList)
            }
        })
    }
}
