/*
 * Turns the callback-based Kakao account login into a suspend call that returns token and error
 * together as a KeyValue, either of which may be null.
 */
package com.brinetia.brinetia.api.signup

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class KakaoAccountLambda(private val context: Context) {
	suspend operator fun invoke(): KeyValue<OAuthToken?, Throwable?> {
		return suspendCoroutine { continuation ->
			UserApiClient.instance.loginWithKakaoAccount(context) { token, error ->
				continuation.resume(KeyValue(token, error))
			}
		}
	}
}
