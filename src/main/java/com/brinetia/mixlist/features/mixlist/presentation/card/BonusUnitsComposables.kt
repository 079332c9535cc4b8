/*
 * Builds a one-item LazyColumn from stored lambdas, showing a sample MixlistCard under a "Bonus
 * Units" banner.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import unnamed.MixBanner
import unnamed.SampleBonusCard
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

object BonusUnitsComposables {
    /**
     * The LazyItemScope receiver lets item take this directly as content; the card is fixed at 400
     * by 84 dp.
     */
    val bonusUnitsLabelLambda: @Composable LazyItemScope.() -> Unit = {
        MixlistCard(SampleBonusCard, MixBanner("Bonus Units", null), DpSize(400.dp, 84.dp))
    }

    val bonusListLambda: @Composable () -> Unit = {
        LazyColumn {
            item(content = bonusUnitsLabelLambda)
        }
    }
}
