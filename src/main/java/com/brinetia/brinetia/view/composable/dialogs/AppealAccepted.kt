/*
 * Shows the appeal-accepted dialog, a SimpleDialog with a title, one positive button and a body
 * text that can hold an inline image. A preview function builds one from app string and drawable
 * resources with fixed title and button text.
 */
package com.brinetia.brinetia.view.composable.dialogs

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.brinetia.R
import com.brinetia.ui.dialog.SimpleDialog
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.drawable.PainterResource
import com.brinetia.ui.view.text.getInlineImage

@Composable
fun AppealAcceptedDialogContent(
    title: AnnotatedString,
    positiveButtonTitle: AnnotatedString,
    onClickPositiveButton: () -> Unit,
    content: AnnotatedString,
    painterResource: PainterResource
) {
    // The positive click is wrapped in a lambda that forwards to onClickPositiveButton.
    SimpleDialog(
        title = title,
        positiveText = positiveButtonTitle,
        onPositiveClick = { onClickPositiveButton() }
    ) {
        // getInlineImage builds the inlineContent from painterResource, so a matching inline
        // placeholder inside content is drawn with that painter beside the body1 text.
        Text(
            text = content,
            inlineContent = getInlineImage(painterResource),
            style = MaterialTheme.typography.body1
        )
    }
}

@Composable
fun AppealAcceptedDialogContentPreview() {
    // The preview body comes from a string resource, and the icon_units drawable is paired with a
    // fixed description, so the preview needs the app's resources.
    AppealAcceptedDialogContent(
        title = AnnotatedString("Dialog title"),
        positiveButtonTitle = AnnotatedString("Ok"),
        onClickPositiveButton = {},
        content = getAnnotatedString(R.string.accepted_appeal_dialog_content),
        painterResource = PainterResource(
            painterResource(R.drawable.icon_units),
            "description"
        )
    )
}
