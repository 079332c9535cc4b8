/*
 * Shows the signup choices as a modal bottom sheet that opens on entry, wires the Google, Facebook
 * and Kakao buttons to SignupViewModel, and calls onClose when the sheet is hidden. SignupScreen
 * reads the view model's screen state on each composition and passes its loading flags to
 * SignupBottomSheetContent. It hands the same state to HandleAuthState, which reacts to errors and
 * to successful authentication. The Google flow runs through an activity-result launcher whose
 * result goes back to the view model.
 */
package com.brinetia.onboarding.view.activity

import android.app.Activity

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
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
import com.brinetia.onboarding.api.model.GoogleApiContract
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.onboarding.view.compose.screen.signup.SignupMethods
import com.brinetia.onboarding.viewModel.AuthenticationType
import com.brinetia.onboarding.viewModel.SignupViewModel
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.module.singleton.UiModule
import com.brinetia.ui.view.text.TitleText

import kotlinx.coroutines.launch

import com.brinetia.onboarding.viewModel.AuthenticationState
import com.brinetia.onboarding.viewModel.SignupScreenState
import unnamed.backgroundLightToDark
import unnamed.findActivity
import unnamed.brinetiaColors
import unnamed.textSecondaryLightToDark

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SignupScreen(
    onClose: () -> Unit,
    viewModel: SignupViewModel,
    onRegistrationAuthenticated: () -> Unit,
    onLoginAuthenticated: () -> Unit
) {

    val context = LocalContext.current
    val state: SignupScreenState = viewModel.signupScreenState
    val scope = rememberCoroutineScope()
    // The sign-in options are remembered, so the contract is built from them once; each launcher
    // result is passed back with the context to onGoogleSignInResult.
    val signIn = rememberLauncherForActivityResult(
        GoogleApiContract(remember { viewModel.getGoogleSignInOptions() })
    ) { task -> viewModel.onGoogleSignInResult(context, task) }
    val onGoogleClick: () -> Unit = { viewModel.beginGoogleAuthentication(context, signIn) }
    // Resolved once while this composable stays composed; the non-null cast throws if the
    // context's activity is not a ComponentActivity.
    val facebookClient = remember { context.findActivity() as ComponentActivity }
    val onFacebookClick: () -> Unit = { viewModel.beginFacebookAuthentication(context, facebookClient) }
    val onKakaoClick: () -> Unit = { viewModel.beginKakaoAuthentication(context) }

    HandleAuthState(viewModel, state, onRegistrationAuthenticated, onLoginAuthenticated)

    // confirmValueChange always returns true, so no change is vetoed, and any move to Hidden also
    // calls onClose; skipHalfExpanded makes show() go straight to fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = { sheetValue ->
            if (sheetValue == ModalBottomSheetValue.Hidden) onClose()
            true
        }
    )

    val coroutineScope = rememberCoroutineScope()
    // Keyed on the remembered sheet state, so it runs once when the screen enters composition and
    // opens the sheet from its Hidden start.
    LaunchedEffect(bottomSheetState) {
        coroutineScope.launch {
            bottomSheetState.show()
        }
    }

    val sheetCornerRadius = 20.dp
    // The registration method list is remembered, so the config is read once. The scrim is white
    // at 70% alpha in a dark theme and black at 70% in a light one; the layout's main content is
    // empty, so only the sheet and scrim are drawn.
    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetContent = {
            SignupBottomSheetContent(
                onGoogleClick = onGoogleClick,
                onFacebookClick = onFacebookClick,
                onKakaoClick = onKakaoClick,
                list = remember { OnboardingModule.config.registration.validMethods },
                googleLoading = state.googleButtonLoading,
                facebookLoading = state.facebookButtonLoading,
                kakaoLoading = state.kakaoButtonLoading
            )
        },
        sheetShape = RoundedCornerShape(
            topStart = sheetCornerRadius,
            topEnd = sheetCornerRadius
        ),
        sheetBackgroundColor = MaterialTheme.brinetiaColors.backgroundLightToDark,
        scrimColor = if (!UiModule.config.theme.isLightTheme) {
            Color.White.copy(alpha = 0.7f)
        } else { Color.Black.copy(alpha = 0.7f) }
    ) {

    }
}


/**
 * The GenericError branch reports inside SideEffect, then consumes the state. The Authenticated
 * branch calls its callback once in an effect, consumes the state, then finishes the host. It
 * finishes only when the context is an Activity.
 */
@Composable
fun HandleAuthState(
    viewModel: SignupViewModel,
    authState: SignupScreenState,
    onRegistrationAuthenticated: () -> Unit,
    onLoginAuthenticated: () -> Unit,
) {

    val context = LocalContext.current

    when (val status = authState.authState) {
        is AuthenticationState.GenericError -> {
            SideEffect {
                // A missing error code is sent as 0. SideEffect runs after every successful
                // recomposition, so the state is consumed right after reporting; while it stayed a
                // GenericError, the error would be reported again on each recomposition.
                OnboardingModule.config.navigation.showError(context, status.domain, status.message, status.code ?: 0)
                viewModel.consumeAuthenticationState()
            }
        }

        is AuthenticationState.Authenticated -> {
            // Keyed on the status object, so recompositions that keep the same Authenticated value
            // do not call the callback again, while a new value restarts the effect.
            LaunchedEffect(status) {
                when (status.type) {
                    AuthenticationType.Login -> onLoginAuthenticated()
                    AuthenticationType.Signup -> onRegistrationAuthenticated()
                }
                viewModel.consumeAuthenticationState()
                (context as? Activity)?.finish()
            }
        }

        is AuthenticationState.Error -> Unit

        is AuthenticationState.Idle -> Unit
    }
}

/**
 * Lays out a drag handle, a centred title and body, the method buttons and bottom spacing in a
 * full-width column sized to its content.
 */
@Composable
fun SignupBottomSheetContent(
    list: List<RegistrationMethod>,
    onGoogleClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onKakaoClick: () -> Unit,
    googleLoading: Boolean,
    facebookLoading: Boolean,
    kakaoLoading: Boolean,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val cardShape = RoundedCornerShape(10.dp)
        // Drag handle: the vertical padding comes before height, so the bar is 4dp tall inside a
        // 52dp slot (24 + 4 + 24) and 40dp wide, clipped to rounded corners.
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
            align = TextAlign.Center,
        )

        // Passes the method list and per-provider loading flags straight through; which buttons
        // appear depends on SignupMethods.
        SignupMethods(
            registrationMethods = list,
            onGoogle = onGoogleClick,
            onFacebook = onFacebookClick,
            onKakao = onKakaoClick,
            googleLoading = googleLoading,
            facebookLoading = facebookLoading,
            kakaoLoading = kakaoLoading,
        )
        // With only bottom padding and no content, the spacer takes 38dp of height below the
        // buttons.
        Spacer(
            modifier = Modifier
                .padding(bottom = 38.dp),
        )
    }
}
