/*
 * The common shape of annotations that are applied by rebuilding text: each holds start and end
 * offsets and writes its range into a builder.
 */
package com.brinetia.ui.text

import androidx.compose.ui.text.AnnotatedString

internal sealed interface TextAnnotation {

    val start: Int
    val end: Int

    fun applyTo(annotated: AnnotatedString.Builder, origin: AnnotatedString)

    /**
     * The keys of the string resources' <annotation> tags.
     */
    companion object {
        // The url and legal keys have no constant here; formatAnnotatedText matches them as
        // literal strings.
        const val WEIGHT = "weight"
        const val STYLE = "style"
        const val TYPOGRAPHY = "typography"
        const val COLOR = "color"
        const val CLICK = "click"
        const val CONTENT = "content"
    }
}
