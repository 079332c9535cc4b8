/*
 * Runs the full Kakao login and sign-up. When it fails, this posts state true to the Kakao button,
 * logs an analytics event named by errorString and shows the Kakao login error dialog.
 */
package com.brinetia.brinetia.api.signup

import android.content.Context
import android.os.Bundle
import com.kakao.sdk.common.model.ClientError
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.ApiErrorCodes
import unnamed.TriFunction

internal suspend fun handleKakaoSignUpError(
    context: Context,
    block: TriFunction<Context, LoginResult, String, Unit>,
    kakaoButton: PressableButton,
    errorString: String,
    bundle: Bundle
) {
    // A thrown failure is reported the same way as a returned one
    val errorToken = try {
        KakaoAuthManager.loginAndSignUp(context, block)
    } catch (e: Throwable) {
        e
    }
    // Null covers both success and a user cancel, so neither case logs an event or shows a dialog.
    if (errorToken != null) {
        kakaoButton.postState(true)
        if (errorToken is ClientError) {
            bundle.putString("ERROR", "msg: ${errorToken.msg} reason: ${errorToken.reason}")
            Analytics.logEvent(
                errorString,
                bundle,
                context
            )
            ErrorDialog.Factory.fromErrorResponse(
                context,
                ApiErrorCodes.kakaoLoginError,
                true
            )
        } else {
            bundle.putString("ERROR", errorToken.toString())
            Analytics.logEvent(
                errorString,
                bundle,
                context
            )
            ErrorDialog.Factory.fromErrorResponse(
                context,
                ApiErrorCodes.kakaoLoginError,
                true
            )
        }
    }
}
