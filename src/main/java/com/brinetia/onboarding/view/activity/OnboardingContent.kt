/*
 * Wraps the onboarding UI in the app theme. The light theme is used only when the caller asks for
 * it and the system is not in night mode.
 */
package com.brinetia.onboarding.view.activity

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import com.brinetia.onboarding.navigation.control.OnboardingScreenSelector
import com.brinetia.ui.style.ThemeSurface

@Composable
internal fun OnboardingContent(
    lightTheme: Boolean,

    activity: OnboardingActivity,
    services: OnboardingScreenSelector
) {
    // The mask keeps only the night bits of uiMode. For example, with night mode on and a light
    // theme requested, the theme argument becomes false.
    val isDarkMode = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES

    ThemeSurface(
        lightTheme && !isDarkMode
    ) {
        // The bar colour is applied inside the themed surface, before OnboardingUi gets the
        // activity's intent.
        applySystemBarColor()
        OnboardingUi(activity.intent, services)
    }
}
