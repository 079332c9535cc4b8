/*
 * Builds the legal consent screen in Compose: LegalScreen reads the signup view model's account
 * creation state, wraps its callbacks in a UserConsentActions value and hands that to
 * UserConsentContent. The content puts a scrolling column, holding a looping animation and the
 * terms text with its links, above an optional age checkbox row and the LegalButtons. The checkbox
 * state lives in UserConsentContent and, when the age row is shown, decides whether continuing is
 * enabled. Pressing continue calls acceptTerms on the view model, and the screen answers the
 * Created and Error states in SideEffects.
 */
package com.brinetia.onboarding.view.compose.screen.legal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.brinetia.brinetia.R
import com.brinetia.onboarding.view.compose.component.button.LegalButtons
import com.brinetia.onboarding.viewModel.SignupViewModel
import com.brinetia.ui.lifecycle.ScreenTracker
import com.brinetia.ui.text.LinkText
import com.brinetia.ui.text.StringResolver
import com.brinetia.ui.view.scroll.scrollbar
import com.brinetia.ui.view.text.StyledText

@Composable
fun TermsText(
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 18.dp, end = 18.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText.Title(
            text = StringResolver.resolve(R.string.onboarding_terms_title),
            modifier = Modifier.padding(bottom = 40.dp),
        )
        val terms = StringResolver.resolve(R.string.onboarding_terms_explanation)
        // Routes clicks on the annotated links of the explanation text
        val sanitized = LinkText.clickHandler(terms) { tag: String ->
            when (tag) {
                "terms" -> onTermsClick()
                "privacy" -> onPrivacyClick()
            }
        }
        // The handler from LinkText.clickHandler is the onClick, and tags other than "terms" and
        // "privacy" fall through the when and do nothing.
        ClickableText(
            text = terms,
            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.secondaryText),
            onClick = sanitized,
        )
    }
}

/**
 * The whole row is the touch target: the first padding is an outer margin, and the second, after
 * clickable, widens the tappable area inside it. A tap reports the flipped value, so false is sent
 * as true.
 */
@Composable
fun AgeConsentSection(
    age: Int,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .clickable { onCheckedChange(!checked) }
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onCheckedChange is null, so the checkbox only shows the state and taps are handled by
        // the row's clickable instead.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            colors = appCheckboxColors(),
        )
        StyledText.Body(
            text = StringResolver.resolve(
                resId = R.string.onboarding_terms_age_explanation,
                args = arrayOf(age)
            ),
            modifier = Modifier.padding(start = 8.dp),
        )
    }
}

@Composable
private fun MonkeyAnimation() {
    val animationIntegrityRaw = rememberLottieRawComposition(R.raw.onboarding_user_consent_monkey)
    // Plays without end at a fixed 280 dp height.
    LottieAnimation(
        composition = animationIntegrityRaw,
        modifier = Modifier
            .padding(horizontal = 38.dp, vertical = 44.dp)
            .height(280.dp)
            .fillMaxWidth(),
        iterations = LottieConstants.IterateForever,
    )
}

@Composable
fun UserConsentContent(
    actions: UserConsentActions,
    checked: Boolean,
    enabled: Boolean,
    age: Int
) {
    // Remembered locally and starting unticked, it is not seeded from the checked parameter, so
    // the age row always starts unchecked on first composition.
    var checkedState: Boolean by remember { mutableStateOf(false) }
    // Continuing needs the age confirmation only when it is asked for
    val continueEnabled = checkedState || !enabled
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The scrollbar reads the same scrollState as verticalScroll, so its thumb follows the
        // scroll. Only the animation and the terms text scroll, while the age row and the buttons
        // stay fixed below.
        Column(
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .scrollbar(scrollState, color = MaterialTheme.colors.scrollbarThumb)
                .verticalScroll(scrollState)
                .clipToBounds(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MonkeyAnimation()
            TermsText(
                onTermsClick = actions.onTermsClick,
                onPrivacyClick = actions.onPrivacyClick,
            )
        }

        // When enabled is false, an 8 dp spacer replaces the age row and checkedState can never
        // change.
        if (enabled) {
            AgeConsentSection(
                age = age,
                checked = checkedState,
                onCheckedChange = { checkedState = it })
        } else {
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Example: with enabled true and the box unticked, continueEnabled is false, and ticking
        // the box makes it true. With enabled false it is true from the start. The checked
        // parameter is passed on as the second argument.
        LegalButtons(
            continueEnabled,
            checked,
            actions.onContinueClick,
            actions.onDeclineClick,
            Modifier.padding(horizontal = 24.dp),
        )
    }
}

@Composable
internal fun LegalScreen(
    viewModel: SignupViewModel = viewModel(),
    checked: Boolean,
    onContinue: () -> Unit,
    onDecline: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    val context = LocalContext.current
    val uiState = viewModel.uiState
    // The continue button calls acceptTerms, not onContinue, which is only called from the Created
    // branch below.
    val actions = UserConsentActions(
        onTermsClick = onTermsClick,
        onPrivacyClick = onPrivacyClick,
        onContinueClick = { viewModel.acceptTerms(context) },
        onDeclineClick = onDecline,
    )
    val accountCreationState = uiState.accountCreationState
    // isLoading is passed to UserConsentContent as its checked argument, which forwards it to
    // LegalButtons.
    val isLoading = accountCreationState is AccountCreationState.Loading

    when (accountCreationState) {
        AccountCreationState.Created -> {
            // onContinue and the view model acknowledgement run in SideEffect, after the
            // composition succeeds.
            SideEffect {
                onContinue.invoke()
                viewModel.onAccountCreated()
            }
        }
        is AccountCreationState.Error -> {
            // While the state stays Error, this runs after each successful composition and passes
            // the error state to the view model along with the current context.
            SideEffect { viewModel.onAccountCreationError(context, accountCreationState) }
        }
        AccountCreationState.Loading -> Unit
        AccountCreationState.Idle -> Unit
        else -> Unit
    }

    ScreenTracker.Track(
        onResumeTrackerEvent = "LEGAL_SCREEN_RESUME",
        onDisposeTrackerEvent = "LEGAL_SCREEN_PAUSE"
    )

    // The screen's checked flag becomes enabled and so decides whether the age row is shown. The
    // age comes from viewModel.analytics.minimumAge().
    UserConsentContent(
        actions = actions,
        checked = isLoading,
        enabled = checked,
        age = viewModel.analytics.minimumAge()
    )
}
