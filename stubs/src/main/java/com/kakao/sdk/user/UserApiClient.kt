// Stand-in for the Kakao SDK (com.kakao.sdk:v2-user), which the registry does not serve.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken

/**
 * Kakao login. There is no KakaoTalk app nor Kakao account page here: a login request waits, as it
 * would on those screens, until the host answers it with [completeLogin].
 */
class UserApiClient {
    @Volatile
    private var pendingLogin: ((OAuthToken?, Throwable?) -> Unit)? = null

    /** The tokens of the last completed login; logout clears them. */
    var token: OAuthToken? = null
        private set

    fun isKakaoTalkLoginAvailable(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage(KAKAO_TALK_PACKAGE) != null

    fun loginWithKakaoTalk(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) {
        pendingLogin = callback
    }

    fun loginWithKakaoAccount(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) {
        pendingLogin = callback
    }

    fun loginWithNewScopes(
        context: Context,
        scopes: List<String>,
        callback: (OAuthToken?, Throwable?) -> Unit
    ) {
        pendingLogin = callback
    }

    fun logout(callback: (Throwable?) -> Unit) {
        token = null
        callback(null)
    }

    /**
     * Answers the waiting login request with what the login page returned: the tokens, or an
     * error such as a ClientError with reason Cancelled. Returns false when no login is waiting.
     */
    fun completeLogin(token: OAuthToken?, error: Throwable?): Boolean {
        val callback = synchronized(this) {
            pendingLogin.also { pendingLogin = null }
        } ?: return false
        if (token != null) this.token = token
        callback(token, error)
        return true
    }

    companion object {
        private const val KAKAO_TALK_PACKAGE = "com.kakao.talk"

        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
