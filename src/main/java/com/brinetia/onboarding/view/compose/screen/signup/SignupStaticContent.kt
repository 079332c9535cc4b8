/*
 * Lays out the signup screen as a header area over the registration buttons and a login link.
 * SignupStaticContent holds no state: it passes hexUser and the per-provider loading flags from
 * SignupScreenState, with the caller's callbacks, down to child composables.
 * SignupStaticBackground draws the picture, logo and texts under the banner.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.onboarding.R
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.viewModel.SignupScreenState
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.text.H3Text

// Wraps the methods and link to login
@Composable
fun SignupStaticContent(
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
		// weight(1f) gives this Box only the height left after the bottom Column takes its natural
		// size, so the header shrinks on short screens while the buttons keep theirs.
		Box(
			modifier = Modifier.weight(1f)
		) {
			// Box draws later children over earlier ones, so the banner appears on top of this
			// background.
			SignupStaticBackground()
			HexBannerContent(uiState.hexUser)
		}

		Column(
			modifier = Modifier.fillMaxWidth(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// Each provider has its own loading flag, so one button can show progress while the
			// others stay idle.
			SignupMethods(
				registrationMethods = registrationMethods,
				onGoogle = onGoogle,
				onFacebook = onFacebook,
				onKakao = onKakao,
				googleLoading = uiState.googleButtonLoading,
				facebookLoading = uiState.facebookButtonLoading,
				kakaoLoading = uiState.kakaoButtonLoading
			)

			SignupFooter(onLogin)
		}
	}
}

@Composable
fun SignupStaticBackground(modifier: Modifier = Modifier) {
	Column(
		modifier,
		verticalArrangement = Arrangement.Bottom,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// The weighted image takes whatever height the logo and texts below leave, and FillHeight
		// scales it to that height with its aspect ratio kept, so its width may be cropped.
		Image(
			painter = painterResource(id = R.drawable.onboarding_signup_static_background),
			contentDescription = null,
			modifier = Modifier.weight(1f),
			contentScale = ContentScale.FillHeight
		)

		Image(
			painter = painterResource(id = R.drawable.onboarding_brinetia_text),
			contentDescription = "",
			modifier = Modifier.padding(bottom = 8.dp)
		)

		H3Text(
			text = getAnnotatedString(R.string.onboarding_signup_header),
			modifier = Modifier.padding(bottom = 16.dp)
		)

		BodyText(
			text = getAnnotatedString(id = R.string.onboarding_signup_description),
			modifier = Modifier.padding(bottom = 20.dp)
		)
	}
}

@Preview
@Composable
private fun SignupStaticPreview() {
	UiTheme {
	}
}
