/*
 * Sends play time, installed-app batches and game-launch events to the server through the Retrofit
 * client in TimeTrackingApiDefinition. Each call reads device values first, such as the timezone
 * offset and the connection value from SecurityUtils. It then runs the request inside safeApiCall,
 * so callers get a ResultWrapper rather than the raw ResponseBody.
 */
package com.brinetia.timetracking.api

import android.content.Context
import com.brinetia.common.api.configuration.CommunicationManagerConfiguration
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.api.model.voidResponse
import com.brinetia.common.util.security.SecurityUtils
import com.brinetia.timetracking.model.models.time.PlayTime
import org.json.JSONObject

class TimeTrackingApi(
    configuration: CommunicationManagerConfiguration<TimeTrackingApiDefinition>
) : CommunicationManagerConfiguration<TimeTrackingApiDefinition> by configuration {

    /**
     * The pid and time come from playTime. A false isFraudTime becomes null, so Retrofit leaves
     * the "ft" field out of the form instead of sending 0.
     */
    suspend fun addGameTime(
        context: Context,
        playTime: PlayTime,
        bid: String,
        did: String,
        campaignId: String,
        isFraudTime: Boolean
    ): ResultWrapper<JSONObject> {
        // Both device values are read before safeApiCall runs, outside the wrapped block.
        val timeZone = getTimezoneOffset()
        val plugged = SecurityUtils.checkConnected(context)
        return safeApiCall(context) {
            // If getClient returns null, the !! throws inside the safeApiCall block.
            getClient(context)!!.addGameTime(
                pid = playTime.pid,
                bid = bid,
                tz = timeZone,
                time = playTime.time,
                isPlugged = plugged,
                isFraudTime = if (isFraudTime) 1 else null,
                campaignId = if (campaignId.isNotEmpty()) campaignId else "",
                did = did
            )
        }
    }

    suspend fun batchAddApps(
        context: Context,
        appsStringified: String,
        bid: String,
        mistTime: Long
    ): ResultWrapper<Unit> {
        return this.safeApiCall(context) {
            // voidResponse turns the ResultWrapper into ResultWrapper<Unit>, dropping the response
            // body.
            getClient(context)!!.batchAddApps(
                appsStringified = appsStringified,
                bid = bid,
                // A zero mist time is left out of the request
                mistTime = if (mistTime != 0L) mistTime else null
            )
        }.voidResponse()
    }

    suspend fun sendGameLaunched(
        context: Context,
        packageName: String,
        userBid: String
    ): ResultWrapper<JSONObject> {
        val timeZone = getTimezoneOffset()
        val connected = SecurityUtils.checkConnected(context)
        return safeApiCall(context) {
            // The arguments are positional: packageName fills the "pid" field, and the "time"
            // field is always the constant 1.
            return@safeApiCall getClient(context)!!.sendGameLaunched(
                timeZone,
                1,
                packageName,
                userBid,
                connected
            )
        }
    }
}
