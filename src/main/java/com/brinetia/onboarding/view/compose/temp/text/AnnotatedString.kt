/*
 * Turns a string resource or annotated text into a Compose AnnotatedString, driven by
 * android.text.Annotation spans. A first pass replaces the text of each "arg" span with a
 * formatted argument inside a SpannableStringBuilder. A second pass reads the final span offsets
 * and collects style ranges and inline-content markers. Styles are applied when the
 * AnnotatedString is created, and then each inline-content range is spliced in by rebuilding the
 * string.
 */
package com.brinetia.onboarding.view.compose.temp.text

import android.text.Annotation
import android.text.SpannableStringBuilder
import androidx.annotation.StringRes
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.brinetia.onboarding.module.singleton.OnboardingModule

@Composable
fun getAnnotatedString(@StringRes id: Int, vararg formatArgs: Any): AnnotatedString {
    // Resource text is read with getText rather than getString, so its annotation spans survive.
    val context = LocalContext.current
    return getAnnotatedString(context.getText(id), *formatArgs)
}

/**
 * Builds an [AnnotatedString] from annotated text: "arg" annotations are formatted with [formatArgs],
 * "style", "color" and "weight" annotations become span styles and "content" annotations become inline content.
 */
@Composable
fun getAnnotatedString(text: CharSequence, vararg formatArgs: Any): AnnotatedString {
    // The text is copied into a mutable builder so that arg text can be replaced while the spans
    // keep tracking their positions.
    val str =  SpannableStringBuilder(text)
    val spans = str.getSpans(0, str.length,  Annotation::class.java)
    // Replace the text of each "arg" annotation with its formatted argument
    spans.forEach {
        if (it.key == "arg") {
            val start = str.getSpanStart(it)
            val end = str.getSpanEnd(it)
            // The annotation value is a zero-based index into formatArgs; a non-numeric value
            // throws NumberFormatException and an out-of-range one throws an index exception.
            val value = formatArgs[it.value.toInt()]

            val originalText = str.subSequence(start, end).toString()
            // The annotated text itself is the format pattern: text "%d left" with formatArgs[0] =
            // 3 becomes "3 left".
            val formattedText = originalText.format(value)

            str.replace(start, end, formattedText)
        }
    }

    // Spans are read again because the replacements above change the text length and so shift the
    // offsets of later spans.
    val strSpans = str.getSpans(0, str.length,  Annotation::class.java)
    val spanStyle = mutableListOf<AnnotatedString.Range<SpanStyle>>()
    val spanContent = mutableListOf<InlineContentSpan>()
    strSpans.forEach {
        val start = str.getSpanStart(it)
        val end = str.getSpanEnd(it)
        // Unrecognised keys or values fall through every when without an else and are ignored.
        when(it.key) {
            "style" -> {
                when(it.value) {
                    "italic" -> spanStyle.add(
                        AnnotatedString.Range(
                            SpanStyle(fontStyle = FontStyle.Italic),
                            start,
                            end
                        )
                    )
                }
            }
            "color" -> {
                when(it.value) {
                    "primary" -> spanStyle.add(
                        AnnotatedString.Range(
                            SpanStyle(color = Color(OnboardingModule.config.color.primaryTextColor)),
                            start,
                            end
                        )
                    )
                    "secondary" -> spanStyle.add(
                        AnnotatedString.Range(
                            SpanStyle(color = Color(OnboardingModule.config.color.secondaryTextColor)),
                            start,
                            end
                        )
                    )
                    "accent" -> spanStyle.add(
                        AnnotatedString.Range(
                            SpanStyle(color = Color(OnboardingModule.config.color.accentColor)),
                            start,
                            end
                        )
                    )
                }
            }
            "weight" -> {
                when(it.value) {
                    "bold" -> spanStyle.add(
                        AnnotatedString.Range(
                            SpanStyle(fontWeight = FontWeight.Bold),
                            start,
                            end
                        )
                    )
                }
            }
            "content" -> spanContent.add(
                InlineContentSpan(
                    id = it.value,
                    alternateText = str.subSequence(start, end).toString(), // for accessibility readers
                    start = start,
                    end = end
                )
            )
        }
    }

    // Style ranges use the offsets from the second pass, which already index the final text.
    var annotatedString = AnnotatedString(str.toString(), spanStyle)

    // Applying InlineContentSpan manually
    spanContent.forEach {
        annotatedString = buildAnnotatedString {
            // alternateText has the same length as the range it replaces, so the offsets of later
            // content spans stay valid across iterations.
            append(annotatedString.subSequence(0, it.start))
            appendInlineContent(it.id, it.alternateText) // Annotated content
            append(annotatedString.subSequence(it.end, annotatedString.length))
        }
    }

    return annotatedString
}
