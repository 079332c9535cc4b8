/*
 * Builds the signup screen as one column: the hex banner at the top, a rotating illustration area
 * filling the middle, and the sign-up buttons and login footer at the bottom. The illustration
 * area steps through the SignupIllustrationData entries in declaration order. It keeps the current
 * entry in remembered state, and a LaunchedEffect keyed on that state replaces it after each
 * delay. Loading flags and the hex user are read from SignupScreenState, and every button callback
 * is passed unchanged to SignupMethods and SignupFooter.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brinetia.onboarding.R
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.viewModel.SignupScreenState
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.text.BodyText
import kotlinx.coroutines.delay

@Composable
fun SignupIllustrationBackground(modifier: Modifier = Modifier) {
    // Held in remembered state, so the current page survives recomposition but starts again at
    // FIRST whenever this composable re-enters the composition.
    var data: SignupIllustrationData by remember { mutableStateOf(SignupIllustrationData.FIRST) }

    // advance to the next illustration every 2.5 seconds, wrapping around
    LaunchedEffect(data) {
        // Because the effect is keyed on data, each assignment below cancels and relaunches it, so
        // this works as a chain of one-shot timers; with three entries a full cycle takes 7.5
        // seconds.
        delay(2500)
        // Wraps by ordinal: from THIRD, ordinal 2, (2 + 1) % 3 gives 0, which is FIRST again; new
        // enum entries join the cycle without changes here.
        val nextId = (data.ordinal + 1) % SignupIllustrationData.values().size
        data = SignupIllustrationData.values()[nextId]
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // draw illustration image with crossfade and title text
        Crossfade(
            modifier = Modifier.weight(1f),
            targetState = data,
            animationSpec = tween(durationMillis = 500)
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Reads it, the state Crossfade passes in, rather than data, so the outgoing page
                // keeps its own title and image while it fades out.
                Text(
                    modifier = Modifier.padding(horizontal = 30.dp),
                    textAlign = TextAlign.Center,
                    text = getAnnotatedString(id = it.titleId)
                )
                // No content description, so the image is treated as decorative next to the title
                // text.
                Image(
                    modifier = Modifier.padding(top = 20.dp, bottom = 40.dp),
                    painter = painterResource(id = it.imageId),
                    contentDescription = null
                )
            }
        }
        // draw fixed bottom body text
        BodyText(
            modifier = Modifier.padding(bottom = 20.dp),
            text = getAnnotatedString(id = R.string.onboarding_signup_description)
        )
    }
}

@Composable
fun SignupIllustrationContent(
    uiState: SignupScreenState,
    registrationMethods: List<RegistrationMethod>,
    onGoogle: () -> Unit,
    onFacebook: () -> Unit,
    onKakao: () -> Unit,
    onLogin: () -> Unit,
) {
    // The weighted illustration background takes whatever height the banner and buttons leave,
    // which keeps the banner at the top and the buttons at the bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // draw hex banner content at top
        HexBannerContent(uiState.hexUser)

        // draw illustration background and image
        SignupIllustrationBackground(modifier = Modifier.weight(1f, fill = true))

        // Aligns the button area to the start edge, unlike the centered outer column.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // draw signup methods button
            SignupMethods(
                registrationMethods = registrationMethods,
                onGoogle = onGoogle,
                onFacebook = onFacebook,
                onKakao = onKakao,
                googleLoading = uiState.googleButtonLoading,
                facebookLoading = uiState.facebookButtonLoading,
                kakaoLoading = uiState.kakaoButtonLoading
            )
            // draw signup footer with login text
            SignupFooter(
                onLogin = onLogin
            )
        }
    }
}
