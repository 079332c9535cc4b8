/*
 * Starts a Kakao logout, ignores its outcome and does not await the callback.
 */
package com.brinetia.brinetia.api.signup

import com.kakao.sdk.user.UserApiClient

class KakaoLogoutLambda {
	suspend operator fun invoke() {
		UserApiClient.instance.logout(NoOpThrowableHandler)
	}
}
