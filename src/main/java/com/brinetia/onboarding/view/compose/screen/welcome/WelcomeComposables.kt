/*
 * Keeps a fixed active BonusCard, with a literal name, a drawable image and zero points, as a
 * reusable composable lambda.
 */
package com.brinetia.onboarding.view.compose.screen.welcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.brinetia.brinetia.R
import com.brinetia.ui.text.annotatedStringOf

internal object WelcomeComposables {
    val zenflowBonus: @Composable () -> Unit = {
        BonusCard(
            bonusName = annotatedStringOf("Zenflow"),
            bonusImage = painterResource(R.drawable.onboarding_welcome_bonus_brinetia),
            bonusPoints = 0,
            isActive = true,
        )
    }
}
