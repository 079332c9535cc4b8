package com.brinetia.onboarding.view.activity

import android.app.Activity

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.brinetia.brinetia.R
import com.brinetia.onboarding.authentication.FacebookClient
import com.brinetia.onboarding.authentication.rememberSignIn
import com.brinetia.onboarding.view.compose.screen.signup.SignupOptionItemData
import com.brinetia.onboarding.view.compose.screen.signup.SignupOptionsList
import com.brinetia.onboarding.viewModel.SignupViewModel
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.text.TitleText

import kotlinx.coroutines.launch

import unnamed.AuthMode
import unnamed.AuthStatus
import unnamed.SignupState
import unnamed.ThemeManager
import unnamed.backgroundLightToDark
import unnamed.findActivity
import unnamed.brinetiaColors
import unnamed.textSecondaryLightToDark

/**
 * The sheet is laid over empty content, so the sheet is the whole screen. Hiding the sheet in any
 * way closes the screen through onClose.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SignupScreen(
    onClose: () -> Unit,
    viewModel: SignupViewModel,
    onRegistrationAuthenticated: () -> Unit,
    onLoginAuthenticated: () -> Unit
) {

    val context = LocalContext.current
    // remember keeps one flow across recompositions, so collectAsState does not subscribe to a
    // fresh flow each time.
    val state: SignupState by remember { viewModel.signUpFlow(context.applicationContext) }.collectAsState()
    val scope = rememberCoroutineScope()
    val signIn = rememberSignIn {
        viewModel.trackEvent(context, AuthenticationEvent.AUTHENTICATION_FAILED)
    }
    val onGoogleClick: () -> Unit = { viewModel.beginGoogleAuthentication(context, signIn) }
    // Created once for this composition. The cast throws unless the context resolves to a
    // ComponentActivity.
    val facebookClient = remember { FacebookClient(context.findActivity() as ComponentActivity) }
    val onFacebookClick: () -> Unit = { viewModel.beginFacebookAuthentication(context, facebookClient) }
    val onKakaoClick: () -> Unit = { viewModel.beginKakaoAuthentication(context) }

    HandleAuthState(viewModel, state, onRegistrationAuthenticated, onLoginAuthenticated)

    // skipHalfExpanded lets show() open the sheet fully in one step. Every state change is
    // allowed, and a change to Hidden calls onClose.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmStateChange = { sheetValue ->
            if (sheetValue == ModalBottomSheetValue.Hidden) onClose()
            true
        }
    )

    val coroutineScope = rememberCoroutineScope()
    // Keyed on the sheet state, so the sheet starts hidden and animates open once, when it is
    // first composed.
    LaunchedEffect(bottomSheetState) {
        coroutineScope.launch {
            bottomSheetState.show()
        }
    }

    val sheetCornerRadius = 20.dp
    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetContent = {
            SignupBottomSheetContent(
                onGoogleClick = onGoogleClick,
                onFacebookClick = onFacebookClick,
                onKakaoClick = onKakaoClick,
                list = state.list,
                showSocial = state.showSocial,
                showDivider = state.showDivider,
                showForgot = state.showForgot
            )
        },
        sheetShape = RoundedCornerShape(
            topStart = sheetCornerRadius,
            topEnd = sheetCornerRadius
        ),
        sheetBackgroundColor = MaterialTheme.brinetiaColors.backgroundLightToDark,
        scrimColor = if (ThemeManager.instance.isDarkTheme()) {
            // The scrim color is the opposite of the theme, white on dark and black on light, both
            // at 70% opacity.
            Color.White.copy(alpha = 0.7f)
        } else { Color.Black.copy(alpha = 0.7f) }
    ) {

    }
}


/**
 * The Error branch reports inside SideEffect, so it runs after each committed composition while
 * the status stays Error. The Success branch calls its callback during composition, then finishes
 * the host. It finishes only when the context is an Activity. A null authType skips the callbacks
 * but still finishes.
 */
@Composable
fun HandleAuthState(
    viewModel: SignupViewModel,
    authState: SignupState,
    onRegistrationAuthenticated: () -> Unit,
    onLoginAuthenticated: () -> Unit,
) {

    val context = LocalContext.current

    when (val status = authState.status) {
        is AuthStatus.Error -> {
            SideEffect { viewModel.onAuthError(context, status) }
        }

        is AuthStatus.Success -> {
            when (status.authType) {
                AuthMode.Login -> onLoginAuthenticated()
                AuthMode.RegisterGuest -> onRegistrationAuthenticated()
                null -> Unit
            }
            (context as? Activity)?.finish()
        }

        is AuthStatus.InProgress -> Unit

        is AuthStatus.Idle -> Unit
    }
}

@Composable
fun SignupBottomSheetContent(
    list: List<SignupOptionItemData>,
    onGoogleClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onKakaoClick: () -> Unit,
    showSocial: Boolean,
    showDivider: Boolean,
    showForgot: Boolean,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Rounds the 40x4 dp drag handle drawn above the title.
        val cardShape = RoundedCornerShape(10.dp)
        Box(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .height(4.dp)
                .width(40.dp)
                .clip(cardShape)
                .background(MaterialTheme.brinetiaColors.textSecondaryLightToDark)
        )


        TitleText(
            text = AnnotatedString(stringResource(R.string.onboarding_signup_bottom_sheet_title)),
            modifier = Modifier
                .padding(start = 28.dp, end = 28.dp, bottom = 16.dp),
            textAlign = TextAlign.Center,
        )

        BodyText(
            text = AnnotatedString(stringResource(R.string.onboarding_signup_bottom_sheet_body)),
            modifier = Modifier
                .padding(start = 28.dp, end = 28.dp, bottom = 24.dp),
            textAlign = TextAlign.Center,
        )

        SignupOptionsList(
            items = list,
            onGoogleClick = onGoogleClick,
            onFacebookClick = onFacebookClick,
            onKakaoClick = onKakaoClick,
            showSocial = showSocial,
            showForgot = showForgot,
            showDivider = showDivider,
            googleTextRes = R.string.onboarding_signup_bottom_sheet_google_button,
            facebookTextRes = R.string.onboarding_signup_bottom_sheet_facebook_button,
            kakaoTextRes = R.string.onboarding_signup_bottom_sheet_kakao_button,
        )
        // This adds 38 dp of empty space below the options list, through padding alone.
        Spacer(
            modifier = Modifier
                .padding(bottom = 38.dp),
        )
    }
}
