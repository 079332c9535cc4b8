/*
 * Returns a handler that, for a character offset, passes the value of the first CLICK annotation
 * there to onClick, or does nothing.
 */
package com.brinetia.ui.text

import androidx.compose.ui.text.AnnotatedString

fun onAnnotatedStringClick(
    annotatedString: AnnotatedString,
    onClick: (String) -> Unit
): (Int) -> Unit {
    return { offset: Int ->
        annotatedString
            .getStringAnnotations(TextAnnotation.CLICK, offset, offset)
            .firstOrNull()?.let { range -> onClick(range.item) }
    }
}
