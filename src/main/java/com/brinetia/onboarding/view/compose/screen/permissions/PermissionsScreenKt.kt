/*
 * Builds the onboarding screen that asks for the notification permission and animates it into a
 * granted state. PermissionsScreen creates the POST_NOTIFICATIONS permission state on API 33 and
 * up. It wraps the callbacks and view-model calls into one PermissionExplanationActions, and
 * derives the granted flag from the view model's requested flag and its isGranted check.
 * PermissionsLayout receives that flag as enabled: once it turns true, the skip link and body fade
 * out and stop reacting, the illustration crossfades, and onPermissionsGranted fires. Until then,
 * back presses are consumed, and on each resume the state is refreshed if hasAutomaticRedirect is
 * set.
 */
package com.brinetia.onboarding.view.compose.screen.permissions

import android.Manifest
import android.os.Build

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.brinetia.brinetia.R
import com.brinetia.onboarding.view.compose.component.list.ListItem
import com.brinetia.ui.lifecycle.ListenTo
import com.brinetia.ui.lifecycle.LifecycleAnalytics
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.text.onAnnotatedStringClick
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.scroll.verticalScrollbar
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.text.SmallText

import unnamed.AppTheme
import unnamed.NotificationPermissionState
import unnamed.scrollbar
import unnamed.secondaryText

@Composable
fun FadingScrim(enabled: Boolean) {
    // Height is 40% of the parent, capped at 500dp. A 1000dp parent gives 400dp, while a 1400dp
    // parent gives 560dp, which the cap cuts to 500dp. The content swaps over 400ms whenever
    // enabled flips.
    Crossfade(
        targetState = enabled,
        modifier = Modifier.fillMaxHeight(0.4f).heightIn(max = 500.dp).fillMaxWidth(),
        animationSpec = tween(durationMillis = 400),
        content = PermissionExplanationComposables.animationContent
    )
}

@Composable
fun PermissionsBody(
    enabled: Boolean,
    actions: PermissionExplanationActions,
    checked: Boolean
) {
    // Alpha 0 hides the body once enabled is true but keeps its space, so the layout above does
    // not jump. The link handler, semantics and button below are gated on the same flag, so the
    // invisible controls do not react.
    Column(
        modifier = Modifier.fillMaxWidth(1f).wrapContentHeight().alpha(if (enabled) 0.0f else 1.0f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val legalese = getAnnotatedString(R.string.onboarding_permission_explanation_legalese)
        // Links in the legalese only react while the body is visible
        val onLinkClick = onAnnotatedStringClick(legalese) { link ->
            if (!enabled) {
                // Link tags other than terms and privacy are ignored.
                when (link) {
                    "terms" -> actions.onTermsClick()
                    "privacy" -> actions.onPrivacyClick()
                }
            }
        }
        ClickableText(
            text = legalese,
            modifier = Modifier.padding(16.dp).semantics(mergeDescendants = false) {
                // Marks the text as disabled for accessibility services while it is invisible.
                if (enabled) {
                    disabled()
                }
            },
            style = AppTheme.typography.caption.copy(color = AppTheme.colors.secondaryText),
            onClick = onLinkClick
        )
        PressableButton(
            onClick = { actions.onContinue() },
            modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth().height(50.dp),
            text = getAnnotatedString(R.string.onboarding_permission_explanation_action_continue),
            enabled = !enabled
        )
        // Without the bonus row, 24dp is still reserved under the button.
        if (checked) {
            WelcomeBonusMessage()
        } else {
            Spacer(Modifier.height(24.dp))
        }
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun PermissionsIllustration(
    enabled: Boolean,
    checked: Boolean
) {
    // Enter and exit both wait 600ms and run 900ms, so the title swap ends at 1500ms. The
    // crossfades below start at 400ms and end at 900ms, so they finish before it.
    val contentEnterSpec = tween<Float>(durationMillis = 900, delayMillis = 600)
    val contentExitSpec = tween<Float>(durationMillis = 900, delayMillis = 600)
    Column(
        modifier = Modifier.padding(bottom = 16.dp).fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedContent(
            targetState = enabled,
            transitionSpec = { fadeIn(contentEnterSpec) with fadeOut(contentExitSpec) },
            content = PermissionExplanationComposables.titleContent
        )
        // The notification row appears only when checked is true. PermissionsLayout passes
        // isTiramisuOrAbove here, so the row shows only on API 33 and up.
        if (checked) {
            Crossfade(
                targetState = enabled,
                animationSpec = tween(durationMillis = 500, delayMillis = 400),
                content = PermissionExplanationComposables.notificationContent
            )
        }
        Crossfade(
            targetState = enabled,
            animationSpec = tween(durationMillis = 500, delayMillis = 400),
            content = PermissionExplanationComposables.overlayContent
        )
        Crossfade(
            targetState = enabled,
            animationSpec = tween(durationMillis = 500, delayMillis = 400),
            content = PermissionExplanationComposables.usageContent
        )
    }
}

@Composable
fun PermissionsLayout(
    enabled: Boolean,
    actions: PermissionExplanationActions,
    checked: Boolean,
    expanded: Boolean,
    isTiramisuOrAbove: Boolean,
    hasAutomaticRedirect: MutableState<Boolean>
) {
    // Registered for ON_RESUME. When hasAutomaticRedirect has been set and the permission is not
    // yet granted, returning to the screen re-reads the permission state so the granted flag can
    // update.
    ListenTo(Lifecycle.Event.ON_RESUME) {
        if (hasAutomaticRedirect.value && !enabled) {
            actions.refreshPermissionsState()
        }
    }
    if (enabled) {
        // The effect is keyed on enabled, so it runs once each time enabled becomes true and this
        // block enters composition. Recomposition does not repeat onPermissionsGranted.
        LaunchedEffect(enabled) {
            actions.onPermissionsGranted()
        }
    }
    // Back navigation is swallowed until the permissions are granted
    BackHandler(enabled = !enabled) {}
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.fillMaxHeight(1f),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SkipButton(enabled, actions, checked)
        FadingScrim(enabled)
        // verticalScrollbar wraps verticalScroll, so the bar is drawn for the viewport and does
        // not scroll away. Weight with fill=false lets the illustration shrink to its content but
        // take no more than the space left around the skip button, scrim and body, scrolling when
        // it does not fit.
        Column(
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .verticalScrollbar(scrollState, trackColor = AppTheme.colors.scrollbar)
                .verticalScroll(scrollState)
                .weight(1f, fill = false)
        ) {
            PermissionsIllustration(enabled, isTiramisuOrAbove)
        }
        // Here expanded decides whether the body shows the welcome bonus row.
        PermissionsBody(enabled, actions, expanded)
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionsScreen(
    permissionState: NotificationPermissionState = viewModel(),
    onContinue: () -> Unit,
    onPermissionsGranted: () -> Unit,
    onSkip: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    enabled: Boolean,
    checked: Boolean
) {
    val context = LocalContext.current
    val sdkInt = Build.VERSION.SDK_INT
    // Build.VERSION.SDK_INT does not change while the app runs, so this branch, with the remember
    // inside rememberPermissionState, goes the same way on every recomposition. Below API 33 no
    // permission state exists and null is passed on.
    val permission = if (sdkInt >= 33) {
        rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS) { granted -> permissionState.onPermissionResult(granted) }
    } else {
        null
    }
    // The state survives recomposition. onContinueClick receives it, and the resume listener in
    // PermissionsLayout reads it to decide whether to refresh.
    val hasAutomaticRedirect = remember { mutableStateOf(false) }
    // Arguments are positional, so reordering them would swap callbacks.
    val actions = PermissionExplanationActions(
        { permissionState.onContinueClick(context, permission, hasAutomaticRedirect, onContinue) },
        onPermissionsGranted,
        onSkip,
        onTermsClick,
        onPrivacyClick,
        { permissionState.refreshPermissions(context) }
    )
    LifecycleAnalytics("PERMISSION_SCREEN_RESUME", "PERMISSION_SCREEN_PAUSE")
    // Below API 33 the status is null, and the view model's isGranted receives null.
    val granted = permissionState.isGranted(permission?.status)
    // A granted status only counts once requested is true. A permission that is already allowed
    // still shows the explanation until the view model sets requested.
    val isGranted = permissionState.requested.value && granted
    // Arguments are positional. isGranted becomes the layout's enabled, this screen's enabled
    // becomes checked, which drives skip link visibility, and this screen's checked becomes
    // expanded, which drives the welcome bonus row.
    PermissionsLayout(isGranted, actions, enabled, checked, sdkInt >= 33, hasAutomaticRedirect)
}

@Composable
private fun SkipButton(
    enabled: Boolean,
    actions: PermissionExplanationActions,
    checked: Boolean
) {
    // The skip link shows only while permission is not granted and checked is true.
    val skipVisible = !enabled && checked
    Column(
        modifier = Modifier.fillMaxWidth(1f).fillMaxHeight(0.1f),
        verticalArrangement = Arrangement.Bottom
    ) {
        // Alpha 0 keeps the link's space reserved when hidden, and clickable is turned off along
        // with it. Clickable sits before padding, so the 16dp padding counts as touch area.
        SmallText(
            getAnnotatedString(R.string.onboarding_permission_explanation_action_skip),
            Modifier
                .align(Alignment.End)
                .clickable(enabled = skipVisible, onClick = actions.onSkip)
                .padding(16.dp)
                .alpha(if (skipVisible) 1.0f else 0.0f),
            AppTheme.colors.secondaryText
        )
    }
}

@Composable
fun WelcomeBonusMessage() {
    Row(
        modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 32.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight with fill=false lets long text wrap within the space left after the 56dp image,
        // instead of pushing the image out of the row.
        BodyText(
            getAnnotatedString(R.string.onboarding_permission_welcome_bonus_message),
            Modifier.weight(1.0f, fill = false),
            AppTheme.colors.highlight
        )
        // The image is decorative, so it has no content description.
        Image(
            painter = painterResource(R.drawable.onboarding_welcome_bonus),
            contentDescription = null,
            modifier = Modifier.size(56.dp)
        )
    }
}

@Composable
fun PermissionListItem(
    showCompletedState: Boolean,
    requiredPermissionIcon: Int,
    requiredPermissionDescriptionStringId: Int,
    requiredPermissionDetailedDescriptionStringId: Int,
    requiredPermissionCompletedCheckmarkStringId: Int? = null
) {
    Box {
        val bodyText = getAnnotatedString(requiredPermissionDescriptionStringId)
        val iconText = getAnnotatedString(requiredPermissionDetailedDescriptionStringId)
        // Completed items fade to 40% opacity beneath the check mark.
        ListItem(
            requiredPermissionIcon,
            bodyText,
            iconText,
            Modifier.padding(horizontal = 40.dp, vertical = 8.dp).alpha(if (showCompletedState) 0.4f else 1.0f)
        )
        if (showCompletedState) {
            // The 40dp end padding matches the list item's horizontal padding, so the check sits
            // at the item's inner right edge. With no string id the description is null and the
            // image has no label.
            Image(
                painter = painterResource(R.drawable.onboarding_icon_check_blue),
                contentDescription = requiredPermissionCompletedCheckmarkStringId?.let { stringResource(it) },
                modifier = Modifier.padding(end = 40.dp).size(16.dp).align(Alignment.CenterEnd)
            )
        }
    }
}
