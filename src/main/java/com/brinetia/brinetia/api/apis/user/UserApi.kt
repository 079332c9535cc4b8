/*
 * Wraps the user-related server endpoints: each method fills a BrinetiaParams with request fields
 * and hands it to CommunicationManager with an endpoint path and HTTP verb, and the caller's
 * BrinetiaHttpResponseHandler receives the reply. The one suspend method goes through
 * CoroutineCommunicationWrapper instead and turns the reply into a ResultWrapper<User?> with
 * UserParser. Firebase ID syncing has two steps: first read the last stored ID, then wait for
 * FirebaseAnalytics to return the app instance ID, and send it only when it differs. The Context
 * given at construction is passed to every call.
 */
package com.brinetia.brinetia.api.apis.user

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.api.model.parseResponse
import com.brinetia.common.extension.hasContents
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.api.singleton.CoroutineCommunicationWrapper
import com.brinetia.brinetia.api.singleton.ReclaimerTokenManager
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.storage.PrefUtils

import org.json.JSONObject

class UserApi(val context: Context) {

    fun logout(callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        CommunicationManager.brinetiaGet("logout", context, params, callback)
    }

    /**
     * Sends the avatar and the birthday and gender values to user/profile; the overload further
     * down also carries a username and consent flags.
     */
    fun profileInfo(avatarURL: String, bday: JSONObject?, gender: Int, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("av", avatarURL)
        params.addBirthdayGenderIfDefined(bday, gender)
        CommunicationManager.brinetiaPut("user/profile", context, params, callback)
    }

    fun profileStats(callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.addTimezoneOffset()
        CommunicationManager.brinetiaGet("user/profile", context, params, callback)
    }

    fun redeemSocialBonus(type: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.put("social", type)
        CommunicationManager.brinetiaPut("bonus/social", context, params, callback)
    }

    fun setFCM(fcm: String?, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("fcm", fcm)
        CommunicationManager.brinetiaPost("fcm", context, params, callback)
    }

    fun updateProfile(email: String?, uname: String?, desc: String?, gender: Int, bday: JSONObject?, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        // An optional field is left out of the request entirely when hasContents() is false for
        // it, rather than sent empty.
        if (email.hasContents())
            params.add("email", email)
        if (uname.hasContents())
            params.add("uname", uname)
        if (desc.hasContents())
            params.add("desc", desc)
        params.addBirthdayGenderIfDefined(bday, gender)
        // Each profile update also carries the token ReclaimerTokenManager returns for this
        // context.
        params.add("rtok", ReclaimerTokenManager.getToken(context))
        CommunicationManager.brinetiaPut("user/profile/update", context, params, callback)
    }

    /**
     * Suspends until the PUT completes; UserParser makes the User from the reply's "user" object
     * and gives null when that object is absent.
     */
    suspend fun updateProfileRewardEmail(rewardEmail: String) : ResultWrapper<User?> {
        val params = BrinetiaParams()
        params.add("hyperwalletEmail", rewardEmail)
        val user = UserManager.localUser()
        // Birthday and gender come from the local user; with no local user, bday is null and
        // gender falls back to 0.
        params.addBirthdayGenderIfDefined(user?.bday, user?.gender ?: 0)

        val response = CoroutineCommunicationWrapper.suspendPut("user/profile", context, params)
        return response.parseResponse(UserParser)
    }

    /**
     * The stored ID is read before the asynchronous Firebase lookup and compared inside
     * pushFirebaseId. Only a success listener is registered, so nothing is sent if the lookup
     * fails.
     */
    fun updateProfileFirebaseId() {
        val currFirebaseId = com.brinetia.common.util.storage.PrefUtils.getString(context, FIREBASE_ID_KEY)
        FirebaseAnalytics.getInstance(context).appInstanceId.addOnSuccessListener {
            pushFirebaseId(currFirebaseId, this, it)
        }
    }

    fun profileInfo(username : String?, avatarURL: String, bday: JSONObject?, gender: Int, parentConsent : Boolean, userConsent : Boolean, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        if (username.hasContents())
            params.add("uname", username)
        params.addBirthdayGenderIfDefined(bday, gender)
        params.add("av", avatarURL)
        // Consent flags travel as the text "true" or "false".
        params.add("pc", parentConsent.toString())
        params.add("uc", userConsent.toString())
        CommunicationManager.brinetiaPut("user/profile", context, params, callback)
    }

    companion object {

        /**
         * Preference key for the last Firebase ID the server accepted.
         */
        const val FIREBASE_ID_KEY = "FIREBASE_ID_KEY"

        private fun pushFirebaseId(currFirebaseId: String, userApi: UserApi, firebaseId: String?) {

            // No need to push an update. The value is the same as the one last stored.
            if (firebaseId == currFirebaseId)
                return

            val params = BrinetiaParams()
            params.add("firebaseid", firebaseId)
            CommunicationManager.brinetiaPut("user/profile/update", userApi.context, params, object : BrinetiaHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse) {
                    // The ID is saved only after the server reports success, so after a failed
                    // push the old value stays and the next call tries again.
                    PrefUtils.saveString(FIREBASE_ID_KEY, firebaseId)
                }
            })
        }
    }
}
