/*
 * Gathers the text and gem boosted preview lambdas in one object, so preview files can reach each
 * other through its fields.
 */
package com.brinetia.mixlist.features.mixlist.presentation.text

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import unnamed.TextHeaderScope

object TextComposables {
    val headerLambda: @Composable TextHeaderScope.() -> Unit =
        TextHeaderPreview

    /**
     * Each field aliases a top-level val from a sibling file, and headerLambda points at an empty
     * body.
     */
    val previewBackgroundLambda: @Composable BoxScope.() -> Unit =
        ListTextPreview

    val textPreviewLambda: @Composable () -> Unit =
        ListTextPreviewWrapper

    val gemBoostedHeaderLambda: @Composable BoxScope.() -> Unit = GemBoostedHeaderPreview

    val gemBoostedPreviewLambda: @Composable () -> Unit = GemBoostedPreviewWrapper
}
