/*
 * Holds a ready-made Kakao login button as a composable lambda, built from fixed string, icon and
 * color resources with a click handler that does nothing; enabled keeps its default of false.
 */
package com.brinetia.onboarding.view.compose.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.brinetia.brinetia.R
import com.brinetia.ui.text.stringResource
import unnamed.SocialProvider

object KakaoButtonComposables {
    val kakaoButtonComposable: @Composable () -> Unit = {
        kakaoLoginButton(
            text = stringResource(R.string.onboarding_signup_google),
            icon = painterResource(R.drawable.onboarding_icon_kakao),
            loginButtonColors = SocialProvider.KAKAO,
            onClick = {},
        )
    }
}
