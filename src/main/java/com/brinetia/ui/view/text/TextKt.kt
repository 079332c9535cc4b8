/*
 * Maps each text role the app uses to one MaterialTheme typography slot: body, headings, small,
 * overline, button and link styles. Each composable hands its AnnotatedString straight to Material
 * Text, so spans inside the string still apply on top of the slot's style. Nothing is stored
 * between calls; the look comes from the theme in scope when each one is composed.
 */
package com.brinetia.ui.view.text

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.brinetia.ui.style.BrinetiaColors
import com.brinetia.ui.style.button2

/**
 * Color.Unspecified makes Text fall back to the style's color and then to the ambient content
 * color. A null align or decoration leaves the body1 setting in place. This is the only wrapper
 * here that exposes a decoration.
 */
@Composable
fun BodyText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign? = null,
    decoration: TextDecoration? = null
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textDecoration = decoration,
    textAlign = align,
    style = MaterialTheme.typography.body1
)

@Composable
fun BodyEmphasisText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign? = null
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = align,
    style = MaterialTheme.typography.body2
)

/**
 * Color and underline are merged into a copy of body2 instead of going through Text's color
 * parameter. A caller's color then replaces only the style color, and the underline is always
 * applied.
 */
@Composable
fun BodyLinkText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = BrinetiaColors.URL_TEXT
) = Text(
    text = text,
    modifier = modifier,
    style = MaterialTheme.typography.body2.copy(
        color = color,
        textDecoration = TextDecoration.Underline
    )
)

/**
 * H1Text through H5Text differ only in the slot they read, h1 to h5. A new heading level would
 * follow the same shape with its own slot.
 */
@Composable
fun H1Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign? = null
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = align,
    style = MaterialTheme.typography.h1
)

@Composable
fun H2Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign? = null
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = align,
    style = MaterialTheme.typography.h2
)

@Composable
fun H3Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign? = null
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = align,
    style = MaterialTheme.typography.h3
)

@Composable
fun H4Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign? = null
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = align,
    style = MaterialTheme.typography.h4
)

@Composable
fun H5Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign? = null
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = align,
    style = MaterialTheme.typography.h5
)

/**
 * No align parameter, so alignment always comes from subtitle1.
 */
@Composable
fun SmallText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    style = MaterialTheme.typography.subtitle1
)

@Composable
fun SmallEmphasisText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign? = null
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = align,
    style = MaterialTheme.typography.subtitle2
)

/**
 * Same merge as BodyLinkText, built on subtitle2 instead of body2.
 */
@Composable
fun SmallLinkText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = BrinetiaColors.URL_TEXT
) = Text(
    text = text,
    modifier = modifier,
    style = MaterialTheme.typography.subtitle2.copy(
        color = color,
        textDecoration = TextDecoration.Underline
    )
)

/**
 * The whole string, spans included, is upper-cased in the current locale before display. For
 * example, "Step one" is shown as "STEP ONE".
 */
@Composable
fun OverlineText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified
) = Text(
    text = text.toUpperCase(),
    modifier = modifier,
    color = color,
    style = MaterialTheme.typography.overline
)

@Composable
fun ButtonText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    style = MaterialTheme.typography.button
)

/**
 * button2 is a typography extension from the app's style package, not a built-in Material slot.
 */
@Composable
fun SmallButtonText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    style = MaterialTheme.typography.button2
)

/**
 * A call that passes only text, or text and modifier, resolves to this overload. Kotlin prefers
 * the candidate that fills no parameter from a default. Color then comes only from button2 or the
 * ambient content color.
 */
@Composable
fun SmallButtonText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
) = Text(text = text, modifier = modifier, style = MaterialTheme.typography.button2)
