/*
 * Turns strings that carry annotation spans into Compose AnnotatedStrings. stringResource loads
 * the styled text, and formatAnnotatedText first places format arguments into "arg" ranges. It
 * then maps the remaining keys: style keys become SpanStyle ranges, while url, legal, click and
 * content become TextAnnotation objects applied afterwards by rebuilding the string around each
 * range. parseAnnotations handles text whose annotation tags are still raw markup; it strips them
 * and returns the same Annotation spans on a SpannableStringBuilder.
 */
package com.brinetia.ui.text

import android.text.Annotation
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedString.Range
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.brinetia.ui.module.singleton.UiModule
import com.brinetia.ui.style.ColorDefinitions
import com.brinetia.ui.style.secondaryOnBackground
import java.util.AbstractMap.SimpleEntry

/**
 * Loads a string resource and formats it with support for annotations.
 *
 * @param resId  resource identifier for the string resource
 * @param formatArgs arguments container for populating format args of the string resource
 * @return formatted annotated string
 */
@Composable
fun stringResource(
    resId: Int,
    vararg formatArgs: Any
): AnnotatedString {
    // getText keeps the resource's spans, including the Annotation spans this file reads.
    // getString would drop them.
    val text = LocalContext.current.getText(resId)

    return formatAnnotatedText(text, formatArgs)
}

/**
 * Formats annotated text and resolves its annotations.
 */
@Composable
fun formatAnnotatedText(text: CharSequence, formatArgs: Array<out Any>): AnnotatedString {
    val spannableBuilder = SpannableStringBuilder(text)

    //resolve format arguments
    val argAnnotations = spannableBuilder.getSpans(0, spannableBuilder.length, Annotation::class.java)
    // Each arg value is an index into formatArgs, and the annotated range serves as the format
    // string. For example, "%d items" with value 0 and formatArgs [3] becomes "3 items". A
    // non-numeric value, or an index past the end, throws. replace moves the spans that follow,
    // and each span's position is read fresh on every pass, so later args still land correctly.
    for (i in argAnnotations) {
        if (i.key == "arg") {
            val start = spannableBuilder.getSpanStart(i)
            val end = spannableBuilder.getSpanEnd(i)
            val arg = formatArgs[i.value.toInt()]
            spannableBuilder.replace(start, end, String.format(spannableBuilder.subSequence(start, end).toString(), arg))
        }
    }

    // Spans are fetched again because the replacements above changed lengths and positions.
    val annotations = spannableBuilder.getSpans(0, spannableBuilder.length, Annotation::class.java)
    val spanStyles = mutableListOf<AnnotatedString.Range<SpanStyle>>()
    val textAnnotations = mutableListOf<TextAnnotation>()
    val typography = UiModule.config.theme.typography

    //search for annotations in the given text
    for (i in annotations) {
        val start = spannableBuilder.getSpanStart(i)
        val end = spannableBuilder.getSpanEnd(i)

        // Unknown keys, and unknown values under a known key, are skipped without error. Under
        // typography only h5 is recognized.
        when (i.key) {
            "typography" -> {
                when (i.value) {
                    "h5" -> spanStyles.add(Range(typography.h5.toSpanStyle(), start, end))
                }
            }
            "style" -> {
                when (i.value) {
                    "italic" -> spanStyles.add(Range(SpanStyle(fontStyle = FontStyle(1)), start, end))
                    "underline" -> spanStyles.add(Range(SpanStyle(textDecoration = TextDecoration.Underline), start, end))
                }
            }
            "url" -> {
                textAnnotations.add(UrlAnnotation(i.value, start, end, false))
            }
            "legal" -> {
                textAnnotations.add(UrlAnnotation(i.value, start, end, true))
            }
            "click" -> {
                textAnnotations.add(ClickableAnnotation(i.value, start, end))
            }
            "weight" -> {
                when (i.value) {
                    "bold" -> spanStyles.add(Range(SpanStyle(fontWeight = FontWeight.Bold), start, end))
                    "medium" -> spanStyles.add(Range(SpanStyle(fontWeight = FontWeight.Medium), start, end))
                }
            }
            "content" -> {
                textAnnotations.add(ContentAnnotation(i.value, start, end))
            }
            "color" -> {
                // The MaterialTheme colors resolve against whatever theme wraps the caller's
                // composition. An unlisted value gives null and adds no span.
                val color: Color? = when (i.value) {
                    "accent" -> MaterialTheme.colors.primary
                    "primary" -> MaterialTheme.colors.onBackground
                    "secondary" -> MaterialTheme.colors.secondaryOnBackground
                    "alert" -> ColorDefinitions.red03
                    "error" -> MaterialTheme.colors.error
                    "primary_blue" -> ColorDefinitions.blue03
                    else -> null
                }

                color?.let {
                    spanStyles.add(Range(SpanStyle(color = it), start, end))
                }
            }
        }
    }

    // Each TextAnnotation rebuilds the whole string as prefix, then its applied range, then
    // suffix. Its offsets refer to the text before this loop and stay valid only because every
    // applyTo appends exactly as many characters as it receives. With k annotations, the string is
    // copied k times.
    var annotated = AnnotatedString(spannableBuilder.toString(), spanStyles)
    textAnnotations.forEach {
        annotated = AnnotatedString.Builder()
                .apply {
                    append(annotated.subSequence(0, it.start))
                    it.applyTo(this, annotated.subSequence(it.start, it.end))
                    append(annotated.subSequence(it.end, annotated.length))
                }.toAnnotatedString()
    }

    return annotated
}

/**
 * Works on text where the tags are still plain characters. Tag content may not contain < or >, so
 * each outer pass strips only the innermost tags, and the next pass exposes the tags around them.
 * Tags nested two deep take two passes.
 */
internal fun parseAnnotations(text: String): SpannableStringBuilder {
    var mutableText = text
    var annotations = mutableListOf<SimpleEntry<Annotation, IntRange>>()

    val annotationsRegex = Regex(
            """<annotation ((?:\w*="[\w.,/~!@#${'$'}%&*()\-_=+?;:'\[\]]*" ?)+)>([^<>]*)</annotation>"""
    )
    while (annotationsRegex.containsMatchIn(mutableText)) {
        val payloadAnnotations = mutableListOf<SimpleEntry<Annotation, IntRange>>()

        for (result in annotationsRegex.findAll(mutableText)) {
            val tag = result.groupValues[0]
            val content = result.groupValues[2]
            val attributesString = result.groupValues[1]


            // findAll reads the text as it stood before this pass, but mutableText has already
            // lost the earlier matches. Tag text cannot occur inside stripped content, so the
            // first occurrence found is the current match.
            val toIndex = mutableText.indexOf(tag)

            // Attributes are split on single spaces, and each attribute splits at its first =, so
            // a value may contain = but, per the regex, no space. The surrounding quotes are then
            // removed.
            val attributes = attributesString.split(" ")
            for (attribute in attributes) {
                val attrList = attribute.split("=", limit = 2)
                val key = attrList[0]
                val value = attrList[1]
                // The range's last field holds the exclusive end, content.length past the start,
                // and is used as the span end below.
                payloadAnnotations.add(SimpleEntry(Annotation(key, value.removeSurrounding("\"")), IntRange(toIndex, toIndex + content.length)))
            }

            val endIndex = toIndex + tag.length
            val trimmedText = mutableText.replaceRange(toIndex, endIndex, content)

            val trimmedContentIndex = toIndex
            // This is the opening tag's length. For `<annotation a="b">xy</annotation>` (33
            // characters), removedLength is 31 and this value is 18. Ranges at or after the tag
            // move back 31, and ranges starting inside it move back 18.
            val contentToTagOffset = tag.length - content.length - "</annotation>".length

            // shift ranges after the replaced tag by the whole removed markup, and ranges inside it
            // by the removed tag prefix length
            annotations = annotations.map {
                val currentRange = it.value
                if (currentRange.first >= endIndex) {
                    val removedLength = tag.length - content.length
                    SimpleEntry(it.key, IntRange(currentRange.first - removedLength, currentRange.last - removedLength))
                } else if (currentRange.first > trimmedContentIndex) {
                    SimpleEntry(it.key, IntRange(currentRange.first - contentToTagOffset, currentRange.last - contentToTagOffset))
                } else {
                    it
                }
            }.toMutableList()

            mutableText = trimmedText
        }

        // This pass's matches are added only now, so the shifting above moves only ranges from
        // earlier, inner passes. Later matches in the same pass lie to the right and do not move
        // these.
        annotations.addAll(payloadAnnotations)
    }

    val spannableBuilder = SpannableStringBuilder(mutableText)
    annotations.forEach {
        // INCLUSIVE_INCLUSIVE makes a span grow when text is inserted at either of its edges.
        spannableBuilder.setSpan(it.key, it.value.first, it.value.last, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    return spannableBuilder
}
