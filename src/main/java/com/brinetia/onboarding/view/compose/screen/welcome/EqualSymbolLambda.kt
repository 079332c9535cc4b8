/*
 * Draws the localized onboarding equal-symbol string through LineTextSeparator.
 */
package com.brinetia.onboarding.view.compose.screen.welcome

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brinetia.onboarding.R
import com.brinetia.ui.view.text.LineTextSeparator

object EqualSymbolLambda {

    @Composable
    fun AnimatedVisibilityScope.renderSeparator() {
        LineTextSeparator(stringResource(R.string.onboarding_equal_symbol))
    }

}
