/*
 * Builds the bottom of the sign-up screen: a button for each social provider the caller allows,
 * and a login link for existing accounts. RegistrationButtons checks GOOGLE, FACEBOOK and KAKAO in
 * that fixed order and wires each to its own callback and enabled flag. LoginLinkRow shows an "or"
 * separator label, then annotated login text whose clicks call onLogin. Neither function keeps
 * state; every callback and flag comes from the caller.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brinetia.brinetia.R
import com.brinetia.onboarding.view.compose.component.button.SocialSignupButton
import com.brinetia.ui.text.annotatedStringResource
import com.brinetia.ui.text.rememberAnnotatedClickHandler
import com.brinetia.ui.view.text.LabelText

import unnamed.RegistrationMethod
import unnamed.SocialProvider
import unnamed.secondaryText
import unnamed.themeColors
import unnamed.themeTypography
import androidx.compose.ui.Alignment
@Composable
fun LoginLinkRow(onLogin: () -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.a_6,
        horizontalAlignment = Alignment.a.a_6
    ) {
        LabelText(
            text = stringResource(R.string.onboarding_separator_or),
            modifier = Modifier.padding(bottom = 16.dp),
            color = themeColors().secondaryText
        )
        val loginText = annotatedStringResource(R.string.onboarding_signup_login)
        // Keyed on onLogin, so the lambda is rebuilt only when a new callback arrives. It ignores
        // its String argument, so any annotation reported as clicked runs onLogin.
        val onAnnotationClick: (String) -> Unit = remember(onLogin) { { onLogin() } }
        // ClickableText reports the character offset that was tapped. This handler is built from
        // the same loginText, so offsets resolve against the text actually shown.
        val onTextClick = rememberAnnotatedClickHandler(loginText, onAnnotationClick)
        // Centred horizontally and wrapped to its content width, which limits clicks to the text
        // itself. Its colour matches the separator label above it.
        ClickableText(
            text = loginText,
            modifier = Modifier.align(Alignment.CenterHorizontally).wrapContentWidth().padding(bottom = 24.dp),
            style = themeTypography().body.copy(color = themeColors().secondaryText),
            onClick = onTextClick
        )
    }
}

// Shows one sign-up button for each registration method in the list.
@Composable
fun RegistrationButtons(
    registrationMethods: List<RegistrationMethod>,
    onGoogle: () -> Unit,
    onFacebook: () -> Unit,
    onKakao: () -> Unit,
    googleEnabled: Boolean,
    facebookEnabled: Boolean,
    kakaoEnabled: Boolean,
    googleText: Int = R.string.onboarding_signup_google,
    facebookText: Int = R.string.onboarding_signup_facebook,
    kakaoText: Int = R.string.onboarding_signup_kakao,
) {
    // Buttons appear in this fixed order whatever the list's order. A duplicate entry still gives
    // one button, and an empty list gives none. The buttons are emitted straight into the caller's
    // layout scope, with no container of their own.
    if (registrationMethods.contains(RegistrationMethod.GOOGLE)) {
        // The label defaults to the Google string but the caller may pass another resource.
        // googleEnabled only sets whether the button is enabled; it does not decide whether the
        // button is shown.
        SocialSignupButton(
            text = annotatedStringResource(googleText),
            icon = painterResource(R.drawable.onboarding_icon_google),
            provider = SocialProvider.GOOGLE,
            onClick = onGoogle,
            enabled = googleEnabled
        )
    }
    if (registrationMethods.contains(RegistrationMethod.FACEBOOK)) {
        // Same pattern as Google, with the Facebook icon, provider, callback and flag.
        SocialSignupButton(
            text = annotatedStringResource(facebookText),
            icon = painterResource(R.drawable.onboarding_icon_facebook),
            provider = SocialProvider.FACEBOOK,
            onClick = onFacebook,
            enabled = facebookEnabled
        )
    }
    if (registrationMethods.contains(RegistrationMethod.KAKAO)) {
        // Same pattern again, with the Kakao icon, provider, callback and flag.
        SocialSignupButton(
            text = annotatedStringResource(kakaoText),
            icon = painterResource(R.drawable.onboarding_icon_kakao),
            provider = SocialProvider.KAKAO,
            onClick = onKakao,
            enabled = kakaoEnabled
        )
    }
}
