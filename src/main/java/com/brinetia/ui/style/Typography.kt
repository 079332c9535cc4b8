/*
 * Builds the default Material Typography and an extra button2 style from UiModule's theme config,
 * and exposes button2 as an extension property on Typography. Colors and font family are read from
 * the config each time a function runs, so the config's colors and fontFamily must already be set.
 * The extension reads extendedTypography on every access rather than keeping its own copy.
 */
package com.brinetia.ui.style

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.brinetia.ui.module.singleton.UiModule

/**
 * Lets call sites write MaterialTheme.typography.button2 although Typography has no such slot; the
 * receiver is ignored, so every Typography instance returns the same style.
 */
val Typography.button2: TextStyle
  get() = UiModule.config.theme.extendedTypography.button2

/**
 * Same color and weight as button, but 11sp instead of 16sp and with no letter spacing.
 */
fun getDefaultExtendedTypography() =
  ExtendedTypography(
    button2 = TextStyle(
      color = UiModule.config.theme.colors.onPrimary,
      fontSize = 11.sp,
      fontWeight = FontWeight.Bold,
      lineHeight = 24.sp,
    )
  )

fun getDefaultTypography(): Typography {
  // Headings and overline use onBackground, subtitle and body styles use secondaryOnBackground,
  // and button uses onPrimary.
  val colors = UiModule.config.theme.colors
  // Passed as defaultFontFamily, so every style below, none of which sets its own family, uses it.
  val fontFamily = UiModule.config.theme.fontFamily

  return Typography(
    defaultFontFamily = fontFamily,
    h1 = TextStyle(
      color = colors.onBackground,
      fontSize = 40.sp,
      fontWeight = FontWeight.Bold,
      lineHeight = 44.sp,
    ),
    h2 = TextStyle(
      color = colors.onBackground,
      fontSize = 32.sp,
      fontWeight = FontWeight.Bold,
      lineHeight = 40.sp,
    ),
    h3 = TextStyle(
      color = colors.onBackground,
      fontSize = 24.sp,
      fontWeight = FontWeight.Bold,
      lineHeight = 32.sp,
    ),
    h4 = TextStyle(
      color = colors.onBackground,
      fontSize = 20.sp,
      fontWeight = FontWeight.Bold,
      lineHeight = 28.sp,
    ),
    h5 = TextStyle(
      color = colors.onBackground,
      fontSize = 16.sp,
      fontWeight = FontWeight.Bold,
      lineHeight = 24.sp,
    ),
    subtitle1 = TextStyle(
      color = colors.secondaryOnBackground,
      fontSize = 11.sp,
      fontWeight = FontWeight.Normal,
      lineHeight = 16.sp,
    ),
    subtitle2 = TextStyle(
      color = colors.secondaryOnBackground,
      fontSize = 11.sp,
      fontWeight = FontWeight.Bold,
      lineHeight = 16.sp,
    ),
    body1 = TextStyle(
      color = colors.secondaryOnBackground,
      fontSize = 14.sp,
      fontWeight = FontWeight.Normal,
      lineHeight = 24.sp,
    ),
    body2 = TextStyle(
      color = colors.secondaryOnBackground,
      fontSize = 14.sp,
      fontWeight = FontWeight.Bold,
      lineHeight = 24.sp,
    ),
    button = TextStyle(
      color = colors.onPrimary,
      fontSize = 16.sp,
      fontWeight = FontWeight.Bold,
      letterSpacing = 0.02.em,
      lineHeight = 24.sp,
    ),
    overline = TextStyle(
      color = colors.onBackground,
      fontSize = 10.sp,
      fontWeight = FontWeight.Bold,
      letterSpacing = 0.04.em,
      lineHeight = 16.sp,
    )
  )
}
