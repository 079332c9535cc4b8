/*
 * Supplies ripple color and alpha for Material ripples from a given color or, when none is given,
 * the current MaterialTheme primary. Both come from RippleTheme's default helpers, with the light
 * flag read from UiModule's theme config.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.brinetia.ui.style

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brinetia.ui.module.singleton.UiModule

class UiRippleTheme(
  private val rippleColor: Color? = null,
) : RippleTheme {

  /**
   * Resolved during composition, so the fallback follows whichever MaterialTheme encloses the
   * ripple.
   */
  @Composable
  override fun defaultColor(): Color {
    val primary = rippleColor ?: MaterialTheme.colors.primary
    return RippleTheme.defaultRippleColor(
      contentColor = primary,
      lightTheme = UiModule.config.theme.isLightTheme,
    )
  }

  @Composable
  override fun rippleAlpha(): RippleAlpha {
    val primary = rippleColor ?: MaterialTheme.colors.primary
    return RippleTheme.defaultRippleAlpha(
      contentColor = primary,
      lightTheme = UiModule.config.theme.isLightTheme,
    )
  }
}
