/*
 * Marks a range as a link, tagged "url" or "legal" depending on isLegalUrl, with the url as the
 * annotation item.
 */
package com.brinetia.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle

internal class UrlAnnotation(
    val url: String,
    override val start: Int,
    override val end: Int,
    val isLegalUrl: Boolean
) : TextAnnotation {

    override fun applyTo(
        annotated: AnnotatedString.Builder,
        origin: AnnotatedString
    ) {
        // Appends origin at the builder's current end, which is start when called from
        // formatAnnotatedText. pushStyle returns an index, and pop(styleIndex) in finally closes
        // that style even if append throws. The final pop then closes the string annotation.
        annotated.pushStringAnnotation(if (isLegalUrl) "legal" else "url", url)
        val styleIndex = annotated.pushStyle(SpanStyle(color = Color.Unspecified))
        try {
            annotated.append(origin)
        } finally {
            annotated.pop(styleIndex)
        }
        annotated.pop()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlAnnotation) return false

        if (url != other.url) return false
        if (start != other.start) return false
        if (end != other.end) return false
        // The flag counts toward equality, so the same url and range marked once as url and once
        // as legal are unequal. hashCode folds the flag in as 1 or 0 to match.
        if (isLegalUrl != other.isLegalUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + start
        result = 31 * result + end
        result = 31 * result + if (isLegalUrl) 1 else 0
        return result
    }

    override fun toString(): String {
        return "UrlAnnotation(url=$url, start=$start, end=$end, isLegalUrl=$isLegalUrl)"
    }
}
