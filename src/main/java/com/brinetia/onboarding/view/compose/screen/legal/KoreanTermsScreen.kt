/*
 * Shows a legal consent screen with one "agree to all" checkbox, a list of policy bullets with
 * "learn more" links, and continue and decline buttons. KoreanTermsScreen reads the signup view
 * model's consent state and wraps the caller's callbacks in UserConsentActions. It then reacts to
 * the account-creation state by navigating on success or reporting an error, and clears that state
 * afterwards. KoreanTermsContent keeps the checkbox state itself and uses it to enable the
 * buttons. The caller's onContinue is not tied to the button; it runs only after the view model
 * reports a created account.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brinetia.onboarding.R
import com.brinetia.onboarding.extension.context.logEvent
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.onboarding.view.compose.component.button.LegalAgreementButtons
import com.brinetia.onboarding.view.compose.component.colors.getCheckboxDefaultColors
import com.brinetia.onboarding.viewModel.AccountCreationState
import com.brinetia.onboarding.viewModel.SignupViewModel
import com.brinetia.ui.lifecycle.LifecycleAnalytics
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.drawable.Dot
import com.brinetia.ui.view.text.BodyLinkText
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.text.H3Text
import com.brinetia.ui.view.text.H5Text
import com.brinetia.ui.view.text.SmallText

@Composable
fun KoreanTermsScreen(
    viewModel: SignupViewModel,
    onContinue: () -> Unit,
    onDecline: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onPersonalDataClick: () -> Unit,
    onMobileDataClick: () -> Unit
) {
    val context = LocalContext.current
    val state = viewModel.userConsentScreenState

    // Only the continue action touches the view model: it sets consentToTerms to true and then
    // calls signUpNewUser, in that order. The other five callbacks pass straight through, and
    // decline does nothing to the view model.
    val actions = UserConsentActions(
        onTermsClick = onTermsClick,
        onPrivacyClick = onPrivacyClick,
        onContinueClick = {
            viewModel.consentToTerms = true
            viewModel.signUpNewUser(context)
        },
        onDeclineClick = onDecline,
        onPersonalDataClick = onPersonalDataClick,
        onMobileDataClick = onMobileDataClick
    )

    // This when exists only for its side effects. Loading and Idle add nothing here, and the
    // loading flag for the buttons is worked out again below from the same state.
    when (val accountState = state.accountCreationState) {
        is AccountCreationState.Loading -> {
            // Continue with the screen while loading
        }
        is AccountCreationState.Created -> {
            // onContinue() runs in SideEffect so it fires once the composition is committed,
            // not during composition itself.
            SideEffect {
                onContinue()
                // Clearing the creation state stops the Created branch from running again on the
                // next recomposition.
                viewModel.consumeLegalState()
            }
        }
        is AccountCreationState.Error -> {
            // Logging and showing the error run in the same post-commit callback, before the state
            // is consumed. The error is reported once per Error value rather than on every
            // recomposition.
            SideEffect {
                logError(context, accountState)
                viewModel.consumeLegalState()
            }
        }
        is AccountCreationState.Idle -> {
            // Normal state
        }
    }

    LifecycleAnalytics("LEGAL_SCREEN_RESUME", "LEGAL_SCREEN_PAUSE")
    // isLoading is true only in the Loading state, so Created, Error and Idle all leave the
    // buttons free to be pressed.
    KoreanTermsContent(
        actions = actions,
        isLoading = state.accountCreationState is AccountCreationState.Loading,
        minimumAge = viewModel.minimumAgeRequirement
    )
}

@Composable
private fun KoreanTermsContent(
    actions: UserConsentActions,
    isLoading: Boolean,
    minimumAge: Int
) {
    // The box starts checked, so continue is enabled on first display. Because this uses remember
    // and not rememberSaveable, the value goes back to true whenever this composition is
    // recreated.
    var isChecked: Boolean by remember { mutableStateOf(true) }
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // One padding modifier is shared by the agree section and the buttons, so both keep the
        // same 24dp horizontal inset.
        val modifier = Modifier.padding(horizontal = 24.dp)
        AgreeSection(
            isChecked = isChecked,
            onCheckedChange = { isChecked = it },
            actions = actions,
            minimumAge = minimumAge,
            modifier = modifier
        )
        // The buttons follow the checkbox. Unchecking it disables them, whatever the loading
        // state.
        LegalAgreementButtons(
            isEnabled = isChecked,
            isLoading = isLoading,
            onContinueClick = actions.onContinueClick,
            onDeclineClick = actions.onDeclineClick,
            modifier = modifier
        )
    }
}

/**
 * Draws the content inside UiTheme with six no-op actions and a minimum age of 14, with no view
 * model involved.
 */
@Composable
private fun KoreanTermsPreview() {
    UiTheme {
        KoreanTermsContent(
            actions = UserConsentActions(
                {},
                {},
                {},
                {},
                {},
                {}
            ),
            isLoading = false,
            minimumAge = 14
        )
    }
}

/**
 * Lays out five bullets in a fixed order. The first four each open their own callback. The age
 * bullet formats minimumAge into its string and has no link.
 */
@Composable
private fun BulletList(
    actions: UserConsentActions,
    minimumAge: Int
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BulletItem(
            text = getAnnotatedString(R.string.onboarding_korean_terms_bullet_tos),
            onLinkClick = actions.onTermsClick
        )
        BulletItem(
            text = getAnnotatedString(R.string.onboarding_korean_terms_bullet_privacy),
            onLinkClick = actions.onPrivacyClick
        )
        BulletItem(
            text = getAnnotatedString(R.string.onboarding_korean_terms_bullet_personal),
            onLinkClick = actions.onPersonalDataClick
        )
        BulletItem(
            text = getAnnotatedString(R.string.onboarding_korean_terms_bullet_mobile),
            subText = getAnnotatedString(R.string.onboarding_korean_terms_bullet_mobile_sub),
            onLinkClick = actions.onMobileDataClick
        )
        BulletItem(
            text = getAnnotatedString(R.string.onboarding_korean_terms_bullet_age, minimumAge),
            onLinkClick = null
        )
    }
}

/**
 * Each row is a dot, then a text column that takes the remaining width through weight(1f), then an
 * optional link at the end. The dot's 16.5dp top padding places the 3dp dot below the column's 8dp
 * top padding, near the first line of text.
 */
@Composable
private fun BulletItem(
    text: AnnotatedString,
    onLinkClick: (() -> Unit)?,
    subText: AnnotatedString? = null
) {
    Row(
        modifier = Modifier.padding(bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Dot(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 16.5.dp,
                    end = 8.dp
                ).size(3.dp),
            color = MaterialTheme.colors.onBackground
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BodyText(
                text = text,
                color = MaterialTheme.colors.onBackground
            )
            // The sub line is drawn only when subText is given; of the five bullets in this
            // screen, only the mobile bullet passes one.
            if (subText != null) {
                SmallText(
                    text = subText,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
        // A null callback means no "learn more" link at all, not a link that does nothing. The
        // clickable sits between the two paddings, so the touch area includes the inner 8dp but
        // not the 12dp gap before it.
        if (onLinkClick != null) {
            BodyLinkText(
                text = getAnnotatedString(R.string.onboarding_korean_terms_button_learn_more),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .clickable(onClick = onLinkClick)
                    .padding(8.dp)
            )
        }
    }
}

@Composable
private fun AgreeSection(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    actions: UserConsentActions,
    minimumAge: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(96.dp))
        H3Text(
            text = getAnnotatedString(R.string.onboarding_terms_title),
            modifier = Modifier
                .fillMaxWidth(),
            align = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The whole row, label included, toggles the box by sending the inverse of the current
        // value up to the parent. The Checkbox gets a null onCheckedChange, so it takes no clicks
        // itself and the row is the only place a tap is handled.
        Row(
            modifier = Modifier
                .clickable(
                    onClick = { 
                        onCheckedChange(!isChecked) 
                    }
                )
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Checkbox(
                checked = isChecked,
                onCheckedChange = null,
                modifier = Modifier
                    .padding(start = 16.dp, end = 12.dp)
                    .size(20.dp),
                colors = getCheckboxDefaultColors()
            )
            H5Text(
                text = getAnnotatedString(R.string.onboarding_korean_terms_agree_all)
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        BulletList(
            actions = actions,
            minimumAge = minimumAge
        )
    }
}

/**
 * Sends a LEGAL_SCREEN_ERROR event carrying only the domain and code; the message is not logged.
 * It then passes domain, message and code to the configured navigation to show the error.
 */
private fun logError(context: Context, accountState: AccountCreationState.Error) {
    val bundle = Bundle().apply {
        putString("DOMAIN", accountState.domain)
        putInt("CODE", accountState.code)
    }
    context.logEvent("LEGAL_SCREEN_ERROR", bundle)
    // The provider opens the error from this context, so it needs LocalContext to be an activity.
    OnboardingModule.config.navigation.showError(
        context = context,
        domain = accountState.domain,
        message = accountState.message,
        code = accountState.code
    )
}
