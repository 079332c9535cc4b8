/*
 * Preview entry drawing TextComposables.previewBackgroundLambda over PreviewBackground.
 */
package com.brinetia.mixlist.features.mixlist.presentation.text

import androidx.compose.runtime.Composable
import com.brinetia.ui.view.preview.PreviewBackground

internal val ListTextPreviewWrapper: @Composable () -> Unit = {
    PreviewBackground(true, TextComposables.previewBackgroundLambda)
}
