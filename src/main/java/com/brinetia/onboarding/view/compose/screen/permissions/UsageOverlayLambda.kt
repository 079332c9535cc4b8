/*
 * Holds one composable lambda that renders the usage permission card, forwarding the granted flag
 * to PermissionOverlay with a stopwatch icon and usage subtitle and description strings.
 */
package com.brinetia.onboarding.view.compose.screen.permissions

import androidx.compose.runtime.Composable
import com.brinetia.onboarding.R

@Suppress("FunctionName")
internal object UsageOverlayLambda {

  /**
   * Same shape as the accessibility overlay lambda; only the resource ids passed here differ.
   */
  val renderUsageOverlay = @Composable { permissionGranted: Boolean ->
    PermissionOverlay(
        permissionGranted = permissionGranted,
        permissionIconDrawableRes = R.drawable.onboarding_icon_stopwatch,
        permissionExplanationSubtitleRes = R.string.onboarding_permission_explanation_usage_subtitle,
        permissionExplanationDescriptionRes = R.string.onboarding_permission_explanation_usage_description,
        permissionEnabledCheckmarkRes = R.string.onboarding_permission_accessibility_usage_checkmark,
    )
  }
}
