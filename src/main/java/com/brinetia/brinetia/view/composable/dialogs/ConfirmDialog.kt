package com.brinetia.brinetia.view.composable.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.ui.dialog.DialogWithTitle

/** Shows an image and text content inside the shared dialog with a title and a positive button. */
@Composable
fun ShowDialog(
  title: AnnotatedString,
  positiveButtonTitle: AnnotatedString,
  onClickPositiveButton: () -> Unit,
  content: AnnotatedString,
  painterResource: Painter,
  negativeButton: Boolean,
) {
  // The wrapper is remembered per callback, so the dialog gets the same lambda across
  // recompositions until onClickPositiveButton itself changes.
  DialogWithTitle(
    title = title,
    positiveButtonTitle = positiveButtonTitle,
    onClickPositiveButton = remember(onClickPositiveButton) { { onClickPositiveButton() } },
    negativeButton = negativeButton,
    content = {
      DialogRichTextContent(
        text = content,
        icon = painterResource
      )
    }
  )
}
