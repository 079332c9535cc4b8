/*
 * Holds one composable lambda that renders the overlay permission card, passing the caller's
 * granted flag straight through to PermissionOverlay together with a fixed icon and fixed
 * subtitle, description and checkmark strings.
 */
package com.brinetia.onboarding.view.compose.screen.permissions

import androidx.compose.runtime.Composable
import com.brinetia.onboarding.R

@Suppress("FunctionName")
internal object AccessibilityOverlayLambda {

  /**
   * Only the granted flag varies per call, so changing this card's look or wording means editing
   * these resource arguments.
   */
  val renderAccessibilityOverlay = @Composable { permissionGranted: Boolean ->
    PermissionOverlay(
        permissionGranted = permissionGranted,
        permissionIconDrawableRes = R.drawable.onboarding_icon_units_surprised,
        permissionExplanationSubtitleRes = R.string.onboarding_permission_explanation_overlay_subtitle,
        permissionExplanationDescriptionRes = R.string.onboarding_permission_explanation_overlay_description,
        permissionEnabledCheckmarkRes = R.string.onboarding_permission_accessibility_overlay_checkmark,
    )
  }
}
