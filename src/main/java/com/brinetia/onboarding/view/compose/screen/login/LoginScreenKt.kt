/*
 * Builds the login screen in Compose. loginScreen ties a LoginViewModel to the Google, Facebook
 * and Kakao login triggers, then passes the view model's uiState to loginContent, which stacks a
 * back button, the login form and a signup prompt. Login results come back through
 * uiState.authState. On each recomposition, handleAuthState reacts to that state by showing an
 * error, opening the account-not-found dialog or calling onComplete, and calls
 * consumeAuthenticationState in every case except when the dialog is open or nothing needs doing.
 * The social buttons appear only for methods listed in uiState.registrationMethods, and their
 * loading flags come from the same state.
 */
package com.brinetia.onboarding.view.compose.screen.login

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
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
import com.brinetia.common.extension.getActivity
import com.brinetia.onboarding.api.model.GoogleApiContract
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.onboarding.view.compose.component.button.LoginButtonColors
import com.brinetia.onboarding.view.compose.component.button.LoginMethodButton
import com.brinetia.onboarding.viewModel.AuthenticationState
import com.brinetia.onboarding.viewModel.LoginErrorType
import com.brinetia.onboarding.viewModel.LoginScreenState
import com.brinetia.onboarding.viewModel.LoginViewModel
import com.brinetia.ui.lifecycle.LifecycleAnalytics
import com.brinetia.ui.style.tertiaryOnBackground
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.text.onAnnotatedStringClick
import com.brinetia.ui.view.button.BackButton
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.text.H3Text
import com.brinetia.ui.view.text.LineTextSeparator

/**
 * Entry point for the screen. By default the view model comes from viewModel(), so it is shared
 * with the nearest view-model store owner. Navigation is left to the caller's callbacks.
 */
@Composable
fun loginScreen(
    viewModel: LoginViewModel = viewModel(),
    onComplete: () -> Unit,
    onSignupClick: () -> Unit,
    onBackPressed: () -> Unit,
    onPasswordLoginClick: () -> Unit,
    onSupport: (String) -> Unit,
) {
    val context = LocalContext.current
    // The launcher is registered during composition. getGoogleSignInOptions is wrapped in
    // remember, so it runs only on the first composition, not on every recomposition. The result
    // is passed to loginWithGoogle together with the current context.
    val googleSignInLauncher = rememberLauncherForActivityResult(
        GoogleApiContract(remember { viewModel.getGoogleSignInOptions() })
    ) { result ->
        viewModel.loginWithGoogle(context, result)
    }
    // beginGoogleLogin is handed the launcher registered above, and its result comes back through
    // loginWithGoogle.
    val onGoogleClick = { viewModel.beginGoogleLogin(context, googleSignInLauncher) }
    // The activity is found once per composition and reused, so getActivity must resolve to a
    // ComponentActivity or the cast throws.
    val activity = remember {
        context.getActivity() as ComponentActivity
    }
    // Facebook login gets both the context and the remembered activity, while Kakao gets only the
    // context.
    val onFacebookClick = { viewModel.loginWithFacebook(context, activity) }
    val onKakaoClick = { viewModel.loginWithKakao(context) }

    // Called on every recomposition, before the content is laid out. It reads authState from the
    // same uiState that loginContent renders.
    handleAuthState(viewModel, onComplete, onSupport)

    // Passes the event names for this screen's resume and pause.
    LifecycleAnalytics("LOGIN_SCREEN_RESUME", "LOGIN_SCREEN_PAUSE")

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
    uiState: LoginScreenState,
    onGoogleClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onKakaoClick: () -> Unit,
    onSignupClick: () -> Unit,
    onPasswordLoginClick: () -> Unit,
    onBackPressed: () -> Unit
) {
    // SpaceBetween keeps the back button at the top and the signup prompt at the bottom, with the
    // form placed between them.
    Column(
        modifier = Modifier.Companion.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        BackButton(onBackPressed = onBackPressed)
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
    uiState: LoginScreenState,
    onGoogleClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onKakaoClick: () -> Unit,
    onPasswordLoginClick: () -> Unit
) {
    // Centers the title, buttons, separator and text links horizontally across the full width.
    Column(
        modifier = Modifier.Companion.fillMaxWidth(1f),
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        H3Text(
            text = getAnnotatedString(R.string.onboarding_login_title),
            modifier = Modifier.Companion
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                .fillMaxWidth(),
            align = TextAlign.Center,
        )

        // The three loading flags are passed in the same Google, Facebook and Kakao order as the
        // click handlers.
        socialLoginButtons(
            uiState.registrationMethods,
            onGoogleClick,
            onFacebookClick,
            onKakaoClick,
            uiState.googleButtonLoading,
            uiState.facebookButtonLoading,
            uiState.kakaoButtonLoading,
        )

        LineTextSeparator(
            text = stringResource(R.string.onboarding_separator_or),
            modifier = Modifier.Companion.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
            textColor = MaterialTheme.colors.tertiaryOnBackground,
        )

        BodyText(getAnnotatedString(R.string.onboarding_login_username_title))

        val passwordLoginText = getAnnotatedString(R.string.onboarding_login_username_clickable)
        // The adapter turns the String-taking click callback into a call to onPasswordLoginClick
        // and ignores the String. It is keyed on onPasswordLoginClick, so it is rebuilt only when
        // that callback changes.
        val onPasswordLoginTextClick = remember(onPasswordLoginClick) { { _: String -> onPasswordLoginClick() } }
        // The click handler is built from the same annotated text that is displayed, so clicks are
        // checked against that text.
        ClickableText(
            text = passwordLoginText,
            modifier = Modifier.Companion.padding(bottom = 24.dp),
            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.tertiaryOnBackground),
            onClick = onAnnotatedStringClick(passwordLoginText, onPasswordLoginTextClick)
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
        val string = getAnnotatedString(R.string.onboarding_login_signup)
        // Same adapter pattern as the password link: keyed on onSignUp, ignoring the String
        // argument.
        val onSignUpTextClick = remember(onSignUp) { { _: String -> onSignUp() } }
        ClickableText(
            text = string,
            modifier = Modifier.Companion
                .align(Alignment.Companion.CenterHorizontally)
                .padding(bottom = 24.dp),
            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.tertiaryOnBackground),
            onClick = onAnnotatedStringClick(string, onSignUpTextClick),
        )
    }
}


@Composable
fun socialLoginButtons(
    availableMethods: List<RegistrationMethod>,
    onGoogleClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onKakaoClick: () -> Unit,
    googleLoading: Boolean,
    facebookLoading: Boolean,
    kakaoLoading: Boolean
) {
    // Each method is checked on its own, so the buttons always appear in Google, Facebook, Kakao
    // order. An empty list shows no buttons, and a method listed twice still gets only one button.
    if (availableMethods.contains(RegistrationMethod.GOOGLE)) {
        LoginMethodButton(
            text = getAnnotatedString(R.string.onboarding_login_google),
            icon = painterResource(R.drawable.onboarding_icon_google),
            loginButtonColors = LoginButtonColors.GOOGLE,
            onClick = onGoogleClick,
            checked = googleLoading
        )
    }
    if (availableMethods.contains(RegistrationMethod.FACEBOOK)) {
        LoginMethodButton(
            text = getAnnotatedString(R.string.onboarding_login_facebook),
            icon = painterResource(R.drawable.onboarding_icon_facebook),
            loginButtonColors = LoginButtonColors.FACEBOOK,
            onClick = onFacebookClick,
            checked = facebookLoading
        )
    }
    if (availableMethods.contains(RegistrationMethod.KAKAO)) {
        LoginMethodButton(
            text = getAnnotatedString(R.string.onboarding_login_kakao),
            icon = painterResource(R.drawable.onboarding_icon_kakao),
            loginButtonColors = LoginButtonColors.KAKAO,
            onClick = onKakaoClick,
            checked = kakaoLoading
        )
    }
}

/**
 * Maps each AuthenticationState to a one-time action or to persistent UI. It has no return value
 * and changes the screen only through side effects and the dialog.
 */
@Composable
fun handleAuthState(
    viewModel: LoginViewModel,
    onComplete: () -> Unit,
    onSupport: (String) -> Unit
) {
    val context = LocalContext.current
    val authenticationState = viewModel.uiState.authState

    when (authenticationState) {
        is AuthenticationState.GenericError -> {
            // The error is shown once, after the composition commits, and then consumed.
            SideEffect {
                // A null code is replaced with 0, so showError always receives a number.
                OnboardingModule.config.navigation.showError(
                    context,
                    authenticationState.domain,
                    authenticationState.message,
                    authenticationState.code ?: 0
                )
                // The state is consumed only after showError has been called, in the same
                // SideEffect.
                viewModel.consumeAuthenticationState()
            }
        }

        is AuthenticationState.Error -> {
            // The account-not-found check runs on every recomposition, so the dialog stays shown
            // until the state is consumed.
            showAccountNotFound(viewModel, authenticationState, onSupport)
        }

        is AuthenticationState.Authenticated -> {
            // On success, onComplete runs once after the composition commits, and the state is
            // then consumed.
            SideEffect {
                // Navigation is triggered before the state is consumed, so onComplete runs while
                // the state is still Authenticated.
                onComplete()
                viewModel.consumeAuthenticationState()
            }
        }

        is AuthenticationState.Idle -> {}
    }
}

/**
 * For an Error state of any type other than AccountNotFound, this shows nothing and does not
 * consume the state.
 */
@Composable
fun showAccountNotFound(
    viewModel: LoginViewModel,
    state: AuthenticationState.Error,
    onSupport: (String) -> Unit,
) {
    // Only the AccountNotFound error type opens the dialog.
    if (state.errorType == LoginErrorType.AccountNotFound) {
        // The dialog receives consumeAuthenticationState as its first callback, so the dialog
        // itself is what clears the Error state.
        AccountNotFoundDialog(viewModel::consumeAuthenticationState, onSupport)
    }
}
