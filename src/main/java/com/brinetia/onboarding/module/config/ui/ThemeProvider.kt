/*
 * Supplies primary text, secondary text and accent colors as packed ARGB color ints.
 */
package com.brinetia.onboarding.module.config.ui

import androidx.annotation.ColorInt

interface ThemeProvider {
    @get:ColorInt val primaryTextColor: Int
    @get:ColorInt val secondaryTextColor: Int
    @get:ColorInt val accentColor: Int
}
