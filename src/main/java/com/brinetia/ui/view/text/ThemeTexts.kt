package com.brinetia.ui.view.text

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Screen title, in h3. With the default Color.Unspecified the color comes from the style.
 */
@Composable
fun TitleText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    style = MaterialTheme.typography.h3
)

/**
 * Section headline, in h4.
 */
@Composable
fun HeadlineText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    style = MaterialTheme.typography.h4
)

/**
 * Emphasised label, in body2; long labels can be cut to maxLines.
 */
@Composable
fun LabelText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    maxLines = maxLines,
    overflow = overflow,
    style = MaterialTheme.typography.body2
)

/**
 * Small print, in subtitle1.
 */
@Composable
fun CaptionText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    style = MaterialTheme.typography.subtitle1
)
