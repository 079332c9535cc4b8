/*
 * Builds the sign-up screen as a full-height column whose children are pushed toward the bottom.
 * An optional banner sits at the top, and the logo fills the middle. The title, the provider
 * buttons and the login footer follow. Every callback and loading flag comes from the caller and
 * is passed straight through, so this composable keeps no state of its own.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.brinetia.onboarding.R
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.view.compose.component.hex.HexBanner
import com.brinetia.onboarding.viewModel.SignupScreenState
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.text.H5Text

@Composable
fun SignupSimpleContent(
    uiState: SignupScreenState,
    registrationMethods: List<RegistrationMethod>,
    onGoogle: () -> Unit,
    onFacebook: () -> Unit,
    onKakao: () -> Unit,
    onLogin: () -> Unit
) {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The banner appears only when hexUser is non-null and its units are positive. For
        // example, a user with 0 units shows no banner, while a user with 5 units shows one with
        // points = 5.
        uiState.hexUser?.takeIf { it.units > 0}?.let {
            HexBanner(
                name = it.hostAppName,
                imageUrl = it.hostAppImageUrl,
                points = it.units,
                modifier = Modifier.padding(top = 24.dp, start = 12.dp, end = 12.dp)
            )
        }
        // weight(1f) gives the logo's slot all height the other children leave unused. Without it,
        // Arrangement.Bottom would stack everything at the bottom and leave empty space above.
        BrinetiaLogo(
            modifier = Modifier.weight(1f)
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            H5Text(
                text = getAnnotatedString(R.string.onboarding_signup_title),
                modifier = Modifier
                    .padding(
                        top = 0.dp,
                        bottom = 16.dp,
                        start = 24.dp,
                        end = 24.dp
                    ).align(Alignment.CenterHorizontally)
                    .fillMaxWidth(),
                align = TextAlign.Center
            )

            // Each provider gets its own loading flag from uiState, so one button can show
            // progress while the others stay idle.
            SignupMethods(
                registrationMethods = registrationMethods,
                onGoogle = onGoogle,
                onFacebook = onFacebook,
                onKakao = onKakao,
                googleLoading = uiState.googleButtonLoading,
                facebookLoading = uiState.facebookButtonLoading,
                kakaoLoading = uiState.kakaoButtonLoading,
            )

            // onLogin is forwarded unchanged to the footer.
            SignupFooter(onLogin)
        }
    }
}

@Composable
private fun SignupSimpleContentPreview() {
    UiTheme {  }
}

@Composable
private fun BrinetiaLogo(
    modifier: Modifier = Modifier
) {
    // A null contentDescription marks the logo as decorative, so accessibility services skip it.
    Image(
        painter = painterResource(R.drawable.onboarding_signup_brinetia),
        modifier = modifier.size(128.dp),
        contentDescription = null
    )
}
