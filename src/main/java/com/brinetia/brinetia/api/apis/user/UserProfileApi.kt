/*
 * Reads and updates the user's profile. fetchUserProfile and updateProfile make callback-based
 * ApiClient calls with BrinetiaParams, and the fetch also wraps its callback for analytics.
 * updateHyperwalletEmail instead suspends on a PUT and parses the reply with UserProfileParser
 * into a User.
 */
package com.brinetia.brinetia.api.apis.user

import android.content.Context
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.ApiRequests
import com.brinetia.brinetia.api.singleton.ReclaimerTokenManager
import com.brinetia.common.api.model.ApiResponses
import com.brinetia.brinetia.model.singleton.analytics.AnalyticsEvents
import com.brinetia.brinetia.model.singleton.user.UserManager
import unnamed.ApiClient
import com.brinetia.common.extension.hasContents
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CoroutineCommunicationWrapper
import androidx.annotation.Keep
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.model.models.user.User

@Keep
class UserProfileApi(val context: Context) {
    fun fetchUserProfile(callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.addTimezoneOffset()
        // Before ApiClient sees the callback, AnalyticsEvents.trackRequest wraps it under the
        // GET_USER_PROFILE_NETWORKING label.
        ApiClient.get(
            "user/profile",
            context,
            params,
            AnalyticsEvents.trackRequest(context, callback, "GET_USER_PROFILE_NETWORKING")
        )
    }

    fun updateProfile(email: String?, uname: String?, description: String?, gender: Int, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams().apply {
            // Fields for which hasContents is false are left out of the request rather than sent.
            if (email.hasContents()) add("email", email)
            if (uname.hasContents()) add("uname", uname)
            if (description.hasContents()) add("desc", description)
            // Birthday is passed as null here, so only gender is offered to
            // addBirthdayGenderIfDefined.
            this.addBirthdayGenderIfDefined(null, gender)
            add("rtok", ReclaimerTokenManager.getToken(context))
        }
        ApiClient.post("user/profile/update", context, params, callback)
    }

    suspend fun updateHyperwalletEmail(newEmail: String): ResultWrapper<User?> {
        val params = BrinetiaParams()
        params.add("hyperwalletEmail", newEmail)
        val localUser = UserManager.localUser
        // The local user's current birthday and gender are sent along with the new email. With no
        // local user, this passes a null birthday and gender 0.
        params.addBirthdayGenderIfDefined(localUser?.bday, localUser?.gender ?: 0)

        return CoroutineCommunicationWrapper.suspendPut("user/profile", context, params)
            .run { ApiResponses.parse(this, UserProfileParser) }
    }

    class UserProfileHolder
}
