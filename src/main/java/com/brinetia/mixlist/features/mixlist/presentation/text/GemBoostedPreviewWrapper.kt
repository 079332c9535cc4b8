/*
 * Preview entry that draws TextComposables.gemBoostedHeaderLambda over PreviewBackground, passing
 * true first.
 */
package com.brinetia.mixlist.features.mixlist.presentation.text

import androidx.compose.runtime.Composable
import com.brinetia.ui.view.preview.PreviewBackground

internal val GemBoostedPreviewWrapper: @Composable () -> Unit = {
    PreviewBackground(true, TextComposables.gemBoostedHeaderLambda)
}
