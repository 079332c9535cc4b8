/*
 * Shows a Compose dialog with an optional wide banner image and an optional small icon next to an
 * annotated title, and lays out a row of message buttons. ImageDialog builds one Coil request per
 * URL at original size and remembers a painter for each. It emits nothing until every requested
 * image has either loaded or failed. Because reading painter state subscribes to it, the function
 * recomposes as loads finish. It then hands the painters and a corner shape to ImageDialogContent,
 * which places ImagePreview and HeaderRow inside a Dialog.
 */
@file:JvmName("DialogComposables")

package com.brinetia.ui.dialog

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.brinetia.ui.text.formatAnnotatedText
import com.brinetia.ui.text.parseAnnotations
import com.brinetia.ui.view.button.ButtonWithText
import com.brinetia.ui.view.button.TextButtonComposables.primaryTextButton
import com.brinetia.ui.view.text.OverlineText

@Composable
fun ImageDialog(
    title: String,
    body: String,
    positiveText: String,
    negativeText: String?,
    onDismiss: () -> Unit,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    secondaryImageUrl: String? = null,
    imageUrl: String? = null
) {
    // The context is needed to build the Coil image requests below.
    val context: Context = LocalContext.current
    // An empty URL counts the same as null: no image is requested, so that image counts as ready
    // at once.
    val hasImage = !imageUrl.isNullOrEmpty()
    val hasSecondaryImage = !secondaryImageUrl.isNullOrEmpty()

    // The shape has square top corners and 16dp bottom corners when hasImage is true, and 16dp on
    // all four corners otherwise.
    val shape = if (hasImage) RoundedCornerShape(
        topStart = 0.dp, topEnd = 0.dp, bottomEnd = 16.dp, bottomStart = 16.dp
    ) else RoundedCornerShape(16.dp)

    // Size.ORIGINAL asks Coil for the image at its own pixel size rather than a size resolved from
    // layout.
    val imageRequest = ImageRequest.Builder(context).data(imageUrl).size(Size.ORIGINAL).run {
        build()
    }
    // The painter is remembered across recompositions, and its state drives the readiness check
    // below.
    val dialogImage = rememberAsyncImagePainter(imageRequest)

    val primaryImageRequest = ImageRequest.Builder(context).data(secondaryImageUrl).size(Size.ORIGINAL).build()
    val secondaryImage = rememberAsyncImagePainter(primaryImageRequest)

    // An image is ready when none was requested or when its load ended in Success or Error; the
    // Empty and Loading states keep this false. For example, with a null imageUrl and a secondary
    // load still running, this is true but isSecondaryImageReady is false, so the function returns
    // early.
    val isImageReady = !hasImage || dialogImage.state is AsyncImagePainter.State.Success ||
        dialogImage.state is AsyncImagePainter.State.Error
    val isSecondaryImageReady =
        !hasSecondaryImage || secondaryImage.state is AsyncImagePainter.State.Success ||
            secondaryImage.state is AsyncImagePainter.State.Error

    // The dialog is only shown once every requested image has finished loading, successfully or not.
    if (!isImageReady || !isSecondaryImageReady) return

    ImageDialogContent(
        title,
        body,
        positiveText,
        negativeText,
        onDismiss,
        onPositiveClick,
        onNegativeClick,
        hasImage,
        dialogImage,
        shape,
        secondaryImage
    )
}

@Composable
fun ImageDialogContent(
    title: String,
    body: String,
    positiveText: String,
    negativeText: String?,
    onDismiss: () -> Unit,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    hasImage: Boolean,
    dialogImage: AsyncImagePainter,
    shape: Shape,
    secondaryImage: AsyncImagePainter
) {
    // A back press or a tap outside the dialog calls onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        // Without a banner, the header row is the dialog's first child.
        if (hasImage) ImagePreview(dialogImage)
        HeaderRow(title, secondaryImage)
    }
}

@Composable
fun ImagePreview(dialogImage: AsyncImagePainter) {
    // FillWidth scales the image to the full width, keeping its aspect ratio, inside a fixed 196dp
    // height.
    Image(
        painter = dialogImage,
        contentDescription = "",
        modifier = Modifier
            .height(196.dp)
            .fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
fun HeaderRow(title: String, secondaryImage: AsyncImagePainter) {
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon appears only after a successful load, so a failed load leaves only the title
        // even though it counted as ready.
        if (secondaryImage.state is AsyncImagePainter.State.Success) {
            Image(
                painter = secondaryImage,
                contentDescription = "",
                modifier = Modifier
                    .size(28.dp)
                    .padding(end = 8.dp),
                contentScale = ContentScale.Crop
            )
        }

        // The title is parsed for annotations and formatted with no arguments.
        OverlineText(
            text = formatAnnotatedText(
                parseAnnotations(title), emptyArray()
            )
        )
    }
}

@Composable
fun MessageDialog(
    message: String, onDismiss: () -> Unit, onConfirm: () -> Unit, confirmText: String? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 32.dp, end = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null or blank confirmText hides the confirm button, leaving only the centered message
        // button.
        if (!confirmText.isNullOrBlank()) {
            primaryTextButton(
                text = formatAnnotatedText(parseAnnotations(confirmText), emptyArray()),
                modifier = Modifier.padding(end = 12.dp),
                onClick = onConfirm
            )
        }

        // This adapts onDismiss to the button's suspending click handler. It is rebuilt only when
        // onDismiss changes.
        val onClick: suspend () -> Unit = remember(onDismiss) { { onDismiss() } }
        // The message text becomes the label of a 44dp-tall secondary button with 40dp of side
        // padding.
        ButtonWithText(
            onClick = onClick,
            modifier = Modifier.height(44.dp),
            text = formatAnnotatedText(parseAnnotations(message), emptyArray()),
            isSecondary = true,
            contentPadding = PaddingValues(horizontal = 40.dp)
        )
    }
}
