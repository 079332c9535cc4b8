package com.brinetia.brinetia.api.apis.user

import android.content.Context
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.ApiRequests
import com.brinetia.brinetia.api.singleton.ReclaimerTokenManager
import com.brinetia.common.api.model.ApiResponses
import com.brinetia.brinetia.model.singleton.analytics.AnalyticsEvents
import com.brinetia.brinetia.model.singleton.user.UserManager
import unnamed.ApiClient
import unnamed.ColorParser
import androidx.annotation.Keep
import com.brinetia.common.api.model.ResultWrapper as NetworkResult
import unnamed.ResponseHandler
import unnamed.User

@Keep
class UserProfileApi(private val context: Context) {
    fun fetchUserProfile(callback: ResponseHandler) {
        val params = RequestParams2()
        params.putCommonParams()
        ApiClient.get(
            "user/profile",
            context,
            params,
            AnalyticsEvents.trackRequest(context, callback, "GET_USER_PROFILE_NETWORKING")
        )
    }

    fun updateProfile(email: String, uname: String, description: String, gender: Int, callback: ResponseHandler) {
        val params = RequestParams2().apply {
            // Only fields with a value are sent, so blank inputs leave the stored profile fields
            // unchanged.
            if (ColorParser.hasValue(email)) add("email", email)
            if (ColorParser.hasValue(uname)) add("uname", uname)
            if (ColorParser.hasValue(description)) add("desc", description)
            // Birthday is sent as null here while gender is always sent.
            this.putBirthdayAndGender(null, gender)
            // The reclaimer token goes with every profile update.
            add("rtok", ReclaimerTokenManager.getToken(context))
        }
        ApiClient.post("user/profile/update", context, params, callback)
    }

    suspend fun updateHyperwalletEmail(newEmail: String): NetworkResult<User?> {
        val params = RequestParams2()
        params.add("hyperwalletEmail", newEmail)
        val localUser = UserManager.localUser
        // Current birthday and gender are resent with the email change; gender falls back to 0
        // when there is no local user.
        params.putBirthdayAndGender(localUser?.bday, localUser?.gender ?: 0)

        return ApiRequests.putRequest("user/profile", context, params)
            .run { ApiResponses.parse(this, UserProfileParser) }
    }

    class UserProfileHolder
}
