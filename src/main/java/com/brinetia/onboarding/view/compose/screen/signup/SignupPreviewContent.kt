/*
 * Drives the signup route. SignupRoute gets the view model, builds the list of offered providers
 * and one start callback per provider, then on each composition calls handleSignupState before
 * showEntryScreen. handleSignupState turns an Authenticated or GenericError state into post-commit
 * side effects, such as an error display, a toast or a navigation callback, and then calls
 * consumeAuthenticationState on the view model. showEntryScreen only picks one of four layouts by
 * entry type and passes the same state and callbacks through.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brinetia.brinetia.R
import com.brinetia.common.extension.getActivity
import com.brinetia.onboarding.api.model.GoogleApiContract
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.onboarding.navigation.control.EntryType
import com.brinetia.onboarding.viewModel.AuthenticationState
import com.brinetia.onboarding.viewModel.AuthenticationType
import com.brinetia.onboarding.viewModel.SignupScreenState
import com.brinetia.onboarding.viewModel.SignupViewModel
import com.brinetia.ui.lifecycle.ListenTo
import com.brinetia.ui.lifecycle.observeLifecycleEvents

@Composable
fun showEntryScreen(
    methods: List<RegistrationMethod>,
    uiState: SignupScreenState,
    onGoogle: () -> Unit,
    onFacebook: () -> Unit,
    onLogin: () -> Unit,
    onKakao: () -> Unit,
    entryScreen: EntryType,
    videoUrl: String
) {
    // The parameter order here puts onLogin before onKakao, while every layout takes onKakao then
    // onLogin; any other EntryType renders nothing, and videoUrl reaches only the video layout.
    when (entryScreen) {
        EntryType.SIGNUP_STATIC -> SignupStaticContent(
            uiState,
            methods,
            onGoogle,
            onFacebook,
            onKakao,
            onLogin
        )

        EntryType.SIGNUP_ILLUSTRATION -> SignupIllustrationContent(
            uiState,
            methods,
            onGoogle,
            onFacebook,
            onKakao,
            onLogin
        )

        EntryType.SIGNUP_VIDEO -> SignupVideoContent(
            uiState,
            methods,
            onGoogle,
            onFacebook,
            onKakao,
            onLogin,
            videoUrl
        )

        EntryType.SIGNUP -> SignupSimpleContent(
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
    entryScreen: EntryType,
    videoUrl: String
) {
    val context = LocalContext.current
    // The view model loads the hex user when the lifecycle reaches ON_CREATE, not on each
    // recomposition.
    ListenTo(Lifecycle.Event.ON_CREATE) {
        viewModel.loadHexUser(context)
    }
    // Kakao is only offered when enabled by the caller
    val methods = remember {
        val available = OnboardingModule.config.registration.validMethods
        // For example, validMethods of GOOGLE, KAKAO, FACEBOOK with kakaoEnabled false gives
        // GOOGLE, FACEBOOK; remember has no key, so a later change of kakaoEnabled does not
        // rebuild the list.
        if (kakaoEnabled) available else available.filter { it != RegistrationMethod.KAKAO }
    }
    val uiState = viewModel.signupScreenState

    // The sign-in options are remembered so the contract is built from one options object, and the
    // launcher's result goes to the view model together with the context.
    val googleLauncher = rememberLauncherForActivityResult(
        GoogleApiContract(remember { viewModel.getGoogleSignInOptions() })
    ) { task -> viewModel.onGoogleSignInResult(context, task) }
    val onGoogle = { viewModel.beginGoogleAuthentication(context, googleLauncher) }
    // The cast throws unless the context resolves to a ComponentActivity, and remember makes the
    // lookup happen once.
    val activity = remember { context.getActivity() as ComponentActivity }
    val onFacebook = { viewModel.beginFacebookAuthentication(context, activity) }
    val onKakao = { viewModel.beginKakaoAuthentication(context) }

    handleSignupState(
        viewModel,
        uiState,
        onSignupAuthenticated,
        onLoginAuthenticated
    )
    observeLifecycleEvents("SIGNUP_SCREEN_RESUME", "SIGNUP_SCREEN_PAUSE")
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
    uiState: SignupScreenState,
    onSignupAuthenticated: () -> Unit,
    onLoginAuthenticated: () -> Unit
) {
    val context = LocalContext.current
    // SideEffect runs after every commit in which its branch is reached, so the effect repeats
    // until authState changes; Error and Idle trigger nothing and are not consumed here.
    when (val result = uiState.authState) {
        is AuthenticationState.GenericError -> SideEffect {
            OnboardingModule.config.navigation.showError(
                context,
                result.domain,
                result.message,
                result.code ?: 0
            )
            viewModel.consumeAuthenticationState()
        }

        is AuthenticationState.Authenticated -> SideEffect {
            when (result.type) {
                // A Login result shows the long toast with the existing-account string before
                // onLoginAuthenticated runs.
                AuthenticationType.Login -> {
                    Toast.makeText(
                        context,
                        context.getString(R.string.onboarding_signup_existing_account),
                        Toast.LENGTH_LONG
                    ).show()
                    onLoginAuthenticated()
                }

                AuthenticationType.Signup -> onSignupAuthenticated()
            }
            // This runs after both modes, once the composition commits.
            viewModel.consumeAuthenticationState()
        }

        is AuthenticationState.Error -> Unit

        is AuthenticationState.Idle -> Unit
    }
}
