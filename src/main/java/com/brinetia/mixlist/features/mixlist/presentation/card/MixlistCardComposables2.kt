/*
 * Stores composable lambdas that build a one-item LazyRow showing a sample KeepPlayingCard at 296
 * by 168 dp.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import unnamed.SampleMixCard
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

object MixlistCardComposables2 {
    /**
     * The LazyItemScope receiver lets item take this directly as content.
     */
    val favoriteIconLambda: @Composable LazyItemScope.() -> Unit = {
        KeepPlayingCard(SampleMixCard, 0, null, 0, DpSize(296.dp, 168.dp), "", "favorite")
    }

    val cardListLambda: @Composable () -> Unit = {
        LazyRow {
            item(content = favoriteIconLambda)
        }
    }
}
