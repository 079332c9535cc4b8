/*
 * Wraps content in MaterialTheme using the colors and typography from UiModule's theme config,
 * after writing the light-theme flag back into that config.
 */
package com.brinetia.ui.style

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.brinetia.ui.module.singleton.UiModule

@Composable
fun UiTheme(
  lightTheme: Boolean = UiModule.config.theme.isLightTheme(),
  content: @Composable () -> Unit,
) {
  // Written before MaterialTheme runs so that UiRippleTheme, which reads isLightTheme, sees the
  // value passed here.
  UiModule.config.theme.isLightTheme = lightTheme

  MaterialTheme(
    colors = UiModule.config.theme.colors,
    typography = UiModule.config.theme.typography,
    content = content
  )
}
