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

/**
 * Headline text under the name the signup screens use; the same style as [HeadlineText].
 */
@Composable
fun TextWithHeadlineStyle(
    text: AnnotatedString,
    modifier: Modifier = Modifier
) = HeadlineText(text, modifier)

/**
 * Body text that wraps at word boundaries over as many lines as it needs.
 */
@Composable
fun TextWithSoftWrap(
    text: AnnotatedString,
    modifier: Modifier = Modifier
) = Text(
    text = text,
    modifier = modifier,
    softWrap = true,
    style = MaterialTheme.typography.body1
)

/**
 * Body text, whose style sets the line height, cut with an ellipsis after maxLines.
 */
@Composable
fun TextWithLineHeight(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE
) = Text(
    text = text,
    modifier = modifier,
    maxLines = maxLines,
    overflow = TextOverflow.Ellipsis,
    style = MaterialTheme.typography.body1
)

/**
 * Body text that ends in an ellipsis where it does not fit.
 */
@Composable
fun TextWithOverflow(
    text: AnnotatedString,
    modifier: Modifier = Modifier
) = Text(
    text = text,
    modifier = modifier,
    overflow = TextOverflow.Ellipsis,
    style = MaterialTheme.typography.body1
)
