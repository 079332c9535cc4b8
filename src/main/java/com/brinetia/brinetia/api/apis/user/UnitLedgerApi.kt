/*
 * Fetches the unit ledger with a single GET request, passing a start value and leaving the
 * response to the caller's handler.
 */
package com.brinetia.brinetia.api.apis.user

import android.content.Context
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager

class UnitLedgerApi(private val context: Context) {

    /**
     * Start is sent as a query parameter through put, and all parsing is left to the callback.
     */
    fun getUnitLedger(start: Long, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.put("start", start)
        CommunicationManager.brinetiaGet("ledger", context, params, callback)
    }
}
