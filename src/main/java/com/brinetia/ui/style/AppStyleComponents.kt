package com.brinetia.ui.style

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import unnamed.UiModuleHolder

@Composable
fun ThemeSurface(
    darkTheme: Boolean = UiModuleHolder.instance.theme.isDynamicColorEnabled(),
    content: @Composable () -> Unit
) {
    // Set first, because buildColors and buildTypography below both read this flag.
    UiModuleHolder.instance.theme.isLightTheme = darkTheme

    //build custom theme colors
    val customColors = UiModuleHolder.instance.theme.buildColors()
    MaterialTheme(
        colors = customColors,
        typography = UiModuleHolder.instance.theme.buildTypography(),
        content = content
    )
}
