package com.brinetia.onboarding.view.compose.screen.login

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brinetia.brinetia.R
import com.brinetia.onboarding.authentication.AuthenticationHelper
import com.brinetia.onboarding.authentication.rememberGoogleSignInLauncher
import com.brinetia.onboarding.view.compose.component.button.SocialButton
import com.brinetia.onboarding.viewModel.OnboardingViewModel
import com.brinetia.ui.lifecycle.ScreenTracker
import com.brinetia.ui.text.annotatedStringResource
import com.brinetia.ui.text.linkClickHandler
import com.brinetia.ui.view.button.BackButton
import com.brinetia.ui.view.text.SeparatorText
import com.brinetia.ui.view.text.StyledBodyText
import com.brinetia.ui.view.text.StyledText
import unnamed.AuthenticationError
import unnamed.AuthenticationSocialMethod
import unnamed.AuthenticationState
import unnamed.OnboardingUiState
import unnamed.SocialButtonType
import unnamed.findActivity
import unnamed.secondaryText

@Composable
fun loginScreen(
    viewModel: OnboardingViewModel = viewModel(),
    onComplete: () -> Unit,
    onSignupClick: () -> Unit,
    onBackPressed: () -> Unit,
    onPasswordLoginClick: () -> Unit,
    onSupport: (String) -> Unit,
) {
    val context = LocalContext.current
    // The launcher result goes straight to the view model together with the current context, and
    // the button only triggers the launch.
    val googleSignInLauncher = rememberGoogleSignInLauncher { result ->
        viewModel.loginWithGoogle(context, result)
    }
    val onGoogleClick = { googleSignInLauncher() }
    // The helper is built once per composition and reuses the activity found at that point, so
    // findActivity must resolve to a ComponentActivity or the cast throws.
    val authenticationHelper = remember {
        AuthenticationHelper(context.findActivity() as ComponentActivity)
    }
    val onFacebookClick = { viewModel.loginWithFacebook(context, authenticationHelper) }
    val onKakaoClick = { viewModel.loginWithKakao(context) }

    // Authentication side effects are handled before the content is drawn, and they read the same
    // uiState that the content receives.
    handleAuthState(viewModel, onComplete, onSupport)

    ScreenTracker("LOGIN_SCREEN_RESUME", "LOGIN_SCREEN_PAUSE")

    loginContent(
        uiState = viewModel.uiState,
        onGoogleClick = onGoogleClick,
        onFacebookClick = onFacebookClick,
        onKakaoClick = onKakaoClick,
        onSignupClick = onSignupClick,
        onPasswordLoginClick = onPasswordLoginClick,
        onBackPressed = onBackPressed
    )
}

@Composable
fun loginContent(
    uiState: OnboardingUiState,
    onGoogleClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onKakaoClick: () -> Unit,
    onSignupClick: () -> Unit,
    onPasswordLoginClick: () -> Unit,
    onBackPressed: () -> Unit
) {
    // SpaceBetween pins the back button to the top and the signup prompt to the bottom, with the
    // form between them.
    Column(
        modifier = Modifier.Companion.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        BackButton(onClick = onBackPressed)
        loginForm(
            uiState,
            onGoogleClick,
            onFacebookClick,
            onKakaoClick,
            onPasswordLoginClick,
        )
        signupPrompt(
            onSignupClick,
        )
    }
}

@Composable
fun loginForm(
    uiState: OnboardingUiState,
    onGoogleClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onKakaoClick: () -> Unit,
    onPasswordLoginClick: () -> Unit
) {
    Column(
        modifier = Modifier.Companion.fillMaxWidth(1f),
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        StyledText(
            text = annotatedStringResource(R.string.onboarding_login_title),
            modifier = Modifier.Companion
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
        )

        socialLoginButtons(
            uiState.availableSocialMethods,
            onGoogleClick,
            onFacebookClick,
            onKakaoClick,
            uiState.isGoogleLoading,
            uiState.isFacebookLoading,
            uiState.isKakaoLoading,
        )

        SeparatorText(
            text = stringResource(R.string.onboarding_separator_or),
            modifier = Modifier.Companion.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
            color = MaterialTheme.colors.secondaryText,
        )

        StyledBodyText(annotatedStringResource(R.string.onboarding_login_username_title))

        val passwordLoginText = annotatedStringResource(R.string.onboarding_login_username_clickable)
        // The click lambda is remembered per callback, so a new onPasswordLoginClick produces a
        // new handler while an unchanged one keeps the same handler instance.
        val onPasswordLoginTextClick = remember(onPasswordLoginClick) { { _: String -> onPasswordLoginClick() } }
        ClickableText(
            text = passwordLoginText,
            modifier = Modifier.Companion.padding(bottom = 24.dp),
            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.secondaryText),
            onClick = linkClickHandler(passwordLoginText, onPasswordLoginTextClick)
        )
    }
}

@Composable
fun signupPrompt(
    onSignUp: () -> Unit,
    modifier: Modifier = Modifier.Companion
) {
    Column(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
    ) {
        val string = annotatedStringResource(R.string.onboarding_login_signup)
        // This uses the same remember pattern as the password link, keyed on onSignUp.
        val onSignUpTextClick = remember(onSignUp) { { _: String -> onSignUp() } }
        ClickableText(
            text = string,
            modifier = Modifier.Companion
                .align(Alignment.Companion.CenterHorizontally)
                .padding(bottom = 24.dp),
            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.secondaryText),
            onClick = linkClickHandler(string, onSignUpTextClick),
        )
    }
}


@Composable
fun socialLoginButtons(
    availableMethods: List<AuthenticationSocialMethod>,
    onGoogleClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onKakaoClick: () -> Unit,
    googleLoading: Boolean,
    facebookLoading: Boolean,
    kakaoLoading: Boolean
) {
    // Each button appears only if its method is listed, so an empty list shows no social buttons
    // and the separator follows the title directly.
    if (availableMethods.contains(AuthenticationSocialMethod.GOOGLE)) {
        SocialButton(
            text = annotatedStringResource(R.string.onboarding_login_google),
            icon = painterResource(R.drawable.onboarding_icon_google),
            type = SocialButtonType.GOOGLE,
            onClick = onGoogleClick,
            isLoading = googleLoading
        )
    }
    if (availableMethods.contains(AuthenticationSocialMethod.FACEBOOK)) {
        SocialButton(
            text = annotatedStringResource(R.string.onboarding_login_facebook),
            icon = painterResource(R.drawable.onboarding_icon_facebook),
            type = SocialButtonType.FACEBOOK,
            onClick = onFacebookClick,
            isLoading = facebookLoading
        )
    }
    if (availableMethods.contains(AuthenticationSocialMethod.KAKAO)) {
        SocialButton(
            text = annotatedStringResource(R.string.onboarding_login_kakao),
            icon = painterResource(R.drawable.onboarding_icon_kakao),
            type = SocialButtonType.KAKAO,
            onClick = onKakaoClick,
            isLoading = kakaoLoading
        )
    }
}

@Composable
fun handleAuthState(
    viewModel: OnboardingViewModel,
    onComplete: () -> Unit,
    onSupport: (String) -> Unit
) {
    val context = LocalContext.current
    val authenticationState = viewModel.uiState.authenticationState

    // Idle and any other state draw nothing and start no effect.
    when (authenticationState) {
        is AuthenticationState.Pending -> {
            // Keying on the state object restarts the pending handler whenever a different Pending
            // value arrives, and cancels it when the state leaves Pending.
            LaunchedEffect(authenticationState) {
                handlePendingAuthentication(context, authenticationState, viewModel)
            }
        }

        is AuthenticationState.Error -> {
            // The resource error handler runs once per distinct Error value, while the
            // account-not-found check below runs on every recomposition, so the dialog stays shown
            // until the state is consumed.
            LaunchedEffect(authenticationState) {
                handleResourceError(context, authenticationState)
            }
            showAccountNotFound(viewModel, authenticationState, onSupport)
        }

        is AuthenticationState.Success -> {
            // On success, onComplete runs during composition and the state is cleared afterward in
            // an effect, so the success branch can be entered again on any recomposition that
            // happens before consumeAuthenticationState takes effect.
            onComplete()
            // The effect is keyed on viewModel rather than on the state, so it starts once while
            // this branch stays in composition and does not restart for a new Success value.
            LaunchedEffect(viewModel) {
                viewModel.consumeAuthenticationState()
            }
        }

        is AuthenticationState.Idle -> {}

        else -> {}
    }
}

@Composable
fun showAccountNotFound(
    viewModel: OnboardingViewModel,
    state: AuthenticationState.Error,
    onSupport: (String) -> Unit,
) {
    // Only the AccountNotFound error type opens the dialog, and other errors rely on the resource
    // error handler alone.
    if (state.errorType == AuthenticationError.AccountNotFound) {
        // The dialog's dismiss action clears the authentication state, which removes the Error
        // branch and with it this dialog.
        AccountNotFoundDialog(viewModel::consumeAuthenticationState, onSupport)
    }
}
