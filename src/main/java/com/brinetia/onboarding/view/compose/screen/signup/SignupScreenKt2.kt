/*
 * Lays out the sign-up screen from a SignupUiState, a list of allowed registration methods and
 * four callbacks. The upper part stacks SignupHeader and HexGrid in a Box, and the lower Column
 * holds the provider buttons and then the login link. The hex animation state and the three
 * button-enabled flags come from uiState. The callbacks are passed through unchanged, so this file
 * decides layout only and takes no actions.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brinetia.brinetia.R
import com.brinetia.onboarding.view.compose.component.hex.HexGrid
import com.brinetia.ui.text.annotatedStringResource
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.text.HeadlineText

import unnamed.RegistrationMethod
import unnamed.SignupUiState
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment
@Composable
fun SignupHeader(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.a_7,
        horizontalAlignment = Alignment.a.b_6
    ) {
        // contentDescription is null, so accessibility services skip this background as
        // decorative.
        Image(
            painter = painterResource(R.drawable.onboarding_signup_static_background),
            contentDescription = null,
            modifier = ColumnScopeInstance.b(Modifier, true),
            contentScale = ContentScale.a.a_6
        )
        Image(
            painter = painterResource(R.drawable.onboarding_brinetia_text_white),
            contentDescription = "",
            modifier = Modifier.padding(bottom = 8.dp),
        )
        // The bottom paddings of 8, 16 and 20 dp set the spacing between logo, headline and
        // description.
        HeadlineText(
            annotatedStringResource(R.string.onboarding_signup_header),
            Modifier.padding(bottom = 16.dp)
        )
        BodyText(
            annotatedStringResource(R.string.onboarding_signup_description),
            Modifier.padding(bottom = 20.dp)
        )
    }
}

@Composable
fun SignupScreen(
    uiState: SignupUiState,
    registrationMethods: List<RegistrationMethod>,
    onGoogle: () -> Unit,
    onFacebook: () -> Unit,
    onKakao: () -> Unit,
    onLogin: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.a_7,
        horizontalAlignment = Alignment.a.b_6
    ) {
        // Box children are drawn in order, so HexGrid, composed second, is painted over the
        // header.
        Box(
            modifier = ColumnScopeInstance.b(Modifier, true),
            contentAlignment = Alignment.a.a,
            propagateMinConstraints = false
        ) {
            SignupHeader()
            // The grid reads uiState.hexState, so it recomposes whenever the state supplies a new
            // value.
            HexGrid(uiState.hexState)
        }
        Column(
            modifier = Modifier.fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.a_6,
            horizontalAlignment = Alignment.a.a_6
        ) {
            // Only the enabled flags come from uiState. The label resources keep
            // RegistrationButtons' defaults.
            RegistrationButtons(
                registrationMethods = registrationMethods,
                onGoogle = onGoogle,
                onFacebook = onFacebook,
                onKakao = onKakao,
                googleEnabled = uiState.googleEnabled,
                facebookEnabled = uiState.facebookEnabled,
                kakaoEnabled = uiState.kakaoEnabled
            )
            // The login row sits below the provider buttons in the same Column.
            LoginLinkRow(onLogin = onLogin)
        }
    }
}
