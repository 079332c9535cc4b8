/*
 * Turns text carrying android.text.Annotation spans into a Compose AnnotatedString. Annotations
 * keyed "arg" are first filled in with format arguments. The remaining annotations are then read
 * from the edited text and mapped either to SpanStyle ranges (weight, style, typography, color) or
 * to custom TextAnnotation objects (click, content). The styled string is built first, and each
 * custom annotation then rebuilds it around its own range, so custom spans are applied on top of
 * the styles.
 */
package com.brinetia.ui.text

import android.text.Annotation
import android.text.SpannableStringBuilder

import androidx.annotation.StringRes
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

import com.brinetia.ui.module.singleton.UiModule
import com.brinetia.ui.style.ColorDefinitions
import com.brinetia.ui.style.secondaryOnBackground

@Composable
fun getAnnotatedString(
    @StringRes id: Int,
    vararg formatArgs: Any
): AnnotatedString {
    // getText, unlike getString, keeps the resource's annotation spans, which the overload below
    // needs.
    val text = LocalContext.current.getText(id)
    return getAnnotatedString(text, formatArgs = formatArgs)
}

@Composable
fun getAnnotatedString(text: CharSequence, vararg formatArgs: Any): AnnotatedString {
    val builder = SpannableStringBuilder(text)
    // Each "arg" annotation is a format pattern filled with the argument at the index given by its value
    val args = builder.getSpans(0, builder.length, Annotation::class.java)
    for (arg in args) {
        if (arg.key == "arg") {
            val start = builder.getSpanStart(arg)
            val end = builder.getSpanEnd(arg)
            // The value must parse as an Int inside formatArgs' bounds, else toInt or the index
            // throws. Example: value "0" over "%d" with formatArgs (5) replaces "%d" by "5".
            val format = formatArgs[arg.value.toInt()]
            val substring = builder.subSequence(start, end).toString()
            val formatted = String.format(substring, format)
            // Replacing changes the text length, so spans after this range shift; their start and
            // end are read fresh on each pass.
            builder.replace(start, end, formatted)
        }
    }

    // Read again after formatting so every start and end matches the final text.
    val annotations =
        builder.getSpans(0, builder.length, Annotation::class.java)
    val spanStyles = mutableListOf<AnnotatedString.Range<SpanStyle>>()
    val customSpans = mutableListOf<TextAnnotation>()
    // Shared theme typography supplies the style for TYPOGRAPHY annotations.
    val textModule = UiModule.config.theme.typography
    annotations.forEach { spans ->
        val start = builder.getSpanStart(spans)
        val end = builder.getSpanEnd(spans)
        // Keys not listed here, and values not matched below, add nothing.
        when (spans.key) {
            TextAnnotation.WEIGHT -> {
                when {
                    spans.value == "bold" -> {
                        spanStyles.add(
                            AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                        )
                    }
                    spans.value == "medium" -> {
                        spanStyles.add(
                            AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Medium), start, end)
                        )
                    }
                }
            }
            TextAnnotation.STYLE -> {
                when (spans.value) {
                    "italic" -> {
                        spanStyles.add(
                            AnnotatedString.Range(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                        )
                    }
                    "underline" -> {
                        spanStyles.add(
                            AnnotatedString.Range(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                        )
                    }
                }
            }
            TextAnnotation.TYPOGRAPHY -> {
                when (spans.value) {
                    "h5" -> {
                        val style = textModule.h5.toSpanStyle()
                        spanStyles.add(AnnotatedString.Range(style, start, end))
                    }
                }
            }
            TextAnnotation.COLOR -> {
                val color = when (spans.value) {
                    "primary" -> MaterialTheme.colors.onBackground
                    "secondary" -> MaterialTheme.colors.secondaryOnBackground
                    "accent" -> MaterialTheme.colors.primary
                    "error" -> MaterialTheme.colors.error
                    "alert" -> ColorDefinitions.red03
                    else -> null
                }
                // Unknown color names give null and are dropped.
                if (color != null) {
                    spanStyles.add(
                        AnnotatedString.Range(SpanStyle(color = color), start, end)
                    )
                }
            }
            TextAnnotation.CLICK -> {
                // Click and content annotations keep the raw value and range for the later
                // rebuild.
                customSpans.add(ClickableAnnotation(value = spans.value, start, end))
            }
            TextAnnotation.CONTENT -> {
                customSpans.add(ContentAnnotation(value = spans.value, start, end))
            }
        }
    }
    // Style ranges use offsets from the formatted text, collected in the loop above.
    var annotatedString = AnnotatedString(builder.toString(), spanStyles = spanStyles)
    // Rebuild the string around each custom span so the span can decorate its own range
    customSpans.forEach { spans ->
        val builder = AnnotatedString.Builder()
            .apply {
                // Text before and after the span is copied with its styles; only the middle part
                // goes through applyTo.
                append(annotatedString.subSequence(0, spans.start))
                spans.applyTo(this, annotatedString.subSequence(spans.start, spans.end))
                append(annotatedString.subSequence(spans.end, annotatedString.length))
            }
        annotatedString = builder.toAnnotatedString()
    }
    return annotatedString
}
