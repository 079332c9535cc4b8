/*
 * Fetches the user's purchase list and asks the server to resend a purchase's card. fetchPurchases
 * makes a suspend GET and hands the JSON to parsePurchases, which builds Purchase or
 * CustomPurchase objects. resendCard instead uses the callback-based CommunicationManager with an
 * Activity.
 */
package com.brinetia.brinetia.api.apis.purchase

import android.app.Activity
import android.content.Context
import com.brinetia.common.api.model.ApiResponses
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.api.singleton.ApiRequests
import org.json.JSONObject
import com.brinetia.brinetia.model.models.purchase.CustomPurchase
import unnamed.JsonUtils
import androidx.annotation.Keep
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.brinetia.model.models.purchase.Purchase

@Keep
class PurchaseApi(private val context: Context) {
    suspend fun fetchPurchases(): ResultWrapper<List<Purchase>> =
        ApiRequests.getRequest("purchases", context, RequestParams2())
            .run { ApiResponses.parse(this, this@PurchaseApi::parsePurchases) }

    private fun parsePurchases(json: JSONObject): List<Purchase> {
        val rawPurchases = JsonUtils.getArray("purchases", json)

        val purchases = mutableListOf<Purchase>()
        val rawPurchasesLen = rawPurchases.length()
        for(i in 0 until rawPurchasesLen) {
            // Indices where getObjectAt returns null are skipped, so the list can hold fewer items
            // than the array.
            JsonUtils.getObjectAt(rawPurchases, i)?.let { item ->
                val isProfit = JsonUtils.getString(item, "rewardType") == "profit"
                val isCustom = JsonUtils.getBoolean("is_custom", item)
                // A rewardType of "profit" takes precedence over is_custom. An item with
                // rewardType "profit" and is_custom true still becomes a plain Purchase. Only
                // non-profit items with is_custom true become CustomPurchase.
                purchases.add(
                    if(isProfit)
                        Purchase(item)
                    else if(isCustom)
                        CustomPurchase(item)
                    else Purchase(item)
                )
            }
        }

        return purchases
    }

    /**
     * Asks the server to send the purchase's card again (uid and purchase token); the result
     * comes back through the callback.
     */
    fun resendCard(activity: Activity, purchase: Purchase, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        // The uid is read from UserManager when the call is made, not taken from the purchase.
        params.add("uid", UserManager.getLocalUid())
        params.add("tok", purchase.tok)
        CommunicationManager.brinetiaPost("order/resendCard", activity, params, callback)
    }
}
