package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brinetia.common.model.models.user.HexUser
import com.brinetia.onboarding.R
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.view.compose.component.button.LoginButtonColors
import com.brinetia.onboarding.view.compose.component.button.LoginMethodButton
import com.brinetia.onboarding.view.compose.component.hex.HexBanner
import com.brinetia.ui.style.getTertiaryOnBackground
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.text.onAnnotatedStringClick
import com.brinetia.ui.view.text.LineTextSeparator

@Composable
fun HexBannerContent(user: HexUser?, modifier: Modifier = Modifier) {
    // Nothing is drawn when there is no user or the user has zero or negative units, so a banner
    // never shows a reward of 0.
    user?.takeIf { it.units > 0 }?.let {
        HexBanner(
            hostAppName = it.hostAppName,
            hostAppImageUrl = it.hostAppImageUrl,
            rewardAmount = it.units,
            modifier = modifier.padding(start = 12.dp, top = 24.dp, end = 12.dp)
        )
    }
}

@Composable
fun SignupMethods(
    registrationMethods: List<RegistrationMethod>,
    onGoogle: () -> Unit,
    onFacebook: () -> Unit,
    onKakao: () -> Unit,
    googleEnabled: Boolean,
    facebookEnabled: Boolean,
    kakaoEnabled: Boolean
) {
    // Each button appears only if its method is in registrationMethods, in the fixed order Google,
    // Facebook, Kakao, whatever the order of the list; an empty list draws no buttons.
    if (RegistrationMethod.GOOGLE in registrationMethods) {
        // The enabled flag only greys out a button that is shown; it cannot add a method missing
        // from registrationMethods.
        LoginMethodButton(
            text = R.string.onboarding_signup_google.getAnnotatedString(),
            icon = painterResource(R.drawable.onboarding_icon_google),
            colors = LoginButtonColors.GOOGLE,
            onClick = onGoogle,
            enabled = googleEnabled
        )
    }
    if (RegistrationMethod.FACEBOOK in registrationMethods) {
        LoginMethodButton(
            text = R.string.onboarding_signup_facebook.getAnnotatedString(),
            icon = painterResource(R.drawable.onboarding_icon_facebook),
            colors = LoginButtonColors.FACEBOOK,
            onClick = onFacebook,
            enabled = facebookEnabled
        )
    }
    if (RegistrationMethod.KAKAO in registrationMethods) {
        LoginMethodButton(
            text = R.string.onboarding_signup_kakao.getAnnotatedString(),
            icon = painterResource(R.drawable.onboarding_icon_kakao),
            colors = LoginButtonColors.KAKAO,
            onClick = onKakao,
            enabled = kakaoEnabled
        )
    }
}

@Composable
fun SignupFooter(onLogin: () -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The separator sits above the login prompt and is always shown, even when no signup
        // buttons are drawn.
        LineTextSeparator(
            text = stringResource(R.string.onboarding_separator_or),
            modifier = Modifier.padding(bottom = 16.dp),
            color = MaterialTheme.colors.getTertiaryOnBackground()
        )
        val annotatedString = R.string.onboarding_signup_login.getAnnotatedString()
        // The lambda only acts on the "login" annotation value, so clicks on other annotated spans
        // or plain text do nothing; remember(onLogin) keeps the same handler across recompositions
        // until onLogin changes.
        val onClick = annotatedString.onAnnotatedStringClick(
            remember(onLogin) {
                { value: String ->
                    if (value == "login") {
                        onLogin()
                    }
                }
            }
        )
        // wrapContentWidth keeps the text only as wide as its content so CenterHorizontally can
        // center it while the column aligns other children to the start.
        ClickableText(
            text = annotatedString,
            style = MaterialTheme.typography.h5.copy(color = MaterialTheme.colors.getTertiaryOnBackground()),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .wrapContentWidth()
                .padding(bottom = 24.dp),
            onClick = onClick
        )
    }
}
