package com.brinetia.brinetia.view.views.game

import androidx.compose.runtime.Composable
import com.brinetia.mixlist.features.mixlist.presentation.MixlistPreview

/**
 * The games tab's content while the server-driven list is on: the mixlist module's screen in the
 * app's theme (MixlistPreview). The source form of the compiled lambda that drew the preview
 * unless its changed bits allowed a skip.
 */
internal val GameViewContent: @Composable () -> Unit = {
    MixlistPreview()
}
