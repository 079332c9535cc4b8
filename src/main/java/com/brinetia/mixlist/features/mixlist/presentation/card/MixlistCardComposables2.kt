package com.brinetia.mixlist.features.mixlist.presentation.card

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import unnamed.SampleMixCard
import unnamed.cardSize

object MixlistCardComposables2 {
    /**
     * The sample card is drawn at index and rank 0 with a 296 by 168 size.
     */
    val favoriteIconLambda: @Composable LazyItemScope.() -> Unit = {
        KeepPlayingCard(SampleMixCard, 0, null, 0, cardSize(296, 168), "", "favorite")
    }

    /**
     * Renders a single KeepPlaying sample card in a horizontal row.
     */
    val cardListLambda: @Composable () -> Unit = {
        LazyRow {
            item(content = favoriteIconLambda)
        }
    }
}
