/*
 * Holds a shared composable that renders an annotated string as styled text limited to a single
 * line.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.ui.view.text.StyledText

internal object MixListComposables {
    val textContent: @Composable (AnnotatedString) -> Unit = {
        StyledText(
            text = it,
            maxLines = 1,
        )
    }
}
