/*
 * Parses a server JSON reply once, at construction, into a data object plus error code, message
 * and domain. The integer "res" is read first, and an "err" object, when present, overrides the
 * code, message and domain. A final code of 400 or above marks the response as an error, and code
 * 433 also logs a RELOGIN analytics event.
 */
package com.brinetia.brinetia.api.model

import android.os.Bundle
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import org.json.JSONObject

class BrinetiaServerResponse(val serverResponse: JSONObject) {

    val data: JSONObject
    var errDomain = ""
        private set
    var errMsg = ""
        private set
    var errCode: Int
        private set
    private var error = false
    fun isError(): Boolean {
        return error
    }

    init {
        // A missing "data" yields an empty object, so data is never null.
        this.data = JSONParser.parseJSONObject(serverResponse, "data") ?: JSONObject()
        errCode = JSONParser.parseJSONInteger(serverResponse, "res")
        // Here "err" is read as a plain string. If it is an object instead, the block below
        // replaces the message.
        if (errCode >= 400) {
            errMsg = JSONParser.parseJSONString(serverResponse, "err")
        }
        val err = JSONParser.parseJSONObject(serverResponse, "err")

        if (err != null) {
            errCode = JSONParser.parseJSONInteger(err, "code")
            errMsg = JSONParser.parseJSONString(err, "msg")
            errDomain = JSONParser.parseJSONString(err, "domain")
        }

        // The check uses the final code, so a 433 inside the err object also triggers the event.
        if (errCode == 433 && !reloginInProgress) {
            val params = Bundle()
            params.putString("message", "session expired, about to attempt relogin, Alert!! This should rarely happen with background relogin!!")
            Analytics.logEvent("RELOGIN", params)
        }

        if (errCode >= 400) {
            error = true
        }
    }

    companion object {

        /**
         * Suppresses the relogin analytics event while set.
         */
        private var reloginInProgress: Boolean = false
    }
}
