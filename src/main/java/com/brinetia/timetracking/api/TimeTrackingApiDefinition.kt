/*
 * Declares the form-encoded Retrofit endpoints that TimeTrackingApi calls. Each suspend function
 * sends its parameters as named form fields and returns the unparsed ResponseBody.
 */
package com.brinetia.timetracking.api

import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT

interface TimeTrackingApiDefinition {

    /**
     * When isFraudTime is null, Retrofit omits the "ft" field from the body. TimeTrackingApi
     * passes either 1 or null here.
     */
    @POST("install/addtime")
    @FormUrlEncoded
    suspend fun addGameTime(
        @Field("pid") pid: String,
        @Field("bid") bid: String,
        @Field("tz") tz: Int,
        @Field("time") time: Long,
        @Field("plug") isPlugged: Int,
        @Field("ft") isFraudTime: Int?,
        @Field("camp_id") campaignId: String,
        @Field("did") did: String
    ): ResponseBody

    /**
     * This endpoint uses PUT, unlike the other two, and a null "mt" is left out of the form.
     */
    @PUT("user/apps/batchadd")
    @FormUrlEncoded
    suspend fun batchAddApps(
        @Field("apps") appsStringified: String,
        @Field("bid") bid: String,
        @Field("mt") mistTime: Long?
    ): ResponseBody

    /**
     * The "time" field is an Int here but a Long in addGameTime.
     */
    @POST("badges/game/launch")
    @FormUrlEncoded
    suspend fun sendGameLaunched(
        @Field("tz") timeZone: Int,
        @Field("time") time: Int,
        @Field("pid") pid: String,
        @Field("bid") userBid: String,
        @Field("plug") plugged: Int
    ): ResponseBody

}
