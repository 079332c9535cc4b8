/*
 * Builds a Compose terms-consent screen whose continue button is gated by a local "agree to all"
 * checkbox. LegalScreen reads the view model's legal UI state and bundles the navigation callbacks
 * and a consent-submit call into UserConsentActions. It reacts to the request status through side
 * effects and hands the actions, a loading flag and the minimum age to LegalScreenContent.
 * LegalScreenContent owns the checkbox flag, passes it down to AgreeAllSection, which flips it
 * through a callback, and uses the same flag to enable the pinned ConsentButton. TermsBulletList
 * renders its fixed bullet rows through TermsBulletRow.
 */
package com.brinetia.onboarding.view.compose.screen.legal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brinetia.brinetia.R
import com.brinetia.onboarding.view.compose.component.button.ConsentButton
import com.brinetia.onboarding.viewModel.SignupViewModel
import com.brinetia.ui.lifecycle.ScreenTracker
import com.brinetia.ui.text.StringResolver
import com.brinetia.ui.view.drawable.BulletDot
import com.brinetia.ui.view.drawable.ScreenDivider
import com.brinetia.ui.view.text.BulletSubText
import com.brinetia.ui.view.text.BulletText
import com.brinetia.ui.view.text.LabelText
import com.brinetia.ui.view.text.LinkText
import com.brinetia.ui.view.text.StyledText
import unnamed.ConsentRequestStatus
import unnamed.appColors
import unnamed.consentCheckboxColors

/**
 * Scrollable terms section with a button bar pinned to the bottom. The
 * "agree to all" checkbox starts checked and gates the continue button.
 */
@Composable
fun LegalScreenContent(
    actions: UserConsentActions,
    isLoading: Boolean,
    minimumAge: Int,
) {
    // Kept with remember rather than rememberSaveable, so the flag goes back to checked whenever
    // this composable re-enters composition, for example after an activity recreation.
    val agreeAllState = remember { mutableStateOf(true) }
    // One modifier value is shared by the section and the button so both use the same 24dp side
    // insets.
    val horizontalPadding = Modifier.padding(horizontal = 24.dp)
    // The button column is declared second, so it draws over the scrolling column and is anchored
    // to the bottom by BottomCenter.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // The toggle lambda is remembered against the state holder, so its identity stays
            // stable across recompositions and AgreeAllSection's own remember key does not change
            // needlessly.
            AgreeAllSection(
                checked = agreeAllState.value,
                onToggle = remember(agreeAllState) { { checked: Boolean -> agreeAllState.value = checked } },
                callbacks = actions,
                age = minimumAge,
                modifier = horizontalPadding,
            )
            // Leaves room so the content can scroll above the pinned button bar
            Spacer(modifier = Modifier.padding(bottom = 150.dp))
        }
        // The opaque background keeps scrolled terms text from showing through the button bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(appColors().background),
        ) {
            ScreenDivider()
            Spacer(modifier = Modifier.height(16.dp))
            // Unchecking "agree to all" sets the flag to false, which disables the button until it
            // is checked again.
            ConsentButton(
                enabled = agreeAllState.value,
                isLoading = isLoading,
                onClick = actions.onAcceptClick,
                onDecline = actions.onDeclineClick,
                modifier = horizontalPadding,
            )
        }
    }
}

/**
 * Terms agreement screen. Reacts to the consent request status of the
 * view model and continues once the request has succeeded.
 */
@Composable
fun LegalScreen(
    viewModel: SignupViewModel = viewModel(),
    onContinue: () -> Unit,
    onDecline: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onPersonalDataClick: () -> Unit,
    onMobileDataClick: () -> Unit,
) {
    val context = LocalContext.current
    val uiState = viewModel.legalUiState()
    // Rebuilt on every recomposition, so the submit lambda always captures the current context and
    // view model.
    val actions = UserConsentActions(
        onTermsClick,
        onPrivacyClick,
        { viewModel.submitLegalConsent(context) },
        onDecline,
        onPersonalDataClick,
        onMobileDataClick,
    )
    val status = uiState.requestStatus
    // Only the Loading status sets the loading flag. Success, Error and Idle all pass false.
    val isLoading = status is ConsentRequestStatus.Loading
    when (status) {
        // SideEffect runs after every successful composition. That is why the reset below matters:
        // while the status stays Success, each recomposition would call onContinue again.
        ConsentRequestStatus.Success -> {
            // Runs after the composition commits; resetting the status stops onContinue from
            // being called again on later recompositions.
            SideEffect {
                onContinue()
                viewModel.resetConsentStatus()
            }
        }
        is ConsentRequestStatus.Error -> {
            // Nothing here resets the status, so this runs after each recomposition while the
            // status remains an Error.
            SideEffect { viewModel.showConsentError(context, status) }
        }
        ConsentRequestStatus.Loading -> {}
        ConsentRequestStatus.Idle -> {}
        else -> {}
    }
    ScreenTracker("LEGAL_SCREEN_RESUME", "LEGAL_SCREEN_PAUSE")
    // The minimum age comes from the view model's age settings and ends up formatted into the last
    // bullet.
    LegalScreenContent(actions, isLoading, viewModel.ageSettings.minimumAge())
}

/**
 * A single bulleted terms line with an optional sub text and an optional
 * "learn more" link at its end.
 */
@Composable
fun TermsBulletRow(
    text: AnnotatedString,
    onLearnMoreClick: (() -> Unit)?,
    subText: AnnotatedString? = null,
) {
    Row(modifier = Modifier.padding(bottom = 4.dp)) {
        // The dot uses fixed dp offsets, not text metrics, to sit beside the first line of text.
        BulletDot(
            modifier = Modifier
                .padding(start = 24.dp, top = 16.5.dp, end = 8.dp)
                .size(3.dp),
            color = BulletColor,
        )
        // The weight gives the text column all leftover width, so the optional link keeps its
        // natural width at the row's end.
        Column(
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(vertical = 8.dp),
        ) {
            BulletText(text = text, color = BulletColor)
            // Only the mobile data bullet supplies a sub text.
            if (subText != null) {
                BulletSubText(
                    text = subText,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
        }
        // A null callback hides the link entirely. The age bullet uses this.
        if (onLearnMoreClick != null) {
            // The first padding lies outside the click area, while the padding after clickable
            // enlarges the touch target by 8dp on every side.
            LinkText(
                text = StringResolver.resolve(R.string.onboarding_korean_terms_button_learn_more),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .clickable(onClick = onLearnMoreClick)
                    .padding(8.dp),
            )
        }
    }
}

/**
 * Shows five rows in a fixed order: four with "learn more" links wired to the matching callbacks,
 * and a final age row that formats the given age into its string and has no link.
 */
@Composable
fun TermsBulletList(
    callbacks: UserConsentActions,
    age: Int,
) {
    Column {
        TermsBulletRow(
            StringResolver.resolve(R.string.onboarding_korean_terms_bullet_tos),
            callbacks.onTermsClick,
        )
        TermsBulletRow(
            StringResolver.resolve(R.string.onboarding_korean_terms_bullet_privacy),
            callbacks.onPrivacyClick,
        )
        TermsBulletRow(
            StringResolver.resolve(R.string.onboarding_korean_terms_bullet_personal),
            callbacks.onPersonalDataClick,
        )
        TermsBulletRow(
            StringResolver.resolve(R.string.onboarding_korean_terms_bullet_mobile),
            callbacks.onMobileDataClick,
            StringResolver.resolve(R.string.onboarding_korean_terms_bullet_mobile_sub),
        )
        TermsBulletRow(
            StringResolver.resolve(R.string.onboarding_korean_terms_bullet_age, age),
            null,
        )
    }
}

/**
 * Title, the "agree to all" checkbox row and the list of terms bullets.
 * The whole row toggles the checkbox.
 */
@Composable
fun AgreeAllSection(
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
    callbacks: UserConsentActions,
    age: Int,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(96.dp))
        StyledText(
            text = StringResolver.resolve(R.string.onboarding_terms_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Keyed on checked as well as onToggle because the lambda captures checked. When checked
        // is true, a tap calls onToggle(false). With a stale key, it would keep sending the same
        // value.
        val toggleAll = remember(onToggle, checked) { { onToggle(!checked) } }
        Row(
            modifier = Modifier
                .clickable(onClick = toggleAll)
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
        ) {
            // A null onCheckedChange makes the checkbox itself non-interactive, so taps anywhere
            // on the row go through toggleAll alone.
            Checkbox(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier
                    .padding(start = 16.dp, end = 12.dp)
                    .size(20.dp),
                colors = consentCheckboxColors(),
            )
            LabelText(
                text = StringResolver.resolve(R.string.onboarding_korean_terms_agree_all),
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Passes the callbacks and age straight through. This section itself never calls any of
        // the actions.
        TermsBulletList(callbacks = callbacks, age = age)
    }
}
