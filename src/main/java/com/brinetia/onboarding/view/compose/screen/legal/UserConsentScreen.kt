/*
 * Renders the signup consent step: a looping animation, terms and privacy text with tappable
 * spans, an optional age checkbox, and continue and decline buttons. UserConsentSignupScreen reads
 * the view model's account creation state, derives a loading flag and one-off side effects from
 * it, and hands callbacks bundled in UserConsentActions to the stateless UserConsentSignupContent,
 * which the two previews also drive with empty callbacks. Continue marks consent on the view model
 * and starts signup. A later Created or Error state triggers navigation or an error report, then
 * consumeLegalState resets it. The checkbox value lives only inside the content composable.
 */
package com.brinetia.onboarding.view.compose.screen.legal

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.brinetia.onboarding.R
import com.brinetia.onboarding.extension.context.logEvent
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.onboarding.view.compose.component.button.LegalAgreementButtons
import com.brinetia.onboarding.view.compose.component.colors.getCheckboxDefaultColors
import com.brinetia.onboarding.viewModel.AccountCreationState
import com.brinetia.onboarding.viewModel.SignupViewModel
import com.brinetia.ui.image.LottieUtils
import com.brinetia.ui.lifecycle.LifecycleAnalytics
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.style.tertiaryOnBackground
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.text.onAnnotatedStringClick
import com.brinetia.ui.view.text.H3Text
import com.brinetia.ui.view.text.H5Text

/**
 * Preview with the age checkbox shown, so the buttons stay disabled until the box is ticked.
 */
@Preview
@Composable
fun PreviewUserConsentCheckboxSignupStep() {
    UiTheme {
        UserConsentSignupContent(
            actions = UserConsentActions(
                onTermsClick = {},
                onPrivacyClick = {},
                onContinueClick = {},
                onDeclineClick = {}
            ),
            isLoading = false,
            showAgeCheckbox = true,
            minimumAge = 13
        )
    }
}

/**
 * Preview without the checkbox: the buttons are enabled at once, and minimumAge has no visible
 * effect because the age text is not drawn.
 */
@Preview
@Composable
fun PreviewUserConsentNoCheckboxSignupStep() {
    UiTheme {
        UserConsentSignupContent(
            actions = UserConsentActions(
                onTermsClick = {},
                onPrivacyClick = {},
                onContinueClick = {},
                onDeclineClick = {}
            ),
            isLoading = false,
            showAgeCheckbox = false,
            minimumAge = 4
        )
    }
}

@Composable
fun UserConsentSignupScreen(
    viewModel: SignupViewModel,
    showAgeCheckbox: Boolean,
    onContinue: () -> Unit,
    onDecline: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    // Captured here because the continue lambda and the SideEffect blocks run outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current

    val state = viewModel.userConsentScreenState

    // consentToTerms is set before signUpNewUser, so the flag is already true when signup starts.
    val actions = UserConsentActions(
        onTermsClick = onTermsClick,
        onPrivacyClick = onPrivacyClick,
        onContinueClick = {
            viewModel.consentToTerms = true
            viewModel.signUpNewUser(context)
        },
        onDeclineClick = onDecline
    )

    val accountCreationState = state.accountCreationState
    // Only the Loading state counts as loading; Idle, Created and Error all leave the buttons in
    // their normal state.
    val isLoading = accountCreationState is AccountCreationState.Loading

    when (accountCreationState) {
        AccountCreationState.Created -> {
            // SideEffect runs after this composition commits, so onContinue fires once and the
            // Created state is cleared without changing state mid-composition.
            SideEffect {
                onContinue()
                viewModel.consumeLegalState()
            }
        }
        is AccountCreationState.Error -> {
            // Reports the error, then consumes the state, so later recompositions no longer match
            // this branch and the same error is not logged or shown again.
            SideEffect {
                showSignupError(context, accountCreationState)
                viewModel.consumeLegalState()
            }
        }
        // Loading and Idle need no side effect; the loading flag above already covers the Loading
        // case.
        AccountCreationState.Loading -> {}
        AccountCreationState.Idle -> {}
        else -> {}
    }

    // Records the two named analytics events as the screen resumes and pauses.
    LifecycleAnalytics("LEGAL_SCREEN_RESUME", "LEGAL_SCREEN_PAUSE")

    UserConsentSignupContent(
        actions = actions,
        isLoading = isLoading,
        showAgeCheckbox = showAgeCheckbox,
        minimumAge = viewModel.minimumAgeRequirement
    )
}

@Composable
private fun TermsAndPrivacyText(
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 24.dp, end = 24.dp, bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        H3Text(
            modifier = Modifier.padding(bottom = 40.dp),
            text = getAnnotatedString(
                R.string.onboarding_terms_title
            )
        )
        val textToAnnotate =
            getAnnotatedString(R.string.onboarding_terms_explanation)
        // The annotation value behind the tapped span is matched against "terms" and "privacy";
        // any other value is ignored.
        val clickEvent: (String) -> Unit = { action ->
            when (action) {
                "terms" -> onTermsClick()
                "privacy" -> onPrivacyClick()
            }
        }
        ClickableText(
            text = textToAnnotate,
            style = MaterialTheme.typography.body2.copy(
                color = MaterialTheme.colors.tertiaryOnBackground
            ),
            onClick = onAnnotatedStringClick(textToAnnotate, clickEvent)
        )
    }
}

@Composable
private fun ConsentCheckboxRow(
    minimumAge: Int,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // clickable sits before the inner padding, so the 8dp padding is part of the touch target, and
    // a tap anywhere on the row flips the current value.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .clickable { onCheckedChange(!isChecked) }
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onCheckedChange leaves the checkbox non-interactive, so only the row handles taps
        // and a single tap cannot toggle the value twice.
        Checkbox(
            checked = isChecked,
            onCheckedChange = null,
            colors = getCheckboxDefaultColors()
        )
        // minimumAge is passed as a format argument of the age explanation string.
        H5Text(
            modifier = Modifier.padding(start = 8.dp),
            text = getAnnotatedString(
                R.string.onboarding_terms_age_explanation,
                minimumAge
            )
        )
    }
}

@Composable
private fun MonkeyAnimation() {
    val composition =
        LottieUtils.getLottieComposition(R.raw.onboarding_user_consent_monkey)

    // Loops without end and is limited to 40% of the available height. It scales to fill the
    // width.
    LottieAnimation(
        composition = composition,
        iterations = LottieConstants.IterateForever,
        modifier = Modifier
            .padding(44.dp)
            .fillMaxHeight(0.4f)
            .fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
internal fun UserConsentSignupContent(
    actions: UserConsentActions,
    isLoading: Boolean,
    showAgeCheckbox: Boolean,
    minimumAge: Int
) {
    // The value is remembered, so it survives recomposition, but it starts unchecked each time
    // this content enters composition.
    var isChecked by remember { mutableStateOf(false) }
    // Enables the buttons when the box is ticked or no box is shown. For example, showAgeCheckbox
    // = true and unchecked gives false, while showAgeCheckbox = false gives true whatever
    // isChecked holds.
    val state = isChecked || !showAgeCheckbox

    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MonkeyAnimation()

        TermsAndPrivacyText(
            onTermsClick = actions.onTermsClick,
            onPrivacyClick = actions.onPrivacyClick
        )

        if (showAgeCheckbox) {
            ConsentCheckboxRow(
                isChecked = isChecked,
                onCheckedChange = { isChecked = it },
                minimumAge = minimumAge
            )
        } else {
            // Keeps a small gap above the buttons when the checkbox row is absent.
            Spacer(Modifier.height(8.dp))
        }

        LegalAgreementButtons(
            isEnabled = state,
            isLoading = isLoading,
            onContinueClick = actions.onContinueClick,
            onDeclineClick = actions.onDeclineClick,
            modifier = Modifier.padding(horizontal = 24.dp)
        )
    }
}

/**
 * Logs only the domain and code as event parameters. The message is passed only to the navigation
 * error display, together with the same domain and code.
 */
private fun showSignupError(context: Context, loginState: AccountCreationState.Error) {
    context.logEvent(
        eventName = "LEGAL_SCREEN_ERROR",
        eventParams = Bundle().apply {
            putString("DOMAIN", loginState.domain)
            putInt("CODE", loginState.code)
        }
    )
    OnboardingModule.config.navigation.showError(
        context,
        loginState.domain,
        loginState.message,
        loginState.code
    )
}
