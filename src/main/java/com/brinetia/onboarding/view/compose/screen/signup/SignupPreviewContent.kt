package com.brinetia.onboarding.view.compose.screen.signup

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brinetia.brinetia.R
import com.brinetia.onboarding.authentication.FacebookLoginLauncher
import com.brinetia.onboarding.authentication.rememberGoogleSignIn
import com.brinetia.onboarding.viewModel.SignupViewModel
import com.brinetia.ui.lifecycle.observeLifecycleEvents
import com.brinetia.ui.lifecycle.onLifecycleEvent
import com.brinetia.ui.text.stringResource
import com.brinetia.ui.view.input.ShakeDetector

@Composable
fun showEntryScreen(
    methods: List<RegistrationMethod>,
    uiState: SignupUiState,
    onGoogle: () -> Unit,
    onFacebook: () -> Unit,
    onLogin: () -> Unit,
    onKakao: () -> Unit,
    entryScreen: EntryScreen,
    videoUrl: String
) {
    // Every variant gets the same callbacks in the same order, and only the video variant also
    // takes videoUrl. Any other EntryScreen value renders nothing.
    when (entryScreen) {
        EntryScreen.SIGNUP_STATIC -> SignupScreen(
            uiState,
            methods,
            onGoogle,
            onFacebook,
            onKakao,
            onLogin
        )

        EntryScreen.SIGNUP_ILLUSTRATION -> signupContent(
            uiState,
            methods,
            onGoogle,
            onFacebook,
            onKakao,
            onLogin
        )

        EntryScreen.SIGNUP_VIDEO -> SignUpContent(
            uiState,
            methods,
            onGoogle,
            onFacebook,
            onKakao,
            onLogin,
            videoUrl
        )

        EntryScreen.SIGNUP -> SignupContent(
            uiState,
            methods,
            onGoogle,
            onFacebook,
            onKakao,
            onLogin
        )

        else -> Unit
    }
}

@Composable
fun SignupRoute(
    viewModel: SignupViewModel = viewModel(),
    kakaoEnabled: Boolean,
    onSignupAuthenticated: () -> Unit,
    onLoginAuthenticated: () -> Unit,
    onLoginClick: () -> Unit,
    onDebugMenu: () -> Unit,
    entryScreen: EntryScreen,
    videoUrl: String
) {
    val context = LocalContext.current
    // The view model's onCreate runs when the lifecycle reaches ON_CREATE, not on each
    // recomposition.
    onLifecycleEvent(Lifecycle.Event.ON_CREATE) {
        viewModel.onCreate(context)
    }
    // The shake-to-open debug menu is only attached when the debug config is enabled.
    if (OnboardingInjector.get().debugConfig.isEnabled()) {
        ShakeDetector { onDebugMenu() }
    }
    // Kakao is only offered when enabled by the caller
    val methods = remember {
        // This remember has no key, so the list is built once and a later change to kakaoEnabled
        // does not filter it again.
        val available = OnboardingInjector.get().registrationConfig.methods()
        if (kakaoEnabled) available else available.filter { it != RegistrationMethod.KAKAO }
    }
    // Remembering the flow keeps one subscription across recompositions instead of calling
    // signupState again each time.
    val uiState by remember { viewModel.signupState(context) }.collectAsState()

    val launchGoogleSignIn = rememberGoogleSignIn { token -> viewModel.loginWithGoogle(context, token) }
    // The view model is notified of the click before the Google sign-in UI is launched.
    val onGoogle = {
        viewModel.onGoogleClick(context)
        launchGoogleSignIn()
    }
    // The cast throws if the hosting activity is not a ComponentActivity.
    val launcher = remember { FacebookLoginLauncher(context.findActivity() as ComponentActivity) }
    val onFacebook = { viewModel.loginWithFacebook(context, launcher) }
    val onKakao = { viewModel.loginWithKakao(context) }

    // This reacts to uiState.result on every recomposition, before the screen is drawn.
    handleSignupState(
        viewModel,
        uiState,
        onSignupAuthenticated,
        onLoginAuthenticated
    )
    observeLifecycleEvents("SIGNUP_SCREEN_RESUME", "SIGNUP_SCREEN_PAUSE")
    // This takes onLogin before onKakao, unlike the screen composables it calls.
    showEntryScreen(
        methods,
        uiState,
        onGoogle,
        onFacebook,
        onLoginClick,
        onKakao,
        entryScreen,
        videoUrl
    )
}

@Composable
fun handleSignupState(
    viewModel: SignupViewModel,
    uiState: SignupUiState,
    onSignupAuthenticated: () -> Unit,
    onLoginAuthenticated: () -> Unit
) {
    val context = LocalContext.current
    when (val result = uiState.result) {
        is AuthResult.Success -> SideEffect {
            viewModel.onResultHandled(context, result)
        }

        is AuthResult.Error -> {
            when (result.mode) {
                AuthMode.Login -> {
                    Toast.makeText(
                        context,
                        stringResource(R.string.onboarding_signup_existing_account),
                        Toast.LENGTH_LONG
                    ).show()
                    onLoginAuthenticated()
                }

                AuthMode.Signup -> {
                    onSignupAuthenticated()
                    // Keyed on result, so onSignupCompleted runs once per distinct result, even if
                    // this recomposes.
                    LaunchedEffect(result) {
                        viewModel.onSignupCompleted(context)
                    }
                }

                else -> Unit
            }
            // This runs after both error modes, once the composition commits.
            SideEffect {
                viewModel.clearResult()
            }
        }

        is AuthResult.Loading -> Unit

        is AuthResult.Cancelled -> Unit

        else -> Unit
    }
}
