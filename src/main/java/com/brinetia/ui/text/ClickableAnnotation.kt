/*
 * Marks a range of text as clickable by wrapping it in a "click" string annotation whose item is
 * value. Two instances are equal when their value and range match.
 */
package com.brinetia.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle

internal class ClickableAnnotation(
    val value: String,
    override val start: Int,
    override val end: Int,
) : TextAnnotation {

    /**
     * By the time this runs, the builder already holds the text before start, so origin lands at
     * start..end and addStyle covers exactly that range. The pop closes the click annotation right
     * after origin. Because the color is Unspecified, the text's existing color stays in place.
     */
    override fun applyTo(
        annotated: AnnotatedString.Builder,
        origin: AnnotatedString
    ) {
        annotated.pushStringAnnotation("click", value)
        annotated.append(origin)
        annotated.addStyle(SpanStyle(color = Color.Unspecified), start, end)
        annotated.pop()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickableAnnotation) return false

        if (value != other.value) return false
        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, using the usual 31 multiplier, so equal
     * annotations always hash the same.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + start
        result = 31 * result + end
        return result
    }

    override fun toString(): String {
        return "ClickableAnnotation(id=$value, start=$start, end=$end)"
    }
}
