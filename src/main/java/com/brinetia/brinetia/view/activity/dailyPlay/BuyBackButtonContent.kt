/*
 * Wraps a button label as a composable function object that draws DailyPlayExplanation with that
 * label on the app's themed surface.
 */
package com.brinetia.brinetia.view.activity.dailyPlay

import androidx.compose.runtime.Composable
import com.brinetia.ui.style.AppStyleComponents

class BuyBackButtonContent(
    private val buttonText : String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        AppStyleComponents.ThemeSurface {
            DailyPlayExplanation(buttonString = buttonText)
        }
    }
}
