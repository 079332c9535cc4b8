/*
 * Builds the request parameters for login, signup, geo, availability and guest-conversion calls,
 * and hands them to the networking layer in two styles. Suspend functions return a ResultWrapper
 * from CoroutineCommunicationWrapper, and callback functions post through CommunicationManager to
 * a BrinetiaHttpResponseHandler. The login and signup methods share one sequence: log NO_AFID when
 * the AppsFlyer id is null or empty, fill a fresh BrinetiaParams with the fixed keys, add user
 * fields and AppsFlyer referral params, then attach DID data last and send only after that step.
 * Most suspend variants read stored values through async getters, and the callback variants read
 * in-memory properties. The class holds no state besides its Context.
 */
package com.brinetia.brinetia.api.apis.user

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.api.repository.user.UserDataRepository
import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.common.model.models.user.HexUser
import com.brinetia.common.util.storage.PrefUtils
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.api.singleton.CoroutineCommunicationWrapper
import com.brinetia.brinetia.api.singleton.ReclaimerTokenManager
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.analytics.AppsflyerManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import org.json.JSONObject

/**
 * API Calls related to transitional steps in the signup process.
 *
 * @property context used for all requests made by this class
 */
class OnboardingApi(private val context: Context) {
    /** add HexUid information to the params */
    private suspend fun addHexUidParamsAsync(params: BrinetiaParams) {
        // Reads the stored hex user once; with none stored the result is null and no "hexuid" is
        // added (the hex user flow emits nothing until one is stored).
        val user = PrefUtils.getObjectAsync(context, UserDataRepository.HEX_CACHE, HexUser::class.java)
        // When a stored hex user is present, its id goes under the key hexuid, the same key the
        // in-memory addHexUidParams uses.
        user?.let {
            params.add("hexuid", it.id)
        }
    }

    /**
     * Reads the hex user from AppsflyerManager in memory rather than from storage, and adds its id
     * only when exists() reports true. The callback-style signup methods call this version, and
     * their suspend twins call addHexUidParamsAsync.
     */
    @Deprecated("Old in-memory params", ReplaceWith("addHexParams(params)"))
    private fun addHexUidParams(params: BrinetiaParams) {
        // grab hex_uid info from AppsFlyer
        val hexUser = AppsflyerManager.getHexUser()
        if (hexUser.exists()) {
            params.add("hexuid", hexUser.id)
        }
    }


    /**
     * Check if your GEO region supports Brinetia.
     */
    fun checkGeo(callback: BrinetiaHttpResponseHandler) {
        // The geo check carries only login=true, so it does not depend on any user, token or
        // cached uid.
        val params = BrinetiaParams()
        params.add("login", "true")
        // The result is not returned: CommunicationManager delivers the geo response or failure to
        // callback.
        CommunicationManager.brinetiaGet("geo", context, params, callback)
    }

    /**
     * Sends the same geo request as checkGeo, with login=true. It suspends until the GET finishes
     * and returns the wrapped JSON result instead of using a callback.
     */
    suspend fun checkGeoAsync(): ResultWrapper<out JSONObject> {
        val params = BrinetiaParams()
        params.add("login", "true")
        return CoroutineCommunicationWrapper.suspendGet("geo", context, params)
    }

    /**
     * Checks the availability of the given username via the back-end.
     */
    fun checkUsernameAvailability(username: String?, email: String?, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        // Both username and email are nullable and are passed to add as given, so what a null
        // value produces in the request depends on BrinetiaParams.add.
        params.add("uname", username)
        params.add("email", email)
        // The availability answer reaches the caller only through callback, because nothing is
        // returned.
        CommunicationManager.brinetiaGet("checkavailability", context, params, callback)
    }

    /**
     * convert a guest user to an email conversion
     */
    fun convertGuest(type: String, token: String, user: User, callback: BrinetiaHttpResponseHandler) {
        // token, rtok and uid identify the guest being converted. Only uid comes from the user
        // argument.
        val params = BrinetiaParams()
        params.add("token", token)
        // bid is read statically from User, not from the user argument passed in.
        params.add("bid", User.bid)
        // getToken is the non-suspending token reader used by the callback methods, while suspend
        // methods such as signupAsGuest call fetchToken.
        params.add("rtok", ReclaimerTokenManager.getToken(context))
        params.add("uid", user.uid)
        // grab DID info
        params.addDid(context) {
            // The POST runs inside the addDid callback, where it stands for the params once DID
            // data is added. type is placed in the path, so for type "email" the request goes to
            // signup/guest/email.
            CommunicationManager.brinetiaPost("signup/guest/$type", context, it, callback)
        }
    }

    /**
     * The username and password are sent in the body of a POST to "login/verify". The response
     * decides whether a captcha token must be supplied to the login calls.
     */
    fun getCaptchaRequirement(username: String, password: String, callback: BrinetiaHttpResponseHandler) {
        // The password travels under pwd, the same key both loginWithUsername variants use, so
        // this check sees the credentials the later login will send.
        val params = BrinetiaParams()
        params.add("uname", username)
        params.add("pwd", password)
        CommunicationManager.brinetiaPost("login/verify", context, params, callback)
    }

    /**
     * Fetches the sign-up features.
     */
    fun getSignUpFeatures(callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        // labt carries the text form of the in-memory A/B group, read the same way as in the
        // callback-style login methods.
        params.add("labt", AppManager.uniqueLoginAbGroup.toString())
        // A custom GET is used instead of brinetiaGet so that the 2000 and 0 arguments can be
        // passed. They look like a timeout in milliseconds and a retry count.
        CommunicationManager.brinetiaCustomGet(
            "signup/features",
            context,
            params,
            2000,
            0,
            callback
        )
    }

    /**
     * Link a Google account using the given token, email and password.
     */
    fun linkGoogleAccount(
        googleToken: String,
        email: String,
        password: String,
        captchaToken: String? = null,
        callback: BrinetiaHttpResponseHandler
    ) {
        // A missing AppsFlyer id only fires the NO_AFID event and does not stop the request.
        // Unlike the login calls, this method never adds the id to the params.
        val afId = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if ((afId == null) || afId.isEmpty()) {
            Analytics.logEvent("NO_AFID", context)
        }

        val params = BrinetiaParams()
        params.add("token", googleToken)
        params.add("email", email)
        params.add("pwd", password)
        // cap is added only for a non-null captchaToken. Callers whose getCaptchaRequirement
        // response asked for no captcha pass null and send no cap key.
        if (captchaToken != null) {
            params.add("cap", captchaToken)
        }
        // Referral params follow the fixed keys. This POST is sent directly, with no DID step
        // before it, unlike the login and signup methods.
        AppsflyerManager.addReferralParams(params)

        CommunicationManager.brinetiaPost("login/google/link", context, params, callback)
    }

    /**
     * Sign in to Brinetia with a specified Facebook token.
     */
    suspend fun loginWithFacebook(facebookToken: String): ResultWrapper<out JSONObject>? {
        // Logging NO_AFID does not end the call, so afid is still added below even when it is null
        // or empty.
        val appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if ((appsFlyerUid == null) || appsFlyerUid.isEmpty()) {
            Analytics.logEvent("NO_AFID", context)
        }
        val params = BrinetiaParams()
        params.add("token", facebookToken)
        // fetchToken is the suspending counterpart of the getToken call in loginWithFacebookSync.
        params.add("rtok", ReclaimerTokenManager.fetchToken(context))
        params.add("bid", User.bid)
        params.add("afid", appsFlyerUid)
        // getUniqueLoginAbGroupAsync reads the A/B group by suspending, whereas the Sync variant
        // reads AppManager.uniqueLoginAbGroup directly.
        params.add("labt", AppManager.getUniqueLoginAbGroupAsync(context).toString())
        AppsflyerManager.addReferralParams(params)
        // addDidSuspend returns the params object to post. The POST uses didParams, not params, so
        // the DID step decides what is finally sent.
        val didParams = params.addDidSuspend(context)
        // The function's return type is declared nullable, and it returns whatever suspendPost
        // yields for login/facebook.
        return CoroutineCommunicationWrapper.suspendPost("login/facebook", context, didParams)
    }

    /** Logs in with Facebook */
    fun loginWithFacebookSync(facebookToken: String, callback: BrinetiaHttpResponseHandler) {
        // Callback twin of loginWithFacebook, with the same keys in the same order. The token and
        // A/B group come from the non-suspending readers.
        val appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if ((appsFlyerUid == null) || appsFlyerUid.isEmpty()) {
            Analytics.logEvent("NO_AFID", context)
        }
        val params = BrinetiaParams()
        params.add("token", facebookToken)
        params.add("rtok", ReclaimerTokenManager.getToken(context))
        params.add("bid", User.bid)
        params.add("afid", appsFlyerUid)
        params.add("labt", AppManager.uniqueLoginAbGroup.toString())
        AppsflyerManager.addReferralParams(params)
        // grab DID info
        params.addDid(context) {
            // The POST is issued from the addDid callback, so the request waits for DID data
            // before it is sent.
            CommunicationManager.brinetiaPost("login/facebook", context, it, callback)
        }
    }

    /** Login to your account with a Google sign-in token. */
    suspend fun loginWithGoogle(googleToken: String): ResultWrapper<out JSONObject>? {
        // Builds the same keys as loginWithFacebook (token, rtok, bid, afid, labt, then referral
        // and DID data); only the token source and the login/google path differ.
        val afId = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if ((afId == null) || afId.isEmpty()) {
            Analytics.logEvent("NO_AFID", context)
        }
        val params = BrinetiaParams()
        params.add("token", googleToken)
        params.add("rtok", ReclaimerTokenManager.fetchToken(context))
        params.add("bid", User.bid)
        params.add("afid", afId)
        params.add("labt", AppManager.getUniqueLoginAbGroupAsync(context).toString())
        AppsflyerManager.addReferralParams(params)
        val didParams = params.addDidSuspend(context)
        return CoroutineCommunicationWrapper.suspendPost("login/google", context, didParams)
    }

    /** Login to your account with a Google sign-in token. */
    fun loginWithGoogleSync(googleToken: String, callback: BrinetiaHttpResponseHandler) {
        // Callback twin of loginWithGoogle. The result arrives in callback after addDid finishes
        // and the POST to login/google completes.
        val afId = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if ((afId == null) || afId.isEmpty()) {
            Analytics.logEvent("NO_AFID", context)
        }
        val params = BrinetiaParams()
        params.add("token", googleToken)
        params.add("rtok", ReclaimerTokenManager.getToken(context))
        params.add("bid", User.bid)
        params.add("afid", afId)
        params.add("labt", AppManager.uniqueLoginAbGroup.toString())
        AppsflyerManager.addReferralParams(params)
        // grab DID info
        params.addDid(context) {
            CommunicationManager.brinetiaPost("login/google", context, it, callback)
        }
    }

    /** Log in Using Kakao */
    suspend fun loginWithKakao(kakaoToken: String, kakaoRefreshToken: String): ResultWrapper<out JSONObject>? {
        // The NO_AFID check only logs, so a Kakao login proceeds without an AppsFlyer id.
        val afId = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if ((afId == null) || afId.isEmpty()) {
            Analytics.logEvent("NO_AFID", context)
        }
        val params = BrinetiaParams()
        params.add("token", kakaoToken)
        // Kakao login sends refreshToken in addition to token, and it is the only method here that
        // adds this key.
        params.add("refreshToken", kakaoRefreshToken)
        // Although this function suspends, rtok and labt are read with getToken and
        // uniqueLoginAbGroup, the same in-memory readers the callback methods use.
        params.add("rtok", ReclaimerTokenManager.getToken(context))
        params.add("bid", User.bid)
        params.add("afid", afId)
        params.add("labt", AppManager.uniqueLoginAbGroup.toString())
        AppsflyerManager.addReferralParams(params)
        // grab DID info
        val didParams = params.addDidSuspend(context)
        // DID data is attached through addDidSuspend, so the Kakao POST waits for that step just
        // like the other suspend logins.
        return CoroutineCommunicationWrapper.suspendPost("login/kakao", context, didParams)
    }

    /** login with username and pasword */
    suspend fun loginWithUsername(
        username: String,
        password: String,
        captchaToken: String? = null
    ): ResultWrapper<out JSONObject>? {
        // prepare post params
        val params = BrinetiaParams()
        // Password login sends no provider token, rtok, afid or labt. The body holds uname, bid,
        // pwd, an optional cap, referral params and DID data.
        params.add("uname", username)
        params.add("bid", User.bid)
        params.add("pwd", password)
        // With captchaToken null, no cap key is added, so the first login attempt can go out
        // without a captcha.
        if (captchaToken != null) {
            params.add("cap", captchaToken)
        }
        AppsflyerManager.addReferralParams(params)
        val didParams = params.addDidSuspend(context)
        // Posts to the plain login path, and the caller receives the wrapped result or null as
        // declared.
        return CoroutineCommunicationWrapper.suspendPost("login", context, didParams)
    }

    /**
     * Sign up as a guest
     */
    suspend fun signupAsGuest(user: BaseUser): ResultWrapper<out JSONObject>? {
        // Guest signup sends no provider token. The request carries rtok, the cached uid and the
        // fields taken from user.
        val afId = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if ((afId == null) || afId.isEmpty()) {
            Analytics.logEvent("NO_AFID", context)
        }
        val params = BrinetiaParams()
        params.add("rtok", ReclaimerTokenManager.fetchToken(context))
        params.add("bid", User.bid)
        params.add("afid", afId)
        params.add("labt", AppManager.getUniqueLoginAbGroupAsync(context).toString())
        val cachedUid = UserManager.getCachedUidAsync(context)
        // isNotEmpty is called directly on the result, so getCachedUidAsync yields a non-null
        // String here. An empty value means the uid key is left out.
        if (cachedUid.isNotEmpty()) {
            params.add("uid", cachedUid)
        }
        // addBirthdayGenderIfDefined decides whether birthday and gender are sent. Username and
        // both consent values are passed to add on every call, the consents in their toString
        // form.
        params.addBirthdayGenderIfDefined(user.bday, user.gender)
        params.add("uname", user.username)
        params.add("pc", user.parentalConsent.toString())
        params.add("uc", user.consentToTerms.toString())
        // guest=true is sent alongside the signup/guest path. The provider signups omit this key.
        params.add("guest", "true")
        AppsflyerManager.addReferralParams(params)
        val didParams = params.addDidSuspend(context)
        return CoroutineCommunicationWrapper.suspendPost("signup/guest", context, didParams)
    }

    /**
     * Sign up as a guest
     */
    fun signupAsGuestSync(user: BaseUser, callback: BrinetiaHttpResponseHandler) {
        val appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if ((appsFlyerUid == null) || appsFlyerUid.isEmpty()) {
            Analytics.logEvent("NO_AFID", context)
        }
        val params = BrinetiaParams()
        params.add("rtok", ReclaimerTokenManager.getToken(context))
        params.add("bid", User.bid)
        params.add("afid", appsFlyerUid)
        params.add("labt", AppManager.uniqueLoginAbGroup.toString())
        // The in-memory cachedUid may be null, and the elvis turns null into an empty string, so
        // the isNotEmpty check skips both null and empty.
        val cachedUid = UserManager.cachedUid ?: ""
        if (cachedUid.isNotEmpty()) {
            params.add("uid", cachedUid)
        }
        params.addBirthdayGenderIfDefined(user.bday, user.gender)
        params.add("uname", user.username)
        params.add("pc", user.parentalConsent.toString())
        params.add("uc", user.consentToTerms.toString())
        // Same keys and order as signupAsGuest, but read from the in-memory token, A/B group and
        // cached uid.
        params.add("guest", "true")
        // add Appsflyer referral params
        AppsflyerManager.addReferralParams(params)
        // grab DID info
        params.addDid(context) {
            // The guest signup POST fires only from inside the addDid callback, after DID data is
            // in place.
            CommunicationManager.brinetiaPost("signup/guest", context, it, callback)
        }
    }

    /**
     * Sign up with Facebook
     *
     * @param facebookToken The user's Facebook token.
     * @param user          The user being set up.
     */
    suspend fun signupWithFacebook(facebookToken: String, user: BaseUser): ResultWrapper<out JSONObject>? {
        // Follows the same sequence as signupAsGuest, but with a Facebook token and no guest flag,
        // plus a hexuid read from storage just before the DID step.
        val afId = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if ((afId == null) || afId.isEmpty()) {
            Analytics.logEvent("NO_AFID", context)
        }
        val params = BrinetiaParams()
        params.add("token", facebookToken)
        params.add("rtok", ReclaimerTokenManager.fetchToken(context))
        params.add("bid", User.bid)
        params.add("afid", afId)
        params.add("labt", AppManager.getUniqueLoginAbGroupAsync(context).toString())
        val cachedUid = UserManager.getCachedUidAsync(context)
        if (cachedUid.isNotEmpty()) {
            params.add("uid", cachedUid)
        }
        params.addBirthdayGenderIfDefined(user.bday, user.gender)
        params.add("uname", user.username)
        params.add("pc", user.parentalConsent.toString())
        params.add("uc", user.consentToTerms.toString())
        AppsflyerManager.addReferralParams(params)
        // grab hex_uid info from the stored hex user
        addHexUidParamsAsync(params)
        // hexuid is added to params before addDidSuspend builds didParams, the object that is
        // actually posted.
        val didParams = params.addDidSuspend(context)
        return CoroutineCommunicationWrapper.suspendPost("signup/facebook", context, didParams)
    }

    /**
     * Sign up with Facebook
     *
     * @param facebookToken The user's Facebook token.
     * @param user          The user being set up.
     */
    fun signupWithFacebookSync(
        facebookToken: String,
        user: BaseUser,
        callback: BrinetiaHttpResponseHandler
    ) {
        // Callback twin of signupWithFacebook. Here the hexuid comes from the in-memory AppsFlyer
        // hex user via addHexUidParams, not from storage.
        val appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if ((appsFlyerUid == null) || appsFlyerUid.isEmpty()) {
            Analytics.logEvent("NO_AFID", context)
        }
        val params = BrinetiaParams()
        params.add("token", facebookToken)
        params.add("rtok", ReclaimerTokenManager.getToken(context))
        params.add("bid", User.bid)
        params.add("afid", appsFlyerUid)
        params.add("labt", AppManager.uniqueLoginAbGroup.toString())
        // A null in-memory uid falls back to an empty string, so no uid key is sent for a
        // first-time signup.
        val cachedUid = UserManager.cachedUid ?: ""
        if (cachedUid.isNotEmpty()) {
            params.add("uid", cachedUid)
        }
        params.addBirthdayGenderIfDefined(user.bday, user.gender)
        params.add("uname", user.username)
        params.add("pc", user.parentalConsent.toString())
        params.add("uc", user.consentToTerms.toString())
        AppsflyerManager.addReferralParams(params)
        // grab hex_uid info from AppsFlyer
        addHexUidParams(params)
        // grab DID info
        params.addDid(context) {
            // Posting inside the addDid callback means the hexuid added above is already in params
            // when DID data is attached.
            CommunicationManager.brinetiaPost("signup/facebook", context, it, callback)
        }
    }

    /**
     * Sign up with Google
     *
     * @param googleToken The user's Google account token.
     * @param user        The User being created.
     */
    suspend fun signupWithGoogle(googleToken: String, user: BaseUser): ResultWrapper<out JSONObject>? {
        // Identical to signupWithFacebook except for the Google token and the signup/google path.
        val afId = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if ((afId == null) || afId.isEmpty()) {
            Analytics.logEvent("NO_AFID", context)
        }
        val params = BrinetiaParams()
        params.add("token", googleToken)
        params.add("rtok", ReclaimerTokenManager.fetchToken(context))
        params.add("bid", User.bid)
        params.add("afid", afId)
        params.add("labt", AppManager.getUniqueLoginAbGroupAsync(context).toString())
        val cachedUid = UserManager.getCachedUidAsync(context)
        if (cachedUid.isNotEmpty()) {
            params.add("uid", cachedUid)
        }
        params.addBirthdayGenderIfDefined(user.bday, user.gender)
        params.add("uname", user.username)
        params.add("pc", user.parentalConsent.toString())
        params.add("uc", user.consentToTerms.toString())
        AppsflyerManager.addReferralParams(params)
        // grab hex_uid info from the stored hex user
        addHexUidParamsAsync(params)
        val didParams = params.addDidSuspend(context)
        // Returns the wrapped signup/google response, with the hexuid and DID data already
        // attached.
        return CoroutineCommunicationWrapper.suspendPost("signup/google", context, didParams)
    }

    /**
     * Sign up with Google
     *
     * @param googleToken The user's Google account token.
     * @param user        The User being created.
     */
    fun signupWithGoogleSync(
        googleToken: String,
        user: BaseUser,
        callback: BrinetiaHttpResponseHandler
    ) {
        // Callback twin of signupWithGoogle, using getToken, uniqueLoginAbGroup, cachedUid and the
        // in-memory hex user.
        val appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if ((appsFlyerUid == null) || appsFlyerUid.isEmpty()) {
            Analytics.logEvent("NO_AFID", context)
        }
        val params = BrinetiaParams()
        params.add("token", googleToken)
        params.add("rtok", ReclaimerTokenManager.getToken(context))
        params.add("bid", User.bid)
        params.add("afid", appsFlyerUid)
        params.add("labt", AppManager.uniqueLoginAbGroup.toString())
        val cachedUid = UserManager.cachedUid ?: ""
        if (cachedUid.isNotEmpty()) {
            params.add("uid", cachedUid)
        }
        params.addBirthdayGenderIfDefined(user.bday, user.gender)
        params.add("uname", user.username)
        params.add("pc", user.parentalConsent.toString())
        params.add("uc", user.consentToTerms.toString())
        AppsflyerManager.addReferralParams(params)
        // grab hex_uid info from AppsFlyer
        addHexUidParams(params)
        // grab DID info
        params.addDid(context) {
            CommunicationManager.brinetiaPost("signup/google", context, it, callback)
        }
    }

    /** Sign up as a kakao user */
    suspend fun signupWithKakao(googleToken: String, user: BaseUser): ResultWrapper<out JSONObject>? {
        // The googleToken parameter is sent as the token for signup/kakao. Unlike loginWithKakao,
        // this signup sends no refreshToken.
        val afId = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if ((afId == null) || afId.isEmpty()) {
            Analytics.logEvent("NO_AFID", context)
        }
        val params = BrinetiaParams()
        params.add("token", googleToken)
        params.add("rtok", ReclaimerTokenManager.fetchToken(context))
        params.add("bid", User.bid)
        params.add("afid", afId)
        params.add("labt", AppManager.getUniqueLoginAbGroupAsync(context).toString())
        // The elvis fallback gives an empty string when no uid is cached, so the uid key is
        // skipped for a new account.
        val cachedUid = UserManager.getCachedUidAsync(context) ?: ""
        if (cachedUid.isNotEmpty()) {
            params.add("uid", cachedUid)
        }
        params.addBirthdayGenderIfDefined(user.bday, user.gender)
        params.add("uname", user.username)
        params.add("pc", user.parentalConsent.toString())
        params.add("uc", user.consentToTerms.toString())
        AppsflyerManager.addReferralParams(params)
        // grab hex_uid info from the stored hex user
        addHexUidParamsAsync(params)
        // grab DID info
        val didParams = params.addDidSuspend(context)
        // The Kakao signup result is returned only after the stored hexuid and the DID data have
        // both been added.
        return CoroutineCommunicationWrapper.suspendPost("signup/kakao", context, didParams)
    }

    /** Sign up with kakao */
    fun signupWithKakaoSync(
        googleToken: String,
        user: BaseUser,
        callback: BrinetiaHttpResponseHandler
    ) {
        // Callback twin of signupWithKakao. googleToken is again sent under token, and the hexuid
        // comes from memory.
        val appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        if ((appsFlyerUid == null) || appsFlyerUid.isEmpty()) {
            Analytics.logEvent("NO_AFID", context)
        }
        val params = BrinetiaParams()
        params.add("token", googleToken)
        params.add("rtok", ReclaimerTokenManager.getToken(context))
        params.add("bid", User.bid)
        params.add("afid", appsFlyerUid)
        params.add("labt", AppManager.uniqueLoginAbGroup.toString())
        val cachedUid = UserManager.cachedUid ?: ""
        if (cachedUid.isNotEmpty()) {
            params.add("uid", cachedUid)
        }
        params.addBirthdayGenderIfDefined(user.bday, user.gender)
        params.add("uname", user.username)
        params.add("pc", user.parentalConsent.toString())
        params.add("uc", user.consentToTerms.toString())
        AppsflyerManager.addReferralParams(params)
        // grab hex_uid info from AppsFlyer
        addHexUidParams(params)
        // grab DID info
        params.addDid(context) {
            // The Kakao signup POST runs from inside the addDid callback, so nothing is sent until
            // DID data is ready.
            CommunicationManager.brinetiaPost("signup/kakao", context, it, callback)
        }
    }

    /** login with username and pasword */
    fun loginWithUsername(
        username: String,
        password: String,
        captchaToken: String? = null,
        callback: BrinetiaHttpResponseHandler
    ) {
        // Callback version of the suspend loginWithUsername, with the same keys. To skip
        // captchaToken, callback must be passed by name, because it follows the defaulted
        // parameter.
        val params = BrinetiaParams()
        params.add("uname", username)
        params.add("bid", User.bid)
        params.add("pwd", password)
        if (captchaToken != null) {
            params.add("cap", captchaToken)
        }
        AppsflyerManager.addReferralParams(params)
        // add Did info
        params.addDid(context) {
            // The login POST is sent from the addDid callback, and its outcome goes to callback
            // rather than being returned.
            CommunicationManager.brinetiaPost("login", context, it, callback)
        }
    }
}
