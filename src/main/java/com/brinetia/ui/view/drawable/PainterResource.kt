/*
 * Pairs a Painter with the text describing it for accessibility.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.ui.graphics.painter.Painter

data class PainterResource(
    val content: Painter,
    val contentDescription: String,
)
