/*
 * Holds composable lambdas for a permissions explanation screen, each driven by one Boolean that
 * switches between the pending and the completed presentation. The animation and title pieces use
 * that flag to pick a Lottie resource or a title string. The notification, overlay and usage
 * pieces pass the flag on to PermissionListItem, each with its own icon and strings. Two preview
 * lambdas build the default no-op actions and a remembered false state, then hand them to
 * PermissionsLayout.
 */
package com.brinetia.onboarding.view.compose.screen.permissions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.brinetia.brinetia.R
import com.brinetia.ui.image.LottieUtils.getLottieComposition
import com.brinetia.ui.text.stringResource
import com.brinetia.ui.view.text.StyledText
import unnamed.AppTheme

object PermissionExplanationComposables {
    /**
     * While the flag is false, the explanation animation loops forever; once it is true, the
     * completion animation plays a single time, scaled to fill the available width.
     */
    val animationContent: @Composable (Boolean) -> Unit = { showComplete ->
        val composition = getLottieComposition(
            when (showComplete) {
                false -> R.raw.onboarding_permissions_explanation
                else -> R.raw.onboarding_permissions_complete
            }
        )
        LottieAnimation(
            composition,
            iterations = when (showComplete) {
                false -> LottieConstants.IterateForever
                else -> 1
            },
            contentScale = ContentScale.FillWidth
        )
    }

    /**
     * Takes an AnimatedContentScope receiver, so it can only be called inside that scope. Both
     * branches share the same padding and centred full-width layout. Only the completed branch
     * sets an explicit text colour from AppTheme; the pending branch keeps StyledText's default.
     */
    val titleContent: @Composable AnimatedContentScope.(Boolean) -> Unit = { showComplete ->
        when (showComplete) {
            false -> StyledText(
                text = stringResource(R.string.onboarding_permission_explanation_title),
                modifier = Modifier
                    .padding(vertical = 12.dp, horizontal = 24.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            else -> StyledText(
                text = stringResource(R.string.onboarding_permission_explanation_title_complete),
                modifier = Modifier
                    .padding(vertical = 12.dp, horizontal = 24.dp)
                    .fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Unlike the overlay and usage items, this passes no completed-checkmark string, so
     * PermissionListItem's own default for that parameter applies.
     */
    val notificationContent: @Composable (Boolean) -> Unit = { showComplete ->
        PermissionListItem(
            showCompletedState = showComplete,
            requiredPermissionIcon = R.drawable.onboarding_icon_bell,
            requiredPermissionDescriptionStringId = R.string.onboarding_permission_explanation_notification_subtitle,
            requiredPermissionDetailedDescriptionStringId = R.string.onboarding_permission_explanation_notification_desc,
        )
    }

    val overlayContent: @Composable (Boolean) -> Unit = { showComplete ->
        PermissionListItem(
            showCompletedState = showComplete,
            requiredPermissionIcon = R.drawable.onboarding_icon_units_surprised,
            requiredPermissionDescriptionStringId = R.string.onboarding_permission_explanation_overlay_subtitle,
            requiredPermissionDetailedDescriptionStringId = R.string.onboarding_permission_explanation_overlay_description,
            requiredPermissionCompletedCheckmarkStringId = R.string.onboarding_permission_accessibility_overlay_checkmark,
        )
    }

    val usageContent: @Composable (Boolean) -> Unit = { showComplete ->
        PermissionListItem(
            showCompletedState = showComplete,
            requiredPermissionIcon = R.drawable.onboarding_icon_stopwatch,
            requiredPermissionDescriptionStringId = R.string.onboarding_permission_explanation_usage_subtitle,
            requiredPermissionDetailedDescriptionStringId = R.string.onboarding_permission_explanation_usage_description,
            requiredPermissionCompletedCheckmarkStringId = R.string.onboarding_permission_accessibility_usage_checkmark,
        )
    }

    /**
     * Every callback in the default actions is a no-op and the remembered state starts false, so
     * any callback the layout invokes does nothing.
     */
    val previewNotGranted: @Composable () -> Unit = {
        val mockedActions = PermissionExplanationActions()
        val state = remember { mutableStateOf(false )}
        PermissionsLayout(false, mockedActions, false, true, false, state)
    }

    /**
     * Mirrors previewNotGranted with all four Boolean arguments inverted, keeping the same no-op
     * actions and false state.
     */
    val previewGranted: @Composable () -> Unit = {
        val mockedActions = PermissionExplanationActions()
        val state = remember { mutableStateOf(false )}
        PermissionsLayout(true, mockedActions, true, false, true, state)
    }
}
