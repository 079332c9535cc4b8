/*
 * Signs a user in through the Kakao SDK and passes the resulting tokens to the app's backend
 * login. onKakao puts the button into a loading state, runs onKakaoLogic in the lifecycle scope,
 * then either clears the loading state or passes the failure to handleError, which logs an
 * analytics event and shows an error dialog. onKakaoLogic and launchKakaoSDK follow the same
 * sequence: SDK logout, KakaoTalk app or account login, then a new-scopes login whose token is the
 * one used. The three SDK wrappers turn callback APIs into suspend calls that return a token/error
 * pair.
 */
package com.brinetia.brinetia.api.signup

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.UserApiClient
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.brinetia.api.apis.user.OnboardingApi
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.error.ErrorResponses
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object KakaoApi {

    fun onKakao(context: Context, processLoginResult: (Context, ResultWrapper<Any>, String) -> Unit,
                lifecycleScope: LifecycleCoroutineScope, kakaoButton: PressableButton,
                analyticsErrorString: String, bundle: Bundle) {

        // Both later paths call removeLoad(true), directly or through handleError, so the loading
        // state is always cleared.
        kakaoButton.addLoad()

        lifecycleScope.launch {

            // Holds null on success or user cancellation, otherwise the error. Thrown and returned
            // errors are both handled the same way below.
            val throwable = try {
                onKakaoLogic(context, processLoginResult = processLoginResult)
            } catch (throwable: Throwable) {
                // Rethrowing cancellation lets lifecycle teardown stop the coroutine instead of
                // showing an error dialog.
                if (throwable is CancellationException) throw throwable
                throwable
            }

            if (throwable != null) {
                handleError(context = context, error = throwable, kakaoButton = kakaoButton,
                    errorString = analyticsErrorString, bundle = bundle)
            } else {
                kakaoButton.removeLoad(true)
            }
        }
    }

    /**
     * Returns failures instead of throwing them. Returns null both on success and when the user
     * cancels the KakaoTalk app login.
     */
    suspend fun onKakaoLogic(context: Context,
                 processLoginResult: (Context, ResultWrapper<Any>, String) -> Unit): Throwable? {

        kakaoLogoutSDK()

        // Uses KakaoTalk app login when the app can do it, otherwise Kakao account login.
        val thisAccount = if (!UserApiClient.instance.isKakaoTalkLoginAvailable(context)) {
            kakaoWebLoginSDK(context)
        } else {
            val appAccountLogin = kakaoAppLoginSDK(context)
            if (appAccountLogin.second != null || appAccountLogin.first == null) {
                val error = appAccountLogin.second
                // A user cancellation ends the flow quietly, so onKakao only clears the loading
                // state and shows no dialog.
                if (error is ClientError && error.reason == ClientErrorCause.Cancelled) {
                    return null
                } else {
                    kakaoWebLoginSDK(context)
                }
            }
            appAccountLogin
        }

        // Handle scopes
        val otherScopesAccount = kakaoReloginWithPermissionsSDK(context)

        // Perform the login
        if (otherScopesAccount.second != null || otherScopesAccount.first == null) {
            // When there is neither a token nor an error, a bare Throwable is returned so the
            // caller still reports a failure.
            if (otherScopesAccount.second != null) {
                return otherScopesAccount.second
            } else {
                return Throwable()
            }
        }
        // The check above ensures first is non-null here.
        val accessToken = otherScopesAccount.first!!.accessToken
        val refreshToken = otherScopesAccount.first!!.refreshToken

        val loginResult = kakaoLogin(context, accessToken, refreshToken)
        val loginResultWrapper = UserManager.processLoginResult(context, loginResult, "kakao") as ResultWrapper<Any>

        // The callback gets the access token from the new-scopes login, not the one from the first
        // login step.
        processLoginResult(context, loginResultWrapper, accessToken)

        return null
    }


    private suspend fun kakaoLogin(context: Context, accessToken: String, refreshToken: String): ResultWrapper<JSONObject> {
        // A null response from the backend call becomes ResultWrapper.Error() with default
        // arguments.
        return OnboardingApi(context = context).loginWithKakao(accessToken, refreshToken) ?: ResultWrapper.Error()
    }

    private suspend fun kakaoLogoutSDK() {
        withContext(Dispatchers.IO) {
            // The logout callback is ignored, so logout errors never reach the caller.
            UserApiClient.instance.logout { _ -> }
        }
    }


    /**
     * Unlike onKakaoLogic, this throws the scope-login error and returns null on cancel or on a
     * missing token. It does not call the backend. Callers can pass the token to loginWithKakao.
     */
    suspend fun launchKakaoSDK(context: Context): OAuthToken? {
        kakaoLogoutSDK()

        val thisAccount = if (!UserApiClient.instance.isKakaoTalkLoginAvailable(context)) {
            kakaoWebLoginSDK(context)
        } else {
            val appAccountLogin = kakaoAppLoginSDK(context)
            if (appAccountLogin.second != null || appAccountLogin.first == null) {
                val error = appAccountLogin.second
                if (error is ClientError && error.reason == ClientErrorCause.Cancelled) {
                    return null
                } else {
                    kakaoWebLoginSDK(context)
                }
            }
            appAccountLogin
        }

        // Handle scopes
        val otherScopesAccount = kakaoReloginWithPermissionsSDK(context)

        // Check the result of the scoped login
        if (otherScopesAccount.second != null || otherScopesAccount.first == null) {
            if (otherScopesAccount.second != null) {
                throw otherScopesAccount.second!!
            } else {
                return null
            }
        }

        return otherScopesAccount.first
    }


    suspend fun loginWithKakao(context: Context, accessToken: String, refreshToken: String): ResultWrapper<Any> {
        val loginResult = kakaoLogin(context, accessToken, refreshToken)
        return UserManager.processLoginResult(context, loginResult, "kakao") as ResultWrapper<Any>
    }


    suspend fun kakaoAppLoginSDK(context: Context): Pair<OAuthToken?, Throwable?> {
        return withContext(Dispatchers.IO) {
            // Each SDK callback resumes the coroutine once. The pair carries the token, the error,
            // or both as the SDK reports them.
            suspendCoroutine { cont ->
                UserApiClient.instance.loginWithKakaoTalk(context) { token, error ->
                    cont.resume(Pair(token, error))
                }
            }
        }
    }

    suspend fun kakaoWebLoginSDK(context: Context): Pair<OAuthToken?, Throwable?> {
        return withContext(Dispatchers.IO) {
            suspendCoroutine { cont ->
                UserApiClient.instance.loginWithKakaoAccount(context) { token, error ->
                    cont.resume(Pair(token, error))
                }
            }
        }
    }


    /**
     * Asks for the account_email and profile_nickname scopes in one loginWithNewScopes call.
     */
    suspend fun kakaoReloginWithPermissionsSDK(context: Context): Pair<OAuthToken?, Throwable?> {
        val mutableScopes = mutableListOf<String>()
        mutableScopes.add("account_email")
        mutableScopes.add("profile_nickname")

        return withContext(Dispatchers.IO) {
            suspendCoroutine { cont ->
                UserApiClient.instance.loginWithNewScopes(context, mutableScopes) { token, error ->
                    cont.resume(Pair(token, error))
                }
            }
        }
    }

    /**
     * Writes into the caller's bundle, replacing any earlier ERROR entry.
     */
    fun handleError(context: Context, error: Throwable, kakaoButton: PressableButton, errorString: String, bundle: Bundle) {
        kakaoButton.removeLoad(true)

        // ClientError logs its msg and reason, other errors log toString(). Both show the same
        // KAKAO_LOGIN_ERROR dialog.
        if (error is ClientError) {
            bundle.putString("ERROR", "msg: ${error.msg} reason: ${error.reason}")
            Analytics.logEvent(errorString, bundle, context)

            BrinetiaErrorDialog.createBrinetiaErrorDialog(
                context = context,
                errorResponse = ErrorResponses.KAKAO_LOGIN_ERROR
            )
        } else {
            bundle.putString("ERROR", error.toString())
            Analytics.logEvent(errorString, bundle, context)

            BrinetiaErrorDialog.createBrinetiaErrorDialog(
                context = context,
                errorResponse = ErrorResponses.KAKAO_LOGIN_ERROR
            )
        }
    }
}
