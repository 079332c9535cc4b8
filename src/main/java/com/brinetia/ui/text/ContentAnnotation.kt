/*
 * Replaces a range of text with an inline-content placeholder whose id is value. A Text given a
 * matching inlineContent entry draws that content there.
 */
package com.brinetia.ui.text

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString

internal class ContentAnnotation(
    val value: String,
    override val start: Int,
    override val end: Int,
) : TextAnnotation {

    /**
     * Only origin.text is used, so any span styles on the replaced range are dropped. The
     * alternate text has the same length as origin, which keeps the offsets of later annotations
     * valid in formatAnnotatedText.
     */
    override fun applyTo(
        annotated: AnnotatedString.Builder,
        origin: AnnotatedString
    ) {
        annotated.appendInlineContent(
            id = value,
            alternateText = origin.text
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentAnnotation) return false

        if (value != other.value) return false
        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + start
        result = 31 * result + end
        return result
    }

    override fun toString(): String {
        return "ContentAnnotation(id=$value, start=$start, end=$end)"
    }
}
