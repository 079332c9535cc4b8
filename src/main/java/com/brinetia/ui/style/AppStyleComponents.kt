@file:JvmName("AppStyleComponents")

package com.brinetia.ui.style

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.brinetia.ui.module.singleton.UiModule

@Composable
fun ThemeSurface(
    darkTheme: Boolean = UiModule.config.theme.isLightTheme(),
    content: @Composable () -> Unit
) {
    // Set first, because colors and typography below both read this flag.
    UiModule.config.theme.isLightTheme = darkTheme

    //build custom theme colors
    val customColors = UiModule.config.theme.colors
    MaterialTheme(
        colors = customColors,
        typography = UiModule.config.theme.typography,
        content = content
    )
}
