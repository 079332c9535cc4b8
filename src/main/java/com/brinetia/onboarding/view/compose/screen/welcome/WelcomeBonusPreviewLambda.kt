/*
 * Composes WelcomeBonusContent with an empty list and a no-op callback, so nothing is shown from
 * data.
 */
package com.brinetia.onboarding.view.compose.screen.welcome

import androidx.compose.runtime.Composable

object WelcomeBonusPreviewLambda {
    @Composable
    fun renderPreview() = WelcomeBonusContent(
        emptyList(),
        {}
    )
}
