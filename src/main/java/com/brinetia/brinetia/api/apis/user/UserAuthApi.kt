/*
 * Builds the request parameters for guest signup, login, session refresh and signup, then hands
 * them to a network call. Most suspend methods fill a fresh RequestParams2, call prepare(context)
 * and return whatever AnalyticsEvents.trace returns from a call object's doneFetching, timed under
 * LOGIN_NETWORKING or SIGNUP_NETWORKING. The token flows share the same steps: read the AppsFlyer
 * UID, log NO_AFID when it is null or empty, then add token, rtok, bid, afid, labt and the
 * referrer params. Signup flows also add the stored uid, the user's details and hexuid, and all of
 * these must be added before prepare runs.
 */
package com.brinetia.brinetia.api.apis.user

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.brinetia.common.api.repository.user.UserRepositoryContext
import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.ApiRequests
import com.brinetia.brinetia.api.singleton.ReclaimerTokenManager
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.analytics.AnalyticsEvents
import com.brinetia.brinetia.model.singleton.attribution.AttributionManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import kotlinx.coroutines.flow.firstOrNull
import unnamed.AnalyticsLogger
import androidx.annotation.Keep
import unnamed.LoginCallback
import unnamed.UserInfo

@Keep
class UserAuthApi(val context: Context) {

    /**
     * Two different ids are sent: uid goes into the URL path, and uniqueId.uid goes into the body
     * as "uid". The bid comes from the static UserInfo.idProvider, not from the uniqueId instance.
     * A null uid is written into the path as the text null by the string template.
     */
    suspend fun signUpGuest(uid: String?, token: String?, uniqueId: UserInfo): Any? {

        var params = RequestParams2()
        params.add("token", token)
        params.add("bid", UserInfo.idProvider.bid())
        params.add("rtok", ReclaimerTokenManager.getToken(context))
        params.add("uid", uniqueId.uid)

        // the prepared copy is the one that is posted
        val p: RequestParams2 = params.prepare(context)

        return ApiRequests.postRequest("signup/guest/$uid", context, p)
    }

    /**
     * This is the only method that does not suspend. It sends the params itself with no prepare
     * call, and the result comes back through the callback wrapped in a LoginTrackingHandler.
     * Referrer params are added before sending so the request carries them.
     */
    fun loginWithCallback(username: String, password: String, callback: LoginCallback) {

        var params = RequestParams2()
        params.add("uname", username)
        params.add("bid", UserInfo.idProvider.bid())
        params.add("pwd", password)

        AttributionManager.addReferrerParams(params)
        params.send(
            context, LoginTrackingHandler(
                this,
                callback
            ))
    }

    suspend fun loginWithToken(token: String?): Any? {

        // The id is checked before any params are built. A missing id is only logged, and the afid
        // key is still added with that value.
        val afid = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if (afid.isNullOrEmpty()) AnalyticsLogger.logSimpleEvent(context, "NO_AFID")

        val params = RequestParams2()
        params.add("token", token)
        params.add("rtok", ReclaimerTokenManager.fetchToken(context))

        params.add("bid", UserInfo.idProvider.bid())

        //AF ID
        params.add("afid", afid)

        // The login A/B group is sent as its string form.
        params.add("labt", AppState.getLoginAbGroup(context).toString())

        AttributionManager.addReferrerParams(params)

        //send network request
        var p = params.prepare(context)
        // trace receives cb, and the lambda passes it to LoginCall.doneFetching. The value trace
        // returns becomes this method's result.
        return AnalyticsEvents.trace(context, "LOGIN_NETWORKING") { cb ->
            LoginCall(this, p).doneFetching(cb)
        }
    }

    /**
     * The steps and keys match loginWithToken exactly, except that the request is dispatched
     * through GoogleLoginCall.
     */
    suspend fun loginWithTokenFlow(token: String?): Any? {

        val afid = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if (afid.isNullOrEmpty()) AnalyticsLogger.logSimpleEvent(context, "NO_AFID")

        val params = RequestParams2()
        params.add("token", token)
        params.add("rtok", ReclaimerTokenManager.fetchToken(context))

        params.add("bid", UserInfo.idProvider.bid())

        //AF ID
        params.add("afid", afid)

        params.add("labt", AppState.getLoginAbGroup(context).toString())

        AttributionManager.addReferrerParams(params)

        //send network request
        var p = params.prepare(context)
        return AnalyticsEvents.trace(context, "LOGIN_NETWORKING") { cb ->
            GoogleLoginCall(this, p).doneFetching(cb)
        }
    }

    /**
     * This sends both token and refreshToken. Unlike the other token flows, it takes rtok from
     * getToken and labt from loginAbGroupLazy, and it dispatches through KakaoLoginCall.
     */
    suspend fun refreshSession(token: String?, refreshToken: String?): Any? {

        val afid = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if (afid.isNullOrEmpty()) AnalyticsLogger.logSimpleEvent(context, "NO_AFID")

        val params = RequestParams2()
        params.add("token", token)
        params.add("refreshToken", refreshToken)
        params.add("rtok", ReclaimerTokenManager.getToken(context))

        params.add("bid", UserInfo.idProvider.bid())

        //AF ID
        params.add("afid", afid)

        params.add("labt", AppState.loginAbGroupLazy.value.toString())

        AttributionManager.addReferrerParams(params)

        //send network request
        val p: RequestParams2 = params.prepare(context)
        return AnalyticsEvents.trace(context, "LOGIN_NETWORKING") { cb ->
            KakaoLoginCall(this, p).doneFetching(cb)
        }
    }

    /**
     * The "cap" key is added only when cap is not null. This flow sends no afid, rtok or labt.
     */
    suspend fun loginWithPassword(username: String, password: String, cap: String?): Any? {
        val params = RequestParams2()
        params.add("uname", username)
        params.add("bid", UserInfo.idProvider.bid())
        params.add("pwd", password)
        cap?.let { params.add("cap", it) }

        AttributionManager.addReferrerParams(params)

        //send network request
        val p = params.prepare(context)
        return AnalyticsEvents.trace(context, "LOGIN_NETWORKING") { cb ->
            LoginCall(this, p).doneFetching(cb)
        }
    }

    /**
     * firstOrNull suspends until userFlow emits its first value or completes. If the flow
     * completes empty, or its first value is null, hexuid is left out. A new repository is created
     * on each call.
     */
    suspend fun addHexUid(params: RequestParams2) {
        val userRepository = UserRepositoryContext(context)
        val cashedUser = userRepository.userFlow().firstOrNull()
        if (cashedUser != null) params.add("hexuid", cashedUser.hexUid())
    }

    /**
     * This is the guest signup. It sends no token, sets guest to "true" and dispatches through
     * GuestSignupCall.
     */
    suspend fun signUpUser(user: BaseUser): Any? {
        val afid = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if (afid.isNullOrEmpty()) AnalyticsLogger.logSimpleEvent(context,"NO_AFID")

        val params = RequestParams2()
        params.add("rtok", ReclaimerTokenManager.fetchToken(context))

        params.add("bid", UserInfo.idProvider.bid())

        //AF ID
        params.add("afid", afid)

        params.add("labt", AppState.getLoginAbGroup(context).toString())

        //add uid
        val uid = UserManager.getStoredUid(context)
        // The uid key is sent only when the stored uid has at least one character, so an empty
        // stored value leaves the key out.
        if (uid.length > 0) params.add("uid", uid)

        //add details
        params.addBirthdayAndGender(user.bday, user.gender)
        params.add("uname", user.username)
        // Both consent values are sent as their toString form.
        params.add("pc", user.parentalConsent.toString())
        params.add("uc", user.consentToTerms.toString())
        params.add("guest", "true")

        //Add launch referrer
        AttributionManager.addReferrerParams(params)

        // This must run before prepare below, because only params added before that call end up in
        // the posted copy.
        addHexUid(params)

        //send network request
        val p: RequestParams2 = params.prepare(context)
        return AnalyticsEvents.trace(context, "SIGNUP_NETWORKING") { cb ->
            GuestSignupCall(
                this,
                p
            ).doneFetching(cb)
        }
    }

    /**
     * The keys match signUpUser plus the token, but without the guest flag. The request goes
     * through FacebookSignupCall.
     */
    suspend fun signUpWithToken(token: String, details: BaseUser): Any? {

        val afid = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if (afid.isNullOrEmpty()) AnalyticsLogger.logSimpleEvent(context,"NO_AFID")

        val params = RequestParams2()
        params.add("token", token)
        params.add("rtok", ReclaimerTokenManager.fetchToken(context))

        params.add("bid", UserInfo.idProvider.bid())

        //AF ID
        params.add("afid", afid)

        params.add("labt", AppState.getLoginAbGroup(context).toString())

        //add uid
        val uid = UserManager.getStoredUid(context)
        if (uid.length > 0) params.add("uid", uid)

        //add details
        params.addBirthdayAndGender(details.bday, details.gender)
        params.add("uname", details.username)
        params.add("pc", details.parentalConsent.toString())
        params.add("uc", details.consentToTerms.toString())

        //Add launch referrer
        AttributionManager.addReferrerParams(params)

        addHexUid(params)

        //send network request
        val p: RequestParams2 = params.prepare(context)
        return AnalyticsEvents.trace(context, "SIGNUP_NETWORKING") { cb ->
            FacebookSignupCall(
                this,
                p
            ).doneFetching(cb)
        }
    }


    /**
     * This builds the same params as signUpWithToken, but the result comes from GoogleSignupCall.
     */
    suspend fun signUpWithTokenRefresh(token: String, user: BaseUser): Any? {

        val afid = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if (afid.isNullOrEmpty()) AnalyticsLogger.logSimpleEvent(context, "NO_AFID")

        val params = RequestParams2()
        params.add("token", token)
        params.add("rtok", ReclaimerTokenManager.fetchToken(context))

        params.add("bid", UserInfo.idProvider.bid())

        //AF ID
        params.add("afid", afid)

        params.add("labt", AppState.getLoginAbGroup(context).toString())

        //add uid
        val uid = UserManager.getStoredUid(context)
        if (uid.length > 0) params.add("uid", uid)

        //add details
        params.addBirthdayAndGender(user.bday, user.gender)
        params.add("uname", user.username)
        params.add("pc", user.parentalConsent.toString())
        params.add("uc", user.consentToTerms.toString())

        //Add launch referrer
        AttributionManager.addReferrerParams(params)

        addHexUid(params)

        //send network request
        val p: RequestParams2 = params.prepare(context)
        return AnalyticsEvents.trace(context, "SIGNUP_NETWORKING") { cb ->
            GoogleSignupCall(
                this,
                p
            ).doneFetching(cb)
        }
    }

    /**
     * The same params as signUpWithToken again, dispatched through KakaoSignupLambda under
     * SIGNUP_NETWORKING.
     */
    suspend fun signUpWithTokenAsync(token: String, user: BaseUser): Any? {

        val afid = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if (afid.isNullOrEmpty()) AnalyticsLogger.logSimpleEvent(context,"NO_AFID")

        val params = RequestParams2()
        params.add("token", token)
        params.add("rtok", ReclaimerTokenManager.fetchToken(context))

        params.add("bid", UserInfo.idProvider.bid())

        //AF ID
        params.add("afid", afid)

        params.add("labt", AppState.getLoginAbGroup(context).toString())

        //add uid
        val storedUid = UserManager.getStoredUid(context)
        if (storedUid.length > 0) params.add("uid", storedUid)

        //add user
        params.addBirthdayAndGender(user.bday, user.gender)
        params.add("uname", user.username)
        params.add("pc", user.parentalConsent.toString())
        params.add("uc", user.consentToTerms.toString())

        //Add launch referrer
        AttributionManager.addReferrerParams(params)

        addHexUid(params)

        //send network request
        val p: RequestParams2 = params.prepare(context)
        return AnalyticsEvents.trace(context, "SIGNUP_NETWORKING") { cb ->
            KakaoSignupLambda(this, p).doneFetching(cb)
        }
    }
}
