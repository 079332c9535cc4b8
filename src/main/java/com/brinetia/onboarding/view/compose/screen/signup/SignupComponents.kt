/*
 * Renders parts of a signup screen: an optional banner for a user with units, one login button per
 * enabled registration method, and a footer with a separator and a tappable login link. The
 * composables hold no state apart from one remembered click handler. They report taps only through
 * the callbacks passed in, so the caller owns the loading flags and what each tap does. The
 * footer's link text and its click mapping both come from the same annotated string.
 */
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
import com.brinetia.ui.style.tertiaryOnBackground
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.text.onAnnotatedStringClick
import com.brinetia.ui.view.text.LineTextSeparator

@Composable
fun HexBannerContent(user: HexUser?, modifier: Modifier = Modifier) {
    // The banner appears only for a non-null user whose units count is positive, so a count of 0
    // or below renders nothing. The caller's modifier is kept and the padding is added after it.
    user?.takeIf { it.units > 0 }?.let {
        HexBanner(
            name = it.hostAppName,
            imageUrl = it.hostAppImageUrl,
            points = it.units,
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
    googleLoading: Boolean,
    facebookLoading: Boolean,
    kakaoLoading: Boolean
) {
    // Buttons always come out in the order Google, Facebook, Kakao, whatever the list order. A
    // method listed twice still gives one button, and an empty list renders no buttons.
    if (RegistrationMethod.GOOGLE in registrationMethods) {
        // The loading flag only shows progress on a button that is shown; it cannot add a method
        // missing from registrationMethods.
        LoginMethodButton(
            text = getAnnotatedString(R.string.onboarding_signup_google),
            icon = painterResource(R.drawable.onboarding_icon_google),
            loginButtonColors = LoginButtonColors.GOOGLE,
            onClick = onGoogle,
            checked = googleLoading
        )
    }
    if (RegistrationMethod.FACEBOOK in registrationMethods) {
        LoginMethodButton(
            text = getAnnotatedString(R.string.onboarding_signup_facebook),
            icon = painterResource(R.drawable.onboarding_icon_facebook),
            loginButtonColors = LoginButtonColors.FACEBOOK,
            onClick = onFacebook,
            checked = facebookLoading
        )
    }
    if (RegistrationMethod.KAKAO in registrationMethods) {
        LoginMethodButton(
            text = getAnnotatedString(R.string.onboarding_signup_kakao),
            icon = painterResource(R.drawable.onboarding_icon_kakao),
            loginButtonColors = LoginButtonColors.KAKAO,
            onClick = onKakao,
            checked = kakaoLoading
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
        LineTextSeparator(
            text = stringResource(R.string.onboarding_separator_or),
            modifier = Modifier.padding(bottom = 16.dp),
            textColor = MaterialTheme.colors.tertiaryOnBackground
        )
        // The same annotatedString is given to the click mapping and to ClickableText.
        val annotatedString = getAnnotatedString(R.string.onboarding_signup_login)
        val onClick = onAnnotatedStringClick(
            annotatedString,
            remember(onLogin) {
                { value: String ->
                    if (value == "login") {
                        // Any value other than "login" is ignored.
                        onLogin()
                    }
                }
            }
        )
        // The link centers itself, overriding the Column's Start alignment.
        ClickableText(
            text = annotatedString,
            style = MaterialTheme.typography.h5.copy(color = MaterialTheme.colors.tertiaryOnBackground),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .wrapContentWidth()
                .padding(bottom = 24.dp),
            onClick = onClick
        )
    }
}
