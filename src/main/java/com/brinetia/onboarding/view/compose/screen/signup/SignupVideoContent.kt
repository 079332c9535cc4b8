/*
 * Builds a signup screen where a looping video plays behind the app's logo, header text and
 * sign-in choices. SignupVideoContent stacks layers in one Box. SignupVideoBackground fills the
 * screen with the video and a colored scrim at the bottom. The hex banner sits at the top, and a
 * bottom-aligned column holds the description, the registration buttons and the footer. No state
 * is held here: the per-provider loading flags are read from SignupScreenState, and the click
 * callbacks are passed straight through from the caller.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brinetia.onboarding.R
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.viewModel.SignupScreenState
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.text.H3Text
import com.brinetia.ui.view.video.VideoPlayer

@Composable
fun SignupVideoBackground(
    modifier: Modifier = Modifier,
    videoUrl: String,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Loops with no sound, as a backdrop.
        VideoPlayer(
            url = videoUrl,
            modifier = modifier.fillMaxSize(),
            autoPlay = true,
            loop = true,
        )
        // The scrim band is 600dp tall and pinned to the bottom. On a screen shorter than 600dp
        // its top edge lies above the visible area, so the video may be fully covered.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(600.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fades the video into the solid color below it
            Spacer(
                Modifier
                    .height(300.dp)
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                SignupColors.signupColor.copy(alpha = 0f),
                                SignupColors.signupColor
                            )
                        )
                    )
            )
            // Bottom 300dp of the band, so the lower half is one flat color behind the controls
            // drawn over it.
            Spacer(
                Modifier
                    .height(300.dp)
                    .fillMaxWidth()
                    .background(color = SignupColors.signupColor)
            )
        }
    }
}

@Composable
fun SignupVideoContent(
    uiState: SignupScreenState,
    registrationMethods: List<RegistrationMethod>,
    onGoogle: () -> Unit,
    onFacebook: () -> Unit,
    onKakao: () -> Unit,
    onLogin: () -> Unit,
    videoUrl: String,
) {
    // Box children draw in declaration order, so the video is the bottom layer and the banner and
    // controls column paint over it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        SignupVideoBackground(
            modifier = Modifier.fillMaxSize(),
            videoUrl = videoUrl
        )
        HexBannerContent(
            uiState.hexUser,
            modifier = Modifier
                .align(Alignment.TopCenter)
        )
        // Aligning to the bottom draws the description and buttons over the scrim from below,
        // toward its solid part, rather than over bare video.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SignupVideoDescription(
                modifier = Modifier,
            )
            // SignupMethods gets the registrationMethods list unchanged, while each provider's
            // loading flag from uiState is mapped onto the parameter of the same provider.
            SignupMethods(
                registrationMethods = registrationMethods,
                onGoogle = onGoogle,
                onFacebook = onFacebook,
                onKakao = onKakao,
                googleLoading = uiState.googleButtonLoading,
                facebookLoading = uiState.facebookButtonLoading,
                kakaoLoading = uiState.kakaoButtonLoading
            )
            SignupFooter(
                onLogin = onLogin,
            )
        }
    }
}

@Composable
fun SignupVideoDescription(
    modifier : Modifier
){
    // Bottom paddings of 8, 16 and 20dp space the logo, header and description, and the 20dp also
    // separates the description from the buttons that follow in the parent column.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.onboarding_brinetia_text),
            contentDescription = "",
            modifier = Modifier.padding(bottom = 8.dp)
        )
        H3Text(
            text = getAnnotatedString(R.string.onboarding_signup_header),
            modifier = Modifier.padding(bottom = 16.dp)
        )
        BodyText(
            text = getAnnotatedString(R.string.onboarding_signup_description),
            modifier = Modifier.padding(bottom = 20.dp)
        )
    }
}

@Composable
private fun SignupVideoContentPreview() {
    UiTheme {

    }
}
