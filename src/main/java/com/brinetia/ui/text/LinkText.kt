/*
 * Turns an annotated string into a click callback that takes a text offset, wiring in hitTest and
 * the platform URI handler.
 */
package com.brinetia.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

@Composable
fun rememberTextLayout(
    annotatedString: AnnotatedString,
    hitTest: (tag: String) -> Unit
): (offset: Int) -> Unit {
    val uriHandler = LocalUriHandler.current
    // The !! throws if a null URI is passed. The cast requires LinkAnnotationClickHandler to be a
    // function of Int.
    return LinkAnnotationClickHandler(NoOpTextCallback.INSTANCE, hitTest, { uriHandler.openUri(it!!) }, annotatedString) as (Int) -> Unit
}
