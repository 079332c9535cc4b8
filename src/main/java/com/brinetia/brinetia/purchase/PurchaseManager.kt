/*
 * Keeps an in-memory cache of purchases loaded from the server and decides when to refresh it.
 * shouldFetch asks for a fetch when the list is empty, the dirty flag is set, or the cooldown has
 * passed since the last fetch. fetchPurchases empties the list and stamps the time before the
 * request, then parsePurchases appends each JSON entry to the shared list and returns that same
 * list to the callback.
 */
package com.brinetia.brinetia.purchase

import android.content.Context

import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.utils.ErrorResponses

import org.json.JSONObject

object PurchaseManager {
    internal val purchases = ArrayList<Purchase>()
    private var lastFetch = 0L

    /**
     * Cooldown in milliseconds, 300000 ms being five minutes; a fetch at time t makes shouldFetch
     * true again from t + 300001.
     */
    const val FETCH_COOLDOWN = 300000L

    /**
     * Starts true so that the first shouldFetch call asks for a fetch.
     */
    var dirty = true

    fun clearPurchases() {
        purchases.clear()
    }

    fun shouldFetch() =
        purchases.size == 0 ||
        dirty ||
        lastFetch + FETCH_COOLDOWN < System.currentTimeMillis()

    /**
     * Appends to the shared list rather than a new one, so two calls without a clear in between
     * add every entry twice.
     */
    fun parsePurchases(data: JSONObject): ArrayList<Purchase> {
        val purchasesArray = JSONParser.parseJSONArray(data, "purchases")

        for(i in 0 until purchasesArray.length()) {
            // Entries that are not JSON objects are skipped.
            val obj = JSONParser.parseJSONObject(purchasesArray, i) ?: continue

            // A true is_custom builds a CustomPurchase; any other result builds a plain Purchase.
            purchases.add(when(JSONParser.parseJSONBoolean(obj, "is_custom")) {
                true -> CustomPurchase(obj)
                else -> Purchase(obj)
            })
        }

        return purchases
    }

    fun fetchPurchases(context: Context, callback: BrinetiaCallback) {
        // The reset happens before the request, so a failed request still counts toward the
        // cooldown, while the empty list keeps shouldFetch true.
        purchases.clear()
        dirty = false
        lastFetch = System.currentTimeMillis()

        CommunicationManager.getInstance().getPurchases(context, object: BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse?) {
                // A null response is reported to the caller as a parse error.
                if(response == null) {
                    callback.onFailure(ErrorResponses.PARSE_PURCHASES_ERROR)
                    return
                }

                val parsedPurchases = parsePurchases(response.data)

                callback.onSuccess(parsedPurchases)
            }

            override fun onFailure(errDomain: String, errMessage: String, errCode: Int) {
                callback.onFailure(errDomain, errMessage, errCode)
            }
        })
    }
}
