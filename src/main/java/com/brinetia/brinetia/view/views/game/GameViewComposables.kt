package com.brinetia.brinetia.view.views.game

import androidx.compose.runtime.Composable

object GameViewComposables
{
    // Built once with the object and shared by every view that sets it as content. Its screen is
    // the mixlist module's MixlistPreview (GameViewContent), which stays out of the build with the
    // module's screen; nothing creates the server-driven view that shows it, so the content stays
    // empty.
    val content: @Composable () -> Unit = {}
}
