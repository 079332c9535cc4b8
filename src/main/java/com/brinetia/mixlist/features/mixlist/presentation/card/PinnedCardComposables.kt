/*
 * Holds stored composable lambdas: one builds a LazyColumn with a single sample GameCard item, and
 * a separate image-scope lambda adds a placeholder plugin.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import unnamed.ImageComponentScope
import unnamed.SampleMixCard
import unnamed.imagePlaceholderPlugin

object PinnedCardComposables {
    // Adds the placeholder plugin to the image component being remembered
    val pinnedImageLambda: @Composable ImageComponentScope.() -> Unit = {
        plugins.add(imagePlaceholderPlugin())
    }

    /**
     * The LazyItemScope receiver lets item take this directly as content; its arguments are fixed
     * sample values with a "pinned" string.
     */
    val pinnedBadgeLambda: @Composable LazyItemScope.() -> Unit = {
        GameCard(SampleMixCard, 0, 400, "pinned", "")
    }

    val pinnedListLambda: @Composable () -> Unit = {
        LazyColumn {
            item(content = pinnedBadgeLambda)
        }
    }
}
