/*
 * Suspends on the KakaoTalk login callback and returns its token and error as one KeyValue,
 * leaving the caller to check which one is set.
 */
package com.brinetia.brinetia.api.signup

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class KakaoLoginLambda(private val context: Context) {
	suspend operator fun invoke(): KeyValue<OAuthToken?, Throwable?> {
		return suspendCoroutine { continuation ->
			UserApiClient.instance.loginWithKakaoTalk(context) { token, error ->
				continuation.resume(KeyValue(token, error))
			}
		}
	}
}
