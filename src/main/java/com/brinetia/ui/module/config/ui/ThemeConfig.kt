/*
 * Builds the Material theme pieces (colors, shapes and text styles) from one light/dark flag kept
 * in a state cell. buildColors and buildShapes check isLightTheme on every call, so the flag must
 * be set before they run. buildTypography does not read this instance. It takes colors and the
 * ripple theme from the theme held by UiModuleHolder, so its text colors follow that instance's
 * flag at the time of the call. Subclasses may override only getRippleTheme and
 * isDynamicColorEnabled.
 */
package com.brinetia.ui.module.config.ui

import androidx.compose.material.Colors
import androidx.compose.ui.text.font.FontWeight
import androidx.annotation.Keep
import unnamed.Palette
import androidx.compose.material.ripple.RippleTheme
import unnamed.Shapes
import unnamed.StateCell
import unnamed.TextStyle
import unnamed.Typography
import unnamed.UiModuleHolder
import unnamed.bodyTextColor
import androidx.compose.material.lightColors
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.em

@Keep
open class ThemeConfig {

    /**
     * Colors are read once here. A Typography built before the flag changes keeps its old text
     * colors until it is built again.
     */
    fun buildTypography(): Typography {
        // This goes through the module holder, not this object, so an override of buildColors or
        // getRippleTheme affects typography only when the holder returns that subclass instance.
        val colors = UiModuleHolder.instance.theme.buildColors()

        val rippleTheme = UiModuleHolder.instance.theme.getRippleTheme()

        // The ripple theme is the first positional argument and the styles follow by name. Line
        // heights are fixed values, not multipliers: h1 is 40sp text on 44sp lines. Letter spacing
        // is in em, so body2's 0.02em on 16sp comes to 0.32sp.
        return Typography(
            rippleTheme,
            h1 = TextStyle(
                color = colors.textPrimary(),
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 44.sp
            ),
            h2 = TextStyle(
                color = colors.textPrimary(),
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 40.sp
            ),
            h3 = TextStyle(
                color = colors.textPrimary(),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 32.sp
            ),
            h4 = TextStyle(
                color = colors.textPrimary(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 28.sp
            ),
            h5 = TextStyle(
                color = colors.textPrimary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            ),
            overline = TextStyle(
                color = colors.bodyTextColor(),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 16.sp
            ),
            overlineBold = TextStyle(
                color = colors.bodyTextColor(),
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 16.sp
            ),
            body1 = TextStyle(
                color = colors.bodyTextColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 24.sp
            ),
            body1Bold = TextStyle(
                color = colors.bodyTextColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            ),
            body2 = TextStyle(
                color = colors.textSecondary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.02f.em,
                lineHeight = 24.sp
            ),
            button = TextStyle(
                color = colors.textPrimary(),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.04f.em,
                lineHeight = 16.sp
            )
        )
    }

    /**
     * isLightTheme below delegates its reads and writes to this cell, so a change made through
     * either one is seen by both.
     */
    val isLightThemeState = StateCell(ConfigEnabledState(this))

    internal var isLightTheme by isLightThemeState

    /**
     * Builds the colors for the current theme.
     */
    fun buildColors(): Colors {
        // Light mode uses the library defaults unchanged. Dark mode replaces only the listed
        // slots, so every other slot, error among them, keeps its light value.
        return if (isLightTheme) {
            lightColors()
        } else {
            // The leading arguments are positional, so their order must follow copy's parameter order. A
            // swap assigns a tone to the wrong slot without any error.
            lightColors().copy(
                Palette.darkPrimary,
                Palette.darkPrimaryVariant,
                Palette.primaryBlue,
                Palette.darkSecondaryVariant,
                Palette.darkSurface,
                Palette.darkSurface,
                onPrimary = Palette.darkSurface,
                onSecondary = Palette.darkOnSurface,
                onBackground = Palette.darkOnSurface
            )
        }
    }

    /**
     * Builds the shapes for the current theme.
     */
    fun buildShapes(): Shapes {
        // The four tones are positional. Light passes highlightTone then midTone; dark swaps them
        // to midTone then highlightTone.
        return if (isLightTheme) {
            Shapes(
                Palette.baseLight,
                Palette.highlightTone,
                Palette.midTone,
                Palette.deepLight
            )
        } else {
            Shapes(
                Palette.baseDark,
                Palette.midTone,
                Palette.highlightTone,
                Palette.deepDark
            )
        }
    }

    /**
     * Override to provide a custom ripple theme.
     */
    open fun getRippleTheme(): RippleTheme {
        // Returns the default ripple unless a subclass overrides it. buildTypography picks this up
        // through the holder's instance.
        return RippleTheme.Default
    }

    /**
     * Override to change the default theme flag used by ThemeSurface.
     */
    open fun isDynamicColorEnabled(): Boolean {
        // Returns true in the base class; only an override can change it.
        return true
    }
}
