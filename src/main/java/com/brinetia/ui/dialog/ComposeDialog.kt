package com.brinetia.ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.brinetia.ui.view.text.BodyText

/**
 * The live-ops dialog (easter egg, live icon and server dialogs): an optional image above the
 * title, the body and an optional footer, with a positive and an optional negative button.
 * Back or a tap outside runs onDismiss.
 */
object ComposeDialog {
    @Composable
    @JvmStatic
    fun render(
        title: String,
        body: String,
        buttonText: String?,
        imageUrl: String?,
        onDismiss: () -> Unit,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
        secondaryButtonText: String? = null,
        footer: String? = null
    ) {
        Dialog(onDismissRequest = onDismiss) {
            Surface(shape = RoundedCornerShape(16.dp)) {
                Column {
                    if (!imageUrl.isNullOrEmpty()) {
                        AsyncImage(
                            model = imageUrl,
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth().height(196.dp),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                    SimpleDialog(
                        AnnotatedString(title),
                        buttonText?.let { AnnotatedString(it) },
                        onPositive,
                        secondaryButtonText?.let { AnnotatedString(it) },
                        onNegative
                    ) {
                        BodyText(AnnotatedString(body))
                        if (!footer.isNullOrEmpty()) {
                            Spacer(Modifier.height(16.dp))
                            BodyText(AnnotatedString(footer))
                        }
                    }
                }
            }
        }
    }
}
