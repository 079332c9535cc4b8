/*
 * Requests additional consent scopes for the list fixed at construction through the Kakao SDK,
 * suspending until its callback and returning token and error as a KeyValue.
 */
package com.brinetia.brinetia.api.signup

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class KakaoLoginWithScopesLambda(
	private val context: Context,
	private val scopes: List<String>,
) {
	suspend operator fun invoke(): KeyValue<OAuthToken?, Throwable?> {
		return suspendCoroutine { continuation ->
			UserApiClient.instance.loginWithNewScopes(context, scopes) { token, error ->
				continuation.resume(KeyValue(token, error))
			}
		}
	}
}
