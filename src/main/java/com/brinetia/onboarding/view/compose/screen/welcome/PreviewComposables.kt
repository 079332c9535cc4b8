/*
 * Provides composable lambdas for previewing the welcome screen and its symbols. The symbol
 * lambdas each render one string resource. The bonus previews call WelcomeScreen with fixed
 * WelcomeBonus lists and a no-op action, and each wrapper passes its BoxScope preview to
 * PreviewBackground.
 */
package com.brinetia.onboarding.view.compose.screen.welcome

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brinetia.common.model.models.bonus.WelcomeBonus
import com.brinetia.brinetia.R
import com.brinetia.ui.text.annotatedStringResource
import com.brinetia.ui.view.preview.PreviewBackground
import com.brinetia.ui.view.text.TextWithDividers
import com.brinetia.ui.view.text.TextWithOverflow

internal object PreviewComposables {
    val equalSymbol: @Composable AnimatedVisibilityScope.() -> Unit = {
        TextWithDividers(text = stringResource(R.string.onboarding_equal_symbol))
    }

    /**
     * The AnimatedVisibilityScope receiver means this can only be invoked inside an animated
     * visibility block.
     */
    val plusSymbol: @Composable AnimatedVisibilityScope.() -> Unit = {
        TextWithOverflow(text = annotatedStringResource(R.string.onboarding_plus_symbol))
    }

    /**
     * A one-entry list shows the single-bonus layout.
     */
    val singleBonusPreview: @Composable BoxScope.() -> Unit = {
        WelcomeScreen(
            welcomeBonuses = listOf(
                WelcomeBonus(null, 200, null, null, ""),
            ),
            action = {},
        )
    }

    /**
     * This receiver-less wrapper can be used wherever a plain composable is expected.
     */
    val singleBonusPreviewWrapper: @Composable () -> Unit = {
        PreviewBackground(content = singleBonusPreview)
    }

    /**
     * One fully filled entry beside one with only the number and an empty string covers mixed data
     * in the multi-bonus layout.
     */
    val multiBonusPreview: @Composable BoxScope.() -> Unit = {
        WelcomeScreen(
            welcomeBonuses = listOf(
                WelcomeBonus(
                    "com.brinetia.zenflow",
                    320,
                    "Zenflow",
                    "https://cdn.example/bonus.png",
                    "",
                ),
                WelcomeBonus(null, 300, null, null, ""),
            ),
            action = {},
        )
    }

    val multiBonusPreviewWrapper: @Composable () -> Unit = {
        PreviewBackground(content = multiBonusPreview)
    }
}
