package com.brinetia.brinetia.view.composable.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

object BannedDialogComposables {
    /**
     * The Column shows each AnnotatedString reason through a text composable.
     */
    val lambdaContent = @Composable {
        Column {
            // Sample reasons are built and rendered
            BasicText(AnnotatedString("First reason why you might have been banned"))
            BasicText(AnnotatedString("Second reason why you might have been banned..."))
        }
    }
}
