/*
 * Draws the sign-up screen as layers in one Box. A full-screen video sits at the bottom of the
 * stack, a gradient fades the lower 600 dp of it into a solid backdrop, and a bottom-anchored
 * column holds the header, the registration buttons and the login caption. SignUpContent reads
 * only display flags from SignUpState: whether the hex name shows, plus one spinner flag per
 * provider. It passes each provider's click callback to RegistrationSection unchanged. No state is
 * held here, so a new uiState from the caller is what switches spinners and the hex overlay on
 * recomposition.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import com.brinetia.brinetia.R
import com.brinetia.onboarding.view.compose.component.hex.HexName
import com.brinetia.ui.text.stringResource
import com.brinetia.ui.view.text.TextWithHeadlineStyle
import com.brinetia.ui.view.text.TextWithSoftWrap
import com.brinetia.ui.view.video.VideoPlayer
import unnamed.RegistrationMethod
import unnamed.SignUpState

/**
 * Box children draw in order, so the fade column placed after the player paints over the bottom of
 * the video.
 */
@Composable
fun VideoBackground(modifier: Modifier = Modifier, videoUrl: String) {
    Box(modifier = modifier.fillMaxSize()) {
        VideoPlayer(
            videoUrl = videoUrl,
            modifier = Modifier.fillMaxSize(),
            previewImage = painterResource(R.drawable.onboarding_signup_video_placeholder),
            play = true,
            autoPlay = true,
            preset = false,
        )

        // Fades the lower part of the video into a solid backdrop
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(600.dp)
                .fillMaxWidth()
        ) {
            // The upper 300 dp of the fade runs from fully transparent backdrop colour at its top
            // edge to opaque at its bottom edge; with two colour stops the blend is linear, so at
            // 150 dp the backdrop is about half opaque.
            Spacer(
                modifier = Modifier
                    .height(300.dp)
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(SignUpBackgroundColor.copy(alpha = 0.0f), SignUpBackgroundColor)
                        )
                    )
            )
            // The lower 300 dp is solid backdrop colour, giving the bottom controls an even
            // surface instead of moving video.
            Spacer(
                modifier = Modifier
                    .height(300.dp)
                    .fillMaxWidth()
                    .background(SignUpBackgroundColor)
            )
        }
    }
}

@Composable
fun SignUpContent(
    uiState: SignUpState,
    registrationMethods: List<RegistrationMethod>,
    onGoogle: () -> Unit,
    onFacebook: () -> Unit,
    onKakao: () -> Unit,
    onLogin: () -> Unit,
    videoUrl: String
) {
    // Video fills the screen, the hex overlay sits at the top and the controls at the bottom
    Box(modifier = Modifier.fillMaxSize()) {
        // It is the first child, so the hex overlay and the controls render on top of it.
        VideoBackground(modifier = Modifier.fillMaxSize(), videoUrl = videoUrl)

        HexName(uiState.isHexNameShowing, Modifier.align(Alignment.TopCenter))

        // With no height modifier this column wraps its children, so it grows upward from the
        // screen's bottom edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            Header(Modifier)

            // Each provider gets its own spinner flag, so the state can mark one provider busy
            // without affecting the others.
            RegistrationSection(
                contentItems = registrationMethods,
                onGoogle = onGoogle,
                onFacebook = onFacebook,
                onKakao = onKakao,
                isGoogleSpinnerActive = uiState.isGoogleSpinnerShowing,
                isFacebookSpinnerActive = uiState.isFacebookSpinnerShowing,
                isKakaoSpinnerActive = uiState.isKakaoSpinnerShowing
            )

            LoginCaption(onLogin = onLogin)
        }
    }
}

/**
 * Centres the logo image, headline and description, and separates them with 8, 16 and 20 dp of
 * bottom padding, the last of which spaces the header from the registration section.
 */
@Composable
fun Header(modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(R.drawable.onboarding_brinetia_text_white),
            contentDescription = "",
            modifier = Modifier.padding(bottom = 8.dp)
        )

        TextWithHeadlineStyle(
            text = stringResource(R.string.onboarding_signup_header),
            modifier = Modifier
                .padding(bottom = 16.dp)
        )

        TextWithSoftWrap(
            text = stringResource(R.string.onboarding_signup_description),
            modifier = Modifier.padding(bottom = 20.dp)
        )
    }
}
