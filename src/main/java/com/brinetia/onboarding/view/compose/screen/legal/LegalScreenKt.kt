/*
 * Renders the onboarding consent screen: a scrolling explanation of the terms above a block of
 * accept and decline buttons pinned to the bottom, with an optional age checkbox in that block.
 * LegalScreen reads the consent state from the view model, reacts to the Accepted and Failed
 * states with side effects, logs when the user reaches the end of the terms, and passes plain
 * values down to ConsentConstraintLayout. The terms column and the button block share one
 * ScrollState and one LegalScreenCallbacks bundle. The accept callback goes through the view
 * model's acceptConsent, while the terms, privacy and decline callbacks go straight to the caller.
 */
package com.brinetia.onboarding.view.compose.screen.legal

import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.brinetia.brinetia.R
import com.brinetia.onboarding.view.compose.component.button.Popcorn10ConsentButtons
import com.brinetia.onboarding.viewModel.LegalViewModel
import com.brinetia.ui.lifecycle.TrackLifecycleEvents
import com.brinetia.ui.text.annotatedStringOf
import com.brinetia.ui.text.annotatedStringResource
import com.brinetia.ui.text.rememberAnnotatedClickHandler
import com.brinetia.ui.view.drawable.ShadowDivider
import com.brinetia.ui.view.scroll.scaleEnded
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.text.CaptionText
import com.brinetia.ui.view.text.HeadlineText
import com.brinetia.ui.view.text.LabelText
import unnamed.ConsentState
import unnamed.Popcorn10Theme
import unnamed.consentCheckboxColors
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import unnamed.scrollFadeColor
import unnamed.textSecondary
import unnamed.textTertiary

@Composable
fun LegalScreen(
    viewModel: LegalViewModel = viewModel(),
    showAgeCheckbox: Boolean,
    onContinue: () -> Unit,
    onDecline: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    val context = LocalContext.current
    val uiState = viewModel.uiState()
    val scrollState = rememberScrollState()
    // A new callbacks bundle is built on each recomposition. The accept lambda captures the
    // current context, which acceptConsent receives.
    val callbacks = LegalScreenCallbacks(
        onTermsClick,
        onPrivacyClick,
        { viewModel.acceptConsent(context) },
        onDecline
    )
    val consentState = uiState.consentState
    // Only the Loading state counts as loading, and this flag only reaches the buttons.
    val isLoading = consentState is ConsentState.Loading
    when (consentState) {
        ConsentState.Accepted -> {
            // Runs once after a successful composition; the reset moves the state away from
            // Accepted so navigation is not repeated.
            SideEffect {
                onContinue()
                viewModel.resetConsentState()
            }
        }

        is ConsentState.Failed -> SideEffect { viewModel.showError(context, consentState) }

        ConsentState.Loading -> Unit

        ConsentState.Idle -> Unit
    }

    TrackLifecycleEvents("LEGAL_SCREEN_RESUME", "LEGAL_SCREEN_PAUSE")

    // derivedStateOf makes this value change only when the equality flips, not on every scrolled
    // pixel. For example, with maxValue 1200 it stays false from 0 to 1199 and turns true at 1200.
    // If the content fits without scrolling, value and maxValue are both 0, so it is true as soon
    // as layout is done.
    val hasScrolledToEnd = remember { derivedStateOf { scrollState.value == scrollState.maxValue } }
    // The effect is keyed on the boolean, so it restarts only when the value flips. Scrolling up
    // and back to the end logs the event again.
    LaunchedEffect(hasScrolledToEnd.value) {
        if (hasScrolledToEnd.value) {
            trackLegalScrolledToEnd(context)
        }
    }

    // The age notice and the minimum age are read from the view model on every recomposition and
    // passed on as plain values.
    ConsentConstraintLayout(
        callbacks,
        isLoading,
        showAgeCheckbox,
        viewModel.ageNotice.isVisible(context),
        viewModel.ageNotice.getText(context),
        viewModel.minimumAge.get(),
        scrollState
    )
}

/**
 * Holds no state of its own. It only arranges the terms and the buttons and forwards what it
 * receives.
 */
@Composable
fun ConsentConstraintLayout(
    callbacks: LegalScreenCallbacks,
    isLoading: Boolean,
    showAgeCheckbox: Boolean,
    showAgeConsent: Boolean,
    ageConsentLabel: String,
    explanationArg: Int,
    scrollState: ScrollState
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (content, buttons) = createRefs()

        // The terms scroll between the top of the screen and the buttons pinned to the bottom
        ExpandedTermsContent(
            callbacks,
            scrollState,
            showAgeConsent,
            ageConsentLabel,
            Modifier.constrainAs(content) {
                top.linkTo(parent.top)
                bottom.linkTo(buttons.top)
                // fillToConstraints gives the terms exactly the height left above the buttons, so
                // verticalScroll gets a bounded height and the text scrolls instead of pushing the
                // buttons off screen.
                height = Dimension.fillToConstraints
            }
        )

        ConsentButtons(
            callbacks,
            isLoading,
            showAgeCheckbox,
            explanationArg,
            Modifier.constrainAs(buttons) {
                // The buttons keep their wrapped height, and the terms take whatever is left above
                // them.
                bottom.linkTo(parent.bottom)
            }
        )
    }
}

@Composable
fun ConsentButtons(
    callbacks: LegalScreenCallbacks,
    isLoading: Boolean,
    showAgeCheckbox: Boolean,
    explanationArg: Int,
    modifier: Modifier
) {
    // The state is held with remember rather than rememberSaveable, so the tick is lost when the
    // activity is recreated.
    val consentChecked = remember { mutableStateOf(false) }
    // The buttons only become enabled once the age checkbox is ticked, or right away when it isn't shown
    val buttonsEnabled = consentChecked.value || !showAgeCheckbox
    Column(modifier = modifier.fillMaxWidth()) {
        ShadowDivider()
        if (showAgeCheckbox) {
            AgeConsentRow(
                explanationArg,
                consentChecked.value,
                { isChecked -> consentChecked.value = isChecked }
            )
        } else {
            // This spacer stands in for the vertical padding the checkbox row would have added.
            Spacer(Modifier.height(16.dp))
        }

        Popcorn10ConsentButtons(
            buttonsEnabled,
            isLoading,
            callbacks.onConsentIntent,
            callbacks.onDecline,
            Modifier.padding(horizontal = 24.dp)
        )
    }
}

@Composable
fun AgeConsentRow(
    explanationArg: Int,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The whole row toggles the value by passing the negation of the current state to the parent.
    // The Checkbox gets a null onCheckedChange, so it handles no clicks of its own and a tap is
    // not counted twice.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
            .clickable { onCheckedChange(!checked) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(checked = checked, onCheckedChange = null, colors = consentCheckboxColors())

        LabelText(
            annotatedStringResource(R.string.onboarding_expanded_terms_age_explanation, explanationArg),
            Modifier.padding(start = 8.dp)
        )
    }
}

@Composable
fun ExpandedTermsContent(
    callbacks: LegalScreenCallbacks,
    scrollState: ScrollState,
    showAgeConsent: Boolean,
    ageConsentLabel: String,
    modifier: Modifier
) {
    // verticalScroll comes before padding, so the 24dp side margins sit inside the scrolled
    // content. scaleEnded is given the same ScrollState that drives the scroll.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .scaleEnded(
                state = scrollState,
                threshold = .3f,
                backgroundColor = Popcorn10Theme.colors.scrollFadeColor
            )
            .padding(
                start = 24.dp,
                end = 24.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 64dp top spacer is part of the scrolled content, so it scrolls away with the text.
        Spacer(Modifier.height(64.dp))
        // The animation loops forever inside a fixed 160dp box. It stays empty until the raw
        // resource finishes loading.
        LottieAnimation(
            composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.onboarding_user_consent_monkey)).value,
            modifier = Modifier.requiredSize(160.dp),
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.a.a_7
        )
        HeadlineText(
            annotatedStringResource(R.string.onboarding_expanded_terms_title),
            Modifier.padding(bottom = 16.dp)
        )
        val explanation = annotatedStringResource(R.string.onboarding_expanded_terms_explanation)
        // Links inside the explanation open the terms or the privacy policy
        val onExplanationClick = rememberAnnotatedClickHandler(explanation) { tag: String ->
            when (tag) {
                "terms" -> callbacks.onOpenTerms()
                "privacy" -> callbacks.onOpenPrivacy()
            }
        }
        ClickableText(
            text = explanation,
            style = Popcorn10Theme.typography.body.copy(color = Popcorn10Theme.colors.textSecondary),
            onClick = onExplanationClick
        )

        // The age notice text is composed only when the view model reports it as visible. When
        // hidden, its 8dp spacer is left out too.
        if (showAgeConsent) {
            Spacer(Modifier.height(8.dp))
            BodyText(
                annotatedStringOf(ageConsentLabel),
                color = Popcorn10Theme.colors.textSecondary
            )
        }

        Spacer(Modifier.height(32.dp))
        ExpandedTermsList()
    }
}

/**
 * Shows three fixed sections in order: app activity, geolocation and device info. Only geolocation
 * has no subtitle.
 */
@Composable
fun ExpandedTermsList(){
    TermsSection(
        titleRes = R.string.onboarding_expanded_terms_app_activity_title,
        subtitleRes = R.string.onboarding_expanded_terms_app_activity_subtitle,
        bodyRes = R.string.onboarding_expanded_terms_app_activity_body
    )
    TermsSection(
        titleRes = R.string.onboarding_expanded_terms_geolocation_title,
        subtitleRes = null,
        bodyRes = R.string.onboarding_expanded_terms_geolocation_body
    )
    TermsSection(
        titleRes = R.string.onboarding_expanded_terms_device_info_title,
        subtitleRes = R.string.onboarding_expanded_terms_device_info_subtitle,
        bodyRes = R.string.onboarding_expanded_terms_device_info_body
    )
}

/**
 * The title and subtitle use the primary color and the body uses the tertiary color. A null
 * subtitleRes leaves the subtitle out entirely, and the 24dp bottom padding separates consecutive
 * sections.
 */
@Composable
fun TermsSection(
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int?,
    @StringRes bodyRes: Int
){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp)
    ){
        BodyText(
            annotatedStringResource(titleRes),
            color = Popcorn10Theme.colors.primary
        )

        if (subtitleRes != null) {
            CaptionText(
                annotatedStringResource(subtitleRes),
                color = Popcorn10Theme.colors.primary
            )
        }

        CaptionText(
            annotatedStringResource(bodyRes),
            color = Popcorn10Theme.colors.textTertiary
        )
    }
}
