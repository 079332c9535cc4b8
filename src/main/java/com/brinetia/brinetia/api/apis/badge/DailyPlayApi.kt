/*
 * Sends a single POST with no parameters to the daily play restore endpoint through
 * CommunicationManager, using the context given at construction and reporting only through the
 * caller's handler.
 */
package com.brinetia.brinetia.api.apis.badge

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager

@StabilityInferred(parameters = 0)
class DailyPlayApi(private val context: Context) {

    fun restoreDailyPlay(callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()

        CommunicationManager.brinetiaPost("badges/restoredailyplay", context, params, callback)
    }
}
