/*
 * Routes sign-in, account linking and sign-up for the AuthFlow contract to UserManager or
 * KakaoLogin based on the LoginMethod, and turns unsupported methods into logged
 * AuthResult.Failure values. Sign-up first builds a BaseUser from the SignupRequest. On success it
 * logs registration analytics and clears the "hex_cache" preference. The region check calls the
 * "geo" endpoint. On a matching error it opens the region or VPN dialog from the given context and
 * reports login as not permitted. The login A/B group is kept in DataStorePrefs, where group 0
 * means the key is removed.
 */
package com.brinetia.brinetia.di.config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.common.api.repository.user.UserRepositoryContext
import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.api.apis.user.UserAuthApi
import com.brinetia.brinetia.api.singleton.ApiRequests
import com.brinetia.brinetia.api.signup.KakaoLogin
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.fraud.RegionUnavailableDialogActivity
import com.brinetia.brinetia.view.activity.fraud.VpnDialogActivity
import org.json.JSONObject
import unnamed.AnalyticsLogger
import unnamed.AuthFlow
import unnamed.AuthResult
import androidx.core.os.bundleOf
import unnamed.ErrorMatcher
import unnamed.Gender
import androidx.annotation.Keep
import unnamed.LogException
import unnamed.LoginMethod
import unnamed.Logger
import unnamed.RequestParams
import unnamed.SignupRequest

@Keep
class AuthFlowService : AuthFlow {

    /**
     * Picks the sign-in call by method: only KAKAO uses refreshToken, and only PASSWORD uses email
     * and password. GUEST and UNDEFINED are rejected with an error log and an empty Failure, so
     * this method never signs in a guest.
     */
    override suspend fun signInWithProvider(
        context: Context,
        method: LoginMethod,
        token: String,
        refreshToken: String,
        email: String,
        password: String
    ): AuthResult {
        return when (method) {
            LoginMethod.GOOGLE -> UserManager.loginWithGoogle(context, token)
            LoginMethod.FACEBOOK -> UserManager.loginWithFacebook(context, token)
            LoginMethod.KAKAO -> KakaoLogin.signIn(context, token, refreshToken)
            LoginMethod.PASSWORD -> UserManager.loginWithLegacy(context, email, password)
            LoginMethod.GUEST -> {
                // The LogException is handed to Logger.error and not thrown, so the call returns a
                // Failure instead of raising.
                LogException().apply {
                    Logger.error("Guest user tried to log in directly", this)
                }
                AuthResult.Failure()
            }
            LoginMethod.UNDEFINED -> {
                LogException().apply {
                    Logger.error("Can't register guest user with given method", this)
                }
                AuthResult.Failure()
            }
        }
    }

    /**
     * Loads AppState.loginAbGroupLazy before writing. A groupId of 0 deletes "login_ab_group"
     * rather than storing 0, while any other value, e.g. 3, is saved as is.
     */
    override suspend fun setLoginAbGroup(context: Context, groupId: Int) {
        AppState.loginAbGroupLazy.load()
        if (groupId == 0) {
            DataStorePrefs.deleteSuspend(context, "login_ab_group")
        } else {
            DataStorePrefs.setIntSuspend(context, "login_ab_group", groupId)
        }
    }

    /**
     * Links a social provider to the locally stored user by mapping the method to the type string
     * passed to UserManager.loginWithType, e.g. KAKAO becomes "kakao".
     */
    override suspend fun linkProviderAccount(
        context: Context,
        method: LoginMethod,
        token: String
    ): AuthResult {
        val newType = when (method) {
            LoginMethod.GOOGLE -> "google"
            LoginMethod.FACEBOOK -> "facebook"
            LoginMethod.KAKAO -> "kakao"
            // PASSWORD, GUEST and UNDEFINED have no provider type, so they return Failure early
            // from inside the when.
            LoginMethod.PASSWORD,
            LoginMethod.GUEST,
            LoginMethod.UNDEFINED -> {
                LogException().apply {
                    Logger.error("Can't register guest user with given method", this)
                }
                return AuthResult.Failure()
            }
        }

        // Without a local user there is nothing to link to, so the call fails before loginWithType
        // is reached.
        val currentUser = UserManager.getLocalUser() ?: run {
            LogException().apply {
                Logger.error("Can't register guest user with null user", this)
            }
            return AuthResult.Failure()
        }

        return UserManager.loginWithType(context, currentUser, newType, token)
    }

    override suspend fun signUpUser(
        context: Context,
        method: LoginMethod,
        request: SignupRequest
    ): AuthResult {
        // Copies the request into a BaseUser. An empty username becomes null, so it is stored as
        // null rather than as an empty string.
        val baseUser = BaseUser().apply {
            uid = request.uid
            consentToTerms = request.consentToTerms
            username = request.username.takeIf { it.isNotEmpty() }
            email = request.email
            avatarUrl = request.avatarUrl
            // When present, the birthday becomes a JSON object with keys y, d and m. Without one,
            // bday keeps its default.
            request.birthday?.let { birthday ->
                bday = JSONObject().apply {
                    put("y", birthday.year)
                    put("d", birthday.day)
                    put("m", birthday.month)
                }
            }
            // Gender is encoded as ordinal + 1 so that 0 means undefined; a defined constant at
            // ordinal 1 is stored as 2.
            gender = if (request.gender != Gender.UNDEFINED) {
                request.gender.ordinal + 1
            } else {
                0
            }
        }

        // Dispatch uses the method's oldMethodName text. A missing request token becomes an empty
        // string, which is passed as is to the link calls.
        val methodName = method.oldMethodName
        val token = request.token ?: ""

        val result = when (methodName) {
            "The user signed up as a guest." -> {
                UserManager.loginAsGuest(context, baseUser)
            }
            "The user signed up with google." -> {
                UserManager.linkGoogle(context, token, baseUser)
            }
            "The user signed up with facebook." -> {
                UserManager.linkFacebook(context, token, baseUser)
            }
            "The user signed up with kakao." -> {
                UserManager.linkKakao(context, token, baseUser)
            }
            else -> {
                // An unrecognised name is logged as SIGNUP_TYPE_UNKNOWN with the name attached,
                // then handled as a guest sign-up.
                AnalyticsLogger.instance.logEventWithDefaults("SIGNUP_TYPE_UNKNOWN", bundleOf("TYPE" to methodName))
                UserManager.loginAsGuest(context, baseUser)
            }
        }

        // Analytics and cache clearing happen only on Success; a Failure is returned untouched.
        if (result is AuthResult.Success) {
            AnalyticsLogger.logFacebookEvent("fb_mobile_complete_registration")
            AnalyticsLogger.instance.logEventWithDefaults("REGISTRATION_COMPLETE")

            val signupType = method.oldMethodName
            Bundle().apply {
                putString("SIGNUP_TYPE", signupType)
                putString("CONTEXT", "onboarding_config")
            }.let { logBundle ->
                AnalyticsLogger.instance.logEventWithDefaults("USER_SIGNUP", logBundle)
            }

            // The DataStore context comes from a UserRepositoryContext wrapping the given context.
            UserRepositoryContext(context).apply {
                DataStorePrefs.deleteSuspend(this.context, "hex_cache")
            }
        }

        return result
    }

    /**
     * Returns the stored UID unchanged. An empty one is only logged as a warning and is not
     * replaced.
     */
    override suspend fun initOnboardingUid(context: Context): String {
        return UserManager.getStoredUid(context).also { oldUid ->
            if (oldUid.isEmpty()) {
                Logger.warning("Empty UID when initializing onboarding", null)
            }
        }
    }

    /**
     * Returns false when the "geo" request with login=true fails with a region-block or VPN error.
     * It returns true otherwise, including for any other failure code.
     */
    override suspend fun checkRegionAvailability(context: Context): Boolean {
        val api = UserAuthApi(context)
        val parameters = RequestParams.of("login", "true")
        val responseResult = ApiRequests.getRequest(
            "geo",
            api.context,
            parameters
        )

        val errorResult = responseResult as? AuthResult.Failure
        var permitLogin = true
        if (errorResult != null) {
            // A missing code is treated as 0 when matching error keys.
            val code = errorResult.code ?: 0
            val errorKey = errorResult.errorKey
            val backendErrorMessage = errorResult.backendErrorMessage

            // check for region block
            if (ErrorMatcher.matches(RegionUnavailableDialogActivity.errorKey, errorKey, code)) {
                // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity. The
                // backend message is forwarded as the "backendErrorMessage" extra.
                Intent(context, RegionUnavailableDialogActivity::class.java)
                    .putExtra("backendErrorMessage", backendErrorMessage)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).let {
                        context.startActivity(it)
                    }
                permitLogin = false
            }

            // check for vpn presence
            if (ErrorMatcher.matches(VpnDialogActivity.errorKey, errorKey, code)) {
                // Both checks run independently, so a failure that matches both keys opens both
                // dialogs.
                Intent(context, VpnDialogActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).let {
                        context.startActivity(it)
                    }
                permitLogin = false
            }
        }

        return permitLogin
    }
}
