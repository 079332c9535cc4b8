/*
 * Forwards purchase calls to the injected PurchaseApi: a suspending list fetch, and a
 * callback-based resend that reports through the handler.
 */
package com.brinetia.brinetia.api.repository.reward

import android.app.Activity
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.brinetia.api.apis.purchase.PurchaseApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.model.models.purchase.Purchase

class
PurchaseRepository(private val api: PurchaseApi) {

    suspend fun getPurchases(): ResultWrapper<List<Purchase>>? =
        api.fetchPurchases()

    // Returns nothing; the outcome arrives only through the callback.
    fun resendPurchase(activity: Activity, purchase: Purchase, callback: BrinetiaHttpResponseHandler) {
        api.resendCard(activity, purchase, callback)
    }
}
