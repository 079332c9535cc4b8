package com.brinetia.brinetia.view.composable.dialogs

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.ui.dialog.DialogContentWithButtons
import com.brinetia.ui.view.drawable.PainterResource
import com.brinetia.ui.view.text.getInlineImage

/** Shows an image and text content inside the shared dialog with a title and a positive button. */
@Composable
fun ShowDialog(
  title: AnnotatedString,
  positiveButtonText: AnnotatedString,
  onClickPositiveButton: () -> Unit,
  content: AnnotatedString,
  image: PainterResource,
  isLoading: Boolean,
) {
  // The wrapper is remembered per callback, so the dialog gets the same lambda across
  // recompositions until onClickPositiveButton itself changes.
  DialogContentWithButtons(
    title = title,
    notice = positiveButtonText,
    confirm = remember(onClickPositiveButton) { { onClickPositiveButton() } },
    loading = isLoading,
    content = {
      // The image stands in for the inline-image placeholder inside content.
      Text(
        text = content,
        inlineContent = getInlineImage(image),
        style = MaterialTheme.typography.body1
      )
    }
  )
}
