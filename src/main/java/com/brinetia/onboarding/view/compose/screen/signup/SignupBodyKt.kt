/*
 * Lays out the signup screen as one full-size column. The hex grid from the state sits on top,
 * then the logo, then a bottom block with the centered title, one button per registration method
 * and the login link. SignupContent holds no state of its own. It reads the grid and the three
 * per-provider loading flags from SignupUiState and passes the caller's callbacks straight to the
 * child composables.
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
import com.brinetia.brinetia.R
import com.brinetia.onboarding.view.compose.component.hex.HexGrid
import com.brinetia.ui.text.stringResource
import com.brinetia.ui.view.text.StyledText

/**
 * Decorative image at a fixed 128dp; the null content description keeps it out of accessibility
 * announcements, and the caller's modifier is applied before the size.
 */
@Composable
fun SignupLogo(modifier: Modifier = Modifier) {
    Image(
        painter            = painterResource(R.drawable.onboarding_signup_brinetia),
        contentDescription = null,
        modifier           = modifier.size(128.dp)
    )
}

@Composable
fun SignupContent(
    uiState: SignupUiState,
    registrationMethods: List<RegistrationMethod>,
    onGoogle: () -> Unit,
    onFacebook: () -> Unit,
    onKakao: () -> Unit,
    onLogin: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HexGrid(uiState.hexGrid)
        // Weight 1 with fill true gives the logo's slot all the height left over after the grid
        // and the bottom block are measured.
        SignupLogo(Modifier.weight(1f, true))
        // Title, registration buttons and login link
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            StyledText(
                stringResource(R.string.onboarding_signup_title),
                Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            RegistrationButtons(
                registrationMethods,
                onGoogle,
                onFacebook,
                onKakao,
                uiState.isGoogleLoading,
                uiState.isFacebookLoading,
                uiState.isKakaoLoading
            )
            LoginLinkRow(onLogin)
        }
    }
}
