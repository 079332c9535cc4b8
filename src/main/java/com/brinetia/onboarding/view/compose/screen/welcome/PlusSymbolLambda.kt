/*
 * Draws the onboarding plus-symbol resource as H5Text, passing it through getAnnotatedString
 * rather than a plain string lookup.
 */
package com.brinetia.onboarding.view.compose.screen.welcome

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.brinetia.onboarding.R
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.text.H5Text

object PlusSymbolLambda {

    @Composable
    fun AnimatedVisibilityScope.renderPlusSymbol() {
        H5Text(getAnnotatedString(R.string.onboarding_plus_symbol))
    }

}
