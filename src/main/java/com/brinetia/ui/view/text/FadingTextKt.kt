/*
 * Shows text through Text, either plainly or with a draw modifier and a layout callback that share
 * two remembered states. In preview or when fading is disabled, the plain branch uses the caller's
 * overflow. Otherwise the layout callback receives fontScale and visibleState, the draw lambda
 * receives visibleState, and fontScale multiplies the style's font size on the next composition.
 */
@file:JvmName("FadingTextKt")

package com.brinetia.ui.view.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material.Text

@Composable
fun FadingText(
    text: AnnotatedString,
    style: TextStyle,
    modifier: Modifier = Modifier,
    fadingEnabled: Boolean = true,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
) {
    val visibleState = remember { mutableStateOf(false) }
    // A scale of 1 leaves the style's font size unchanged until the layout callback changes it.
    val fontScale = remember { mutableStateOf(1F) }

    // LocalInspectionMode is true in tool previews, so previews always take the plain branch.
    if (LocalInspectionMode.current || !fadingEnabled) {
        // softWrap is false in both branches, so lines break only at explicit line breaks, still
        // limited by maxLines.
        Text(
            text = text,
            modifier = modifier,
            style = style,
            color = color,
            fontWeight = fontWeight,
            textAlign = textAlign,
            overflow = overflow,
            softWrap = false,
            maxLines = maxLines,
            inlineContent = inlineContent,
        )
    } else {
        // Overflow is forced to Visible here, so the overflow argument is ignored, and text past
        // the bounds is neither clipped nor ellipsized.
        Text(
            text = text,
            modifier = modifier
                .drawWithContent(VisibleContentDrawLambda(visibleState) as ContentDrawScope.() -> Unit),
            style = style.copy(
                fontSize = style.fontSize * fontScale.value,
            ),
            color = color,
            fontWeight = fontWeight,
            textAlign = textAlign,
            overflow = TextOverflow.Visible,
            softWrap = false,
            maxLines = maxLines,
            inlineContent = inlineContent,
            onTextLayout = PressShrinkLambda(fontScale, visibleState) as (TextLayoutResult) -> Unit,
        )
    }
}
