/*
 * Supplies the Compose Material colors, typography and font family, plus the extended palette and
 * typography, for the UI module's theme. Both palettes switch between the light and dark defaults
 * on one shared isLightTheme flag. Every getter is open, so a subclass can replace any part.
 */
package com.brinetia.ui.module.config.ui

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.text.font.FontFamily
import com.brinetia.common.di.lazy.mutableLazy
import com.brinetia.ui.style.ExtendedColors
import com.brinetia.ui.style.ExtendedTypography
import com.brinetia.ui.style.defaultDarkColors
import com.brinetia.ui.style.defaultDarkExtendedColors
import com.brinetia.ui.style.getDefaultExtendedTypography
import com.brinetia.ui.style.defaultLightColors
import com.brinetia.ui.style.defaultLightExtendedColors
import com.brinetia.ui.style.getDefaultTypography

open class ThemeProvider {
    // Starts out as isLightTheme() on first read and can be overwritten afterwards
    private val lightThemeDelegate = mutableLazy { isLightTheme() }
    internal var isLightTheme by lightThemeDelegate

    /**
     * This is only the starting mode. The flag calls it lazily, so a subclass override is
     * consulted on the first read of isLightTheme, not at construction.
     */
    open fun isLightTheme(): Boolean = true
    /**
     * Re-evaluated on every read, because the default palettes are getters too. A change to
     * isLightTheme therefore shows on the next access, with nothing cached to reset.
     */
    open val colors: Colors get() = if (isLightTheme) {
        defaultLightColors
    } else {
        defaultDarkColors
    }
    open val typography: Typography get() = getDefaultTypography()
    open val fontFamily: FontFamily get() = FontFamily.Default
    /**
     * Follows the same flag as colors so both palettes always agree on light or dark.
     */
    open val extendedColors: ExtendedColors get() = if (isLightTheme) {
        defaultLightExtendedColors
    } else {
        defaultDarkExtendedColors
    }
    open val extendedTypography: ExtendedTypography get() = getDefaultExtendedTypography()
}
