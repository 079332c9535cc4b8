/*
 * Builds the default light and dark Material palettes and the extended palettes from
 * ColorDefinitions, and exposes the extended roles as Colors extension properties. Every value
 * here is a getter, so each read constructs a fresh object. The extensions ignore their Colors
 * receiver and read UiModule.config.theme.extendedColors instead. They therefore follow the
 * currently configured theme, whichever Colors instance they are called on.
 */
package com.brinetia.ui.style

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import com.brinetia.ui.module.singleton.UiModule

internal val defaultLightColors: Colors
    get() = lightColors(
        primary = ColorDefinitions.blue03,
        primaryVariant = ColorDefinitions.blue04,
        secondary = ColorDefinitions.teal03,
        secondaryVariant = ColorDefinitions.teal04,
        background = ColorDefinitions.neutral01,
        surface = ColorDefinitions.neutral01,
        error = ColorDefinitions.red04,
        onPrimary = ColorDefinitions.neutral01,
        onSecondary = ColorDefinitions.neutral01,
        onBackground = ColorDefinitions.neutral08,
        onSurface = ColorDefinitions.neutral08,
        onError = ColorDefinitions.neutral01
    )

/**
 * Starts from the light palette and changes only the listed roles. Surface, onSurface, error and
 * onError keep their light values. For example, surface stays neutral01 while background becomes
 * neutral08.
 */
internal val defaultDarkColors: Colors
    get() = defaultLightColors.copy(
        primary = ColorDefinitions.teal03,
        primaryVariant = ColorDefinitions.teal04,
        secondary = ColorDefinitions.blue03,
        secondaryVariant = ColorDefinitions.blue04,
        background = ColorDefinitions.neutral08,
        onPrimary = ColorDefinitions.neutral08,
        onSecondary = ColorDefinitions.neutral08,
        onBackground = ColorDefinitions.neutral01
    )

internal val defaultLightExtendedColors: ExtendedColors
    get() = ExtendedColors(
        secondaryBackground = ColorDefinitions.neutral02,
        secondaryOnBackground = ColorDefinitions.neutral06,
        tertiaryBackground = ColorDefinitions.neutral03,
        tertiaryOnBackground = ColorDefinitions.neutral05
    )

/**
 * Mirrors the light set across the neutral scale: neutral02, 06, 03 and 05 become neutral07, 03,
 * 06 and 04.
 */
internal val defaultDarkExtendedColors: ExtendedColors
    get() = ExtendedColors(
        secondaryBackground = ColorDefinitions.neutral07,
        secondaryOnBackground = ColorDefinitions.neutral03,
        tertiaryBackground = ColorDefinitions.neutral06,
        tertiaryOnBackground = ColorDefinitions.neutral04
    )

val Colors.secondaryBackground: Color
    get() = UiModule.config.theme.extendedColors.secondaryBackground

val Colors.secondaryOnBackground: Color
    get() = UiModule.config.theme.extendedColors.secondaryOnBackground

val Colors.tertiaryBackground: Color
    get() = UiModule.config.theme.extendedColors.tertiaryBackground

val Colors.tertiaryOnBackground: Color
    get() = UiModule.config.theme.extendedColors.tertiaryOnBackground
