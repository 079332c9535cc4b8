/*
 * Shows the signup permission step, with one layout for permissions still pending and another once
 * they are granted. PermissionExplanationScreen gathers the callbacks into
 * PermissionExplanationActions, binding the refresh callback to the view model with the current
 * context. It then hands the view model's granted flag to PermissionContent. PermissionContent
 * asks for a refresh on each ON_RESUME event, swallows back presses while pending, and calls
 * onPermissionsGranted three seconds after the flag turns true. Its four stacked sections each
 * take the same flag and animate between the two looks, and the skip, legal and continue controls
 * go invisible and inert once granted.
 */
package com.brinetia.onboarding.view.compose.screen.permissions

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brinetia.onboarding.R
import com.brinetia.onboarding.view.compose.component.list.ExplanationBullet
import com.brinetia.onboarding.viewModel.SignupViewModel
import com.brinetia.ui.image.LottieUtils
import com.brinetia.ui.lifecycle.LifecycleAnalytics
import com.brinetia.ui.lifecycle.ListenTo
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.style.tertiaryOnBackground
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.text.onAnnotatedStringClick
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.text.H5Text
import kotlinx.coroutines.delay

@Composable
fun PermissionExplanationScreen(
    viewModel: SignupViewModel,
    onContinue: () -> Unit,
    onPermissionsGranted: () -> Unit,
    onSkip: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    showSkip: Boolean
) {
    // Read during composition so the refresh lambda below can hand the view model a Context later,
    // outside composition.
    val context = LocalContext.current
    // Rebuilt on every recomposition; only the refresh entry adds behaviour here, the rest pass
    // the caller's callbacks through unchanged.
    val actions = PermissionExplanationActions(
        onContinue = onContinue,
        onPermissionsGranted = onPermissionsGranted,
        onSkip = onSkip,
        onTermsClick = onTermsClick,
        onPrivacyClick = onPrivacyClick,
        refreshPermissionsState = { viewModel.refreshPermissionsState(context) }
    )

    // Passes the resume and pause event names that LifecycleAnalytics reports for this screen.
    LifecycleAnalytics("PERMISSION_SCREEN_RESUME", "PERMISSION_SCREEN_PAUSE")

    // The view model's flag is the only input that picks between the pending and granted layouts
    // below.
    PermissionContent(
        granted = viewModel.permissionsGrantedState,
        actions = actions,
        showSkip = showSkip
    )
}

@VisibleForTesting
@Composable
fun PermissionContent(granted: Boolean, actions: PermissionExplanationActions, showSkip: Boolean) {
    // Re-checks permissions whenever the host resumes, so a grant made while the screen was paused
    // updates the granted flag when the user comes back.
    ListenTo(Lifecycle.Event.ON_RESUME) {
        actions.refreshPermissionsState()
    }

    // The effect exists only while granted is true; if the flag drops back to false within the
    // wait, the effect leaves composition, its coroutine is cancelled and onPermissionsGranted is
    // not called.
    if (granted) {
        LaunchedEffect(granted) {
            // The longest granted transition is the title slide, which starts at 600 ms and ends
            // at 1500 ms, so this 3000 ms wait outlasts every animation on the screen.
            delay(3000L)

            actions.onPermissionsGranted()
        }
    }

    // While pending, this enabled handler with an empty body eats the back press; once granted it
    // is disabled and back goes to whatever handler is next.
    BackHandler(enabled = !granted) {
        // Back presses are consumed while permissions are pending
    }

    // SpaceBetween spreads the four sections from top to bottom; the skip row takes 13% of the
    // height and the surface takes 40%.
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SkipButton(granted, actions, showSkip)
        PermissionStatusSurface(granted)
        StatusAnimation(granted)
        LegalAndContinueSection(granted, actions)
    }
}

@Composable
private fun PermissionStatusSurface(granted: Boolean) {
    // Holds either the bullet list or the background animation and takes 40% of the column's
    // height.
    Surface(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxHeight(0.4f) // Take 40% of available height
            .fillMaxWidth(),
    ) {
        // After a 400 ms hold, the list fades into the animated background over 400 ms.
        Crossfade(
            targetState = granted,
            animationSpec = tween(
                durationMillis = 400,
                delayMillis = 400
            )
        ) { state ->
            if (!state) {
                // Remembered inside the crossfade branch, so the list state is created again
                // whenever the pending branch re-enters.
                val listState = rememberLazyListState()

                // Scrolling is off, so only the two items that fit the 40% surface are seen.
                LazyColumn(
                    modifier = Modifier.fillMaxHeight(),
                    state = listState,
                    userScrollEnabled = false,
                ) {
                    // The keys are stable per permission: index 0 is "location" and index 1 is
                    // "granular_usage"; the index fallback only applies if count grows past 2.
                    items(
                        count = 2,
                        key = { index ->
                            when (index) {
                                0 -> "location"
                                1 -> "granular_usage"
                                else -> index
                            }
                        }
                    ) { index ->
                        when (index) {
                            0 -> {
                                // The pending branch always passes granted = false, so the bullet
                                // keeps full opacity and shows no check mark.
                                ExplanationItem(
                                    granted = false,
                                    iconRes = R.raw.onboarding_icon_permission_location,
                                    titleRes = R.string.onboarding_permission_application_location_title,
                                    subtitleRes = R.string.onboarding_permission_explanation_location_text,
                                    checkDescriptionRes = R.string.onboarding_permission_check_location
                                )
                            }

                            1 -> {
                                ExplanationItem(
                                    granted = false,
                                    iconRes = R.raw.onboarding_icon_permission_granular_usage,
                                    titleRes = R.string.onboarding_permission_explanation_usage_title,
                                    subtitleRes = R.string.onboarding_permission_explanation_usage_text,
                                    checkDescriptionRes = R.string.onboarding_permission_check_usage
                                )
                            }
                        }
                    }
                }
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The composition loads from the raw resource, and until it is ready the
                    // delegated value is null and nothing is drawn.
                    val resource by rememberLottieComposition(
                        spec = LottieCompositionSpec.RawRes(R.raw.onboarding_permission_screen_background)
                    )

                    // This branch only runs when state is true, so isPlaying is true here and the
                    // animation loops with no end.
                    val animationState = animateLottieCompositionAsState(
                        composition = resource,
                        isPlaying = state,
                        iterations = LottieConstants.IterateForever
                    )

                    // Progress is given as a lambda, so the frame value is read when drawn rather
                    // than when this composable runs.
                    LottieAnimation(
                        composition = resource,
                        progress = { animationState.progress },
                    )

                    // Radial fade from clear in the centre to the surface colour at the edge,
                    // blending the animation's sides into the surface.
                    Spacer(
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(
                                brush = Brush.radialGradient(
                                    0F to Color.Transparent,
                                    1F to MaterialTheme.colors.surface
                                )
                            )
                            .fillMaxWidth()
                    )

                    // This spacer blends the top into the surface. The gradient starts at full
                    // surface colour at the top and turns clear at 22% of the height, leaving
                    // the rest of the area uncovered.
                    Spacer(
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(
                                brush = Brush.verticalGradient(
                                    0F to MaterialTheme.colors.surface,
                                    0.22F to Color.Transparent,
                                )
                            )
                            .fillMaxWidth()
                    )

                    // Mirrors the top spacer: the bottom 15%, from 0.85 to 1, turns from clear to
                    // the surface colour.
                    Spacer(
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(
                                brush = Brush.verticalGradient(
                                    0.85F to Color.Transparent,
                                    1F to MaterialTheme.colors.surface
                                )
                            )
                            .fillMaxWidth()
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun StatusAnimation(granted: Boolean) {
    // Slide and fade share the same 600 ms delay and 900 ms duration, so position and opacity
    // change together and finish at 1500 ms.
    val slideAnimationSpec = tween<IntOffset>(durationMillis = 900, delayMillis = 600)
    val fadeAnimationSpec = tween<Float>(durationMillis = 900, delayMillis = 600)

    Column(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // New content rises from one full height below while old content leaves by one full height
        // upward, both fading, so the title seems to push up into view.
        AnimatedContent(
            targetState = granted,
            transitionSpec = {
                (slideInVertically(
                    animationSpec = slideAnimationSpec,
                    initialOffsetY = { fullHeight -> fullHeight }
                ) + fadeIn(
                    animationSpec = fadeAnimationSpec
                )) with (slideOutVertically(
                    animationSpec = slideAnimationSpec,
                    targetOffsetY = { fullHeight -> -fullHeight }
                ) + fadeOut(
                    animationSpec = fadeAnimationSpec
                ))
            }
        ) { state ->
            if (state) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    text = stringResource(R.string.onboarding_permission_explanation_title),
                    style = MaterialTheme.typography.h5.copy(color = MaterialTheme.colors.onSurface),
                    textAlign = TextAlign.Center
                )
            } else {
                // The pending placeholder reserves 24 dp of height. Because the padding comes
                // after the fixed height, it falls inside those 24 dp instead of adding to them.
                Spacer(
                    modifier = Modifier
                        .height(24.dp)
                        .fillMaxWidth()
                        .padding(bottom = 12.dp)
                )
            }
        }

        // The indeterminate progress bar fades into the success animation over 500 ms after a 400
        // ms hold.
        Crossfade(
            targetState = granted,
            animationSpec = tween(
                durationMillis = 500,
                delayMillis = 400
            )
        ) { state ->
            if (state) {
                StatusSuccessfulAnimation()
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp, bottom = 24.dp)
                        .height(4.dp),
                ) {
                    // The bar fills the 4 dp high box and takes 62.5% of its width, centred, so
                    // with a 320 dp wide box it is 200 dp long.
                    LinearProgressIndicator(
                        modifier = Modifier.fillMaxHeight()
                            .fillMaxWidth(0.625f)
                            .align(Alignment.Center),
                        color = MaterialTheme.colors.primary
                    )

                }
            }
        }

        // Switches the status line from the last-step message to the all-set message with the same
        // timing as the bar crossfade, so both change together.
        Crossfade(
            targetState = granted,
            animationSpec = tween(
                durationMillis = 500,
                delayMillis = 400
            )
        ) { state ->
            if (state) {
                StatusText(
                    modifier = Modifier.padding(bottom = 16.dp),
                    messageRes = R.string.onboarding_permission_explanation_all_set
                )
            } else {
                StatusText(messageRes = R.string.onboarding_permission_explanation_one_last_step)
            }
        }
    }
}

@Composable
private fun SkipButton(
    granted: Boolean,
    actions: PermissionExplanationActions,
    showSkip: Boolean
) {
    // Skip is offered only when the caller allows it and permissions are still pending; granting
    // hides it even when showSkip is true.
    val shouldShowSkip = !granted && showSkip
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.13f), // 13% of available height for skip button
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        val skipButtonText = getAnnotatedString(R.string.onboarding_permission_explanation_action_skip)
        val skipButtonColor = MaterialTheme.colors.tertiaryOnBackground
        // Setting alpha to 0 instead of removing the text keeps its space, and clickable is turned
        // off with it, so a hidden skip cannot be tapped. Because clickable comes before padding,
        // the 16 dp padding is inside the touch area.
        H5Text(
            modifier = Modifier
                .align(Alignment.End)
                .clickable(
                    enabled = shouldShowSkip,
                    onClick = actions.onSkip,
                )
                .padding(16.dp)
                .alpha(if (shouldShowSkip) 1f else 0f),
            text = skipButtonText,
            color = skipButtonColor
        )
    }
}

@Composable
private fun LegalAndContinueSection(granted: Boolean, actions: PermissionExplanationActions) {
    // Goes fully transparent when granted but keeps its space, so the column's layout does not
    // jump.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .alpha(if (granted) 0f else 1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val annotatedString =
            getAnnotatedString(R.string.onboarding_permission_explanation_legalese)

        // Only the "terms" and "privacy" annotation actions do anything, and any other value is
        // ignored. The granted check stops the invisible links from firing.
        val onTextClick = onAnnotatedStringClick(annotatedString) { action ->
            if (!granted) {
                when (action) {
                    "terms" -> actions.onTermsClick()
                    "privacy" -> actions.onPrivacyClick()
                }
            }
        }
        val annotatedStringColor = MaterialTheme.colors.tertiaryOnBackground

        ClickableText(
            text = annotatedString,
            modifier = Modifier
                .padding(16.dp)
                .semantics {
                    // Marks the text disabled for accessibility services once granted, matching
                    // its zero alpha.
                    if (granted) disabled()
                },
            style = MaterialTheme.typography.body2
                .copy(color = annotatedStringColor),
            onClick = onTextClick
        )

        val continueButtonText =
            getAnnotatedString(R.string.onboarding_permission_explanation_action_continue)

        // Disabled once granted, so the transparent button cannot start onContinue a second time.
        PressableButton(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                .fillMaxWidth()
                .height(50.dp),
            enabled = !granted,
            text = continueButtonText,
            onClick = { actions.onContinue() }
        )
    }
}

/**
 * Shows one permission bullet. When granted, it dims the bullet to 40% opacity and lays a check
 * icon over its right edge, described by checkDescriptionRes.
 */
@Composable
internal fun ExplanationItem(
    granted: Boolean,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    @StringRes checkDescriptionRes: Int,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val title =
            getAnnotatedString(titleRes)
        val subtitle =
            getAnnotatedString(subtitleRes)

        // The outer padding is applied before alpha, so the dimming covers the whole bullet but
        // not the space around it.
        ExplanationBullet(
            iconRes = iconRes,
            title = title,
            description = subtitle,
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 8.dp)
                .alpha(
                    alpha = if (granted) 0.4f else 1f
                )
        )

        if (granted) {
            // Drawn on top of the bullet in the same Box and centred vertically, 32 dp in from the
            // end, so it sits to the right of the dimmed text.
            Image(
                painterResource(R.drawable.onboarding_icon_check_blue),
                modifier = Modifier
                    .padding(end = 32.dp)
                    .size(16.dp)
                    .align(Alignment.CenterEnd),
                contentDescription = stringResource(checkDescriptionRes)
            )
        }
    }
}

@Composable
private fun StatusSuccessfulAnimation() {
    // The composition comes from LottieUtils; no progress or playback settings are given here, and
    // the result is drawn at 48 dp.
    LottieAnimation(
        composition = LottieUtils.getLottieComposition(R.raw.onboarding_permissions_complete),
        modifier = Modifier
            .padding(bottom = 16.dp)
            .size(48.dp)
    )
}

@Composable
private fun StatusText(modifier: Modifier = Modifier, @StringRes messageRes: Int) {
    H5Text(
        modifier = modifier.fillMaxWidth(),
        text = getAnnotatedString(messageRes),
        align = TextAlign.Center
    )
}

/**
 * Preview of the pending layout with skip shown and no-op callbacks, so the refresh does nothing.
 */
@Preview(showBackground = true)
@Composable
fun PreviewPendingPermissionContent() {
    UiTheme {
        PermissionContent(
            granted = false,
            actions = PermissionExplanationActions(
                onContinue = {},
                onPermissionsGranted = {},
                onSkip = {},
                onTermsClick = {},
                onPrivacyClick = {},
                refreshPermissionsState = { }
            ),
            showSkip = true
        )
    }
}

/**
 * Preview of the granted layout. Its no-op onPermissionsGranted means the three-second effect ends
 * without leaving the preview.
 */
@Preview(showBackground = true)
@Composable
fun PreviewGrantedPermissionContent() {
    UiTheme {
        PermissionContent(
            granted = true,
            actions = PermissionExplanationActions(
                onContinue = {},
                onPermissionsGranted = {},
                onSkip = {},
                onTermsClick = {},
                onPrivacyClick = {},
                refreshPermissionsState = { }
            ),
            showSkip = false
        )
    }
}
