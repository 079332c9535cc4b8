/*
 * Renders the username and password login screen and turns the view model's authentication outcome
 * into one-time actions. PasswordLoginScreen keeps the typed text in saveable state and reads
 * passwordLoginScreenState from the model. It passes all of this down to the stateless
 * LoginContent tree. A tap on continue sends the current field values to loginWithPassword. When
 * the model's authState later becomes GenericError or Authenticated, a SideEffect reports the
 * error or calls onComplete, and then calls consumeAuthenticationState.
 */
package com.brinetia.onboarding.view.compose.screen.login

import android.content.Context
import android.os.Bundle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.brinetia.common.extension.logEvent
import com.brinetia.onboarding.R
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.onboarding.viewModel.AuthenticationState
import com.brinetia.onboarding.viewModel.PasswordLoginScreenState
import com.brinetia.onboarding.viewModel.PasswordLoginViewModel
import com.brinetia.ui.lifecycle.LifecycleAnalytics
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.style.secondaryBackground
import com.brinetia.ui.style.secondaryOnBackground
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.button.BackButton
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.text.H3Text
import com.brinetia.ui.view.text.SmallText

@Composable
fun PasswordLoginScreen(
    model: PasswordLoginViewModel = viewModel(),
    onComplete: () -> Unit,
    onBackPressed: () -> Unit,
    onForgotPassword: () -> Unit,
    onSupport: (pageName: String) -> Unit
) {
    val context = LocalContext.current
    // rememberSaveable keeps the typed text across configuration changes and saved-state
    // restoration. It starts as an empty string.
    var username by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    // The lambda reads the state-backed delegates when it is invoked, not when it is created. So
    // the values sent are the ones in the fields at the moment of the tap.
    val login = {
        model.loginWithPassword(context, username, password)
    }

    val state = model.passwordLoginScreenState
    // Only GenericError and Authenticated trigger work here. For Error and Idle the branch adds
    // nothing, and the content below is still drawn as normal.
    when (val authState = state.authState) {
        is AuthenticationState.GenericError -> {
            // SideEffect runs after each composition that is committed while authState is
            // GenericError. The error is shown first, and only then is consumeAuthenticationState
            // called.
            SideEffect {
                showGenericError(context, authState)
                model.consumeAuthenticationState()
            }
        }
        is AuthenticationState.Authenticated -> {
            // onComplete runs before consumeAuthenticationState, so the caller's navigation sees
            // the authenticated outcome first.
            SideEffect {
                onComplete.invoke()
                model.consumeAuthenticationState()
            }
        }
        is AuthenticationState.Error -> {
            /* Do nothing */
        }
        is AuthenticationState.Idle -> {
            /* Do nothing */
        }
    }

    // The analytics events are sent on lifecycle resume and pause, using the event names given
    // here.
    LifecycleAnalytics(
        resumeEvent = "PASSWORD_LOGIN_SCREEN_RESUME",
        pauseEvent = "PASSWORD_LOGIN_SCREEN_PAUSE"
    )
    // username and password live in this function. The change callbacks write each keystroke back
    // into the saveable state, which causes the fields to recompose with the new value.
    LoginContent(
        state = state,
        onLogin = login,
        onBackPressed = onBackPressed,
        username = username,
        onUsernameChange = { username = it },
        password = password,
        onPasswordChange = { password = it },
        onForgotPassword = onForgotPassword,
        onSupport = onSupport
    )
}

@Composable
@Preview
fun PreviewUsernamePasswordContent() {
    // The preview draws only an empty UiTheme, so it shows no login content.
    UiTheme {
    }
}

/**
 * Draws the continue button and the help row. The button's loading flag comes from
 * state.continueLoading in the screen state.
 */
@Composable
private fun LoginActions(
    onLogin: () -> Unit,
    continueLoading: Boolean,
    onSupport: (pageName: String) -> Unit
) {
    val context = LocalContext.current
    // The padding is applied before the height, so the 24dp top padding sits outside the 50dp
    // button. The button therefore takes 74dp of vertical space.
    PressableButton(
        text = getAnnotatedString(R.string.onboarding_continue_button),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp)
            .height(50.dp),
        loading = continueLoading,
        onClick = { onLogin() }
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        BodyText(
            text = getAnnotatedString(R.string.onboarding_username_login_issues),
        )
        // Only this second text is clickable. It looks up the support page name from resources
        // when it is clicked and passes that string to onSupport.
        BodyText(
            text = getAnnotatedString(R.string.onboarding_username_login_help),
            modifier = Modifier.clickable {
                onSupport(
                    context.getString(R.string.onboarding_account_error_support_page)
                )
            },
            decoration = TextDecoration.Underline
        )
    }
}

@Composable
private fun ForgotPasswordLink(
    modifier: Modifier,
    onForgotPassword: () -> Unit
) {
    // clickable is applied before padding, so the tappable area includes the 12dp top and 24dp end
    // padding around the text.
    BodyText(
        text = getAnnotatedString(R.string.onboarding_username_login_forgot_password),
        modifier = modifier
            .clickable(onClick = onForgotPassword)
            .padding(top = 12.dp, end = 24.dp),
        decoration = TextDecoration.Underline
    )
}

/**
 * The error flags come straight from the screen state and are not derived from the field text. The
 * labels are literal strings rather than string resources.
 */
@Composable
private fun InputFields(
    username: String,
    onUsernameChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    usernameError: Boolean,
    passwordError: Boolean
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextField(
            value = username,
            onValueChange = onUsernameChange,
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            label = { Text(text = "Username") },
            singleLine = true,
            isError = usernameError
        )

        // PasswordVisualTransformation masks only what is displayed. onPasswordChange still
        // receives the real text.
        TextField(
            value = password,
            onValueChange = onPasswordChange,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            label = { Text(text = "Password") },
            singleLine = true,
            isError = passwordError,
            visualTransformation = PasswordVisualTransformation()
        )
    }
}

@Composable
private fun InfoHeader(onBackPressed: () -> Unit) {
    // The back button is emitted into the caller's Column, above the info row.
    BackButton(
        onBackPressed = onBackPressed
    )
    // padding comes first so it acts as an outer margin. clip comes before background so the fill
    // gets the 16dp rounded corners.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, top = 50.dp, end = 20.dp)
            .clip(shape = RoundedCornerShape(16.dp))
            .background(color = MaterialTheme.colors.secondaryBackground),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative.
        Image(
            painter = painterResource(id = R.drawable.onboarding_info_gold),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 20.dp)
                .size(24.dp)
                .align(alignment = Alignment.CenterVertically)
        )
        SmallText(
            text = getAnnotatedString(R.string.onboarding_username_login_description),
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(start = 20.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            color = MaterialTheme.colors.secondaryOnBackground
        )
    }
}

@Composable
private fun TitleText(modifier: Modifier) {
    H3Text(
        text = getAnnotatedString(R.string.onboarding_username_login_title),
        modifier = modifier.padding(top = 32.dp)
    )
}

@Composable
internal fun LoginContent(
    state: PasswordLoginScreenState,
    onLogin: () -> Unit,
    onBackPressed: () -> Unit,
    username: String,
    onUsernameChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    onForgotPassword: () -> Unit,
    onSupport: (pageName: String) -> Unit
) {
    // Children are stacked top to bottom in this order: back button, info row, title, fields,
    // forgot link, then actions.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        InfoHeader(onBackPressed = onBackPressed)
        // The alignment modifiers are built here because Modifier.align needs this Column's scope,
        // which TitleText and ForgotPasswordLink do not have.
        TitleText(modifier = Modifier.align(alignment = Alignment.CenterHorizontally))
        InputFields(
            username = username,
            onUsernameChange = onUsernameChange,
            password = password,
            onPasswordChange = onPasswordChange,
            usernameError = state.usernameError,
            passwordError = state.passwordError
        )
        ForgotPasswordLink(modifier = Modifier.align(alignment = Alignment.End), onForgotPassword)
        LoginActions(onLogin = onLogin, continueLoading = state.continueLoading, onSupport)
    }
}

/**
 * Logs an analytics event and then shows the error through the navigation configured in
 * OnboardingModule. A null code is replaced by 0 both in the bundle and in the showError call. For
 * example, a GenericError with code null is logged and shown with CODE 0, the same as an error
 * whose code really is 0.
 */
private fun showGenericError(context: Context, e: AuthenticationState.GenericError) {
    val bundle = Bundle().apply {
        putString("DOMAIN", e.domain)
        putInt("CODE", e.code ?: 0)
    }
    context.logEvent(name = "PASSWORD_LOGIN_SCREEN_AUTH_ERROR", params = bundle)
    OnboardingModule.config.navigation.showError(
        context = context,
        domain = e.domain,
        message = e.message,
        code = e.code ?: 0
    )
}
