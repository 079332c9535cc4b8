package com.brinetia.brinetia.view.composable.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

object BannedDialogComposables {
    /**
     * The Column emits nothing; the AnnotatedString values are never passed to a text composable.
     */
    val lambdaContent = @Composable {
        Column {
            // Sample reasons are built but not rendered
            AnnotatedString("First reason why you might have been banned")
            AnnotatedString("Second reason why you might have been banned...")
        }
    }
}
