/*
 * Builds an inline-content map with one "inline_image" id, which annotated text can reference to
 * place the painter inline. The image fills a square placeholder as tall as the theme's body1 font
 * size and is centred vertically on the text line.
 */
package com.brinetia.ui.view.text

import androidx.compose.foundation.Image
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign

@Composable
fun inlineImageMap(painterResource: Painter): Map<String, InlineTextContent> {
    // The placeholder uses this sp size for both sides, so the image scales with the user's font
    // scale.
    val fontSize = MaterialTheme.typography.body1.fontSize
    return mapOf(
        "inline_image" to InlineTextContent(
            Placeholder(width = fontSize, height = fontSize, PlaceholderVerticalAlign.TextCenter),
            children = {
                Image(
                    painter = painterResource,
                    contentDescription = null,
                )
            },

            ),
    )
}
