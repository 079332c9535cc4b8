package com.brinetia.mixlist.features.mixlist.presentation

import androidx.compose.runtime.Composable
import com.brinetia.ui.dialog.ImageDialog
import unnamed.MixlistDialogState

@Composable
fun showErrorDialog(event: MixlistDialogState, onRetry: () -> Unit) {
    if (event is MixlistDialogState.Visible) {
        val modal = event.modal
        // Every dialog action calls the same callback, so confirming, dismissing and the secondary
        // action all just dismiss the dialog; a missing picture (details) is shown as none.
        ImageDialog(
            title = modal.title,
            body = modal.description,
            positiveText = modal.primaryLabel ?: "",
            negativeText = modal.secondaryLabel,
            onDismiss = onRetry,
            onPositiveClick = onRetry,
            onNegativeClick = onRetry,
            secondaryImageUrl = modal.icon,
            imageUrl = modal.details ?: ""
        )
    }
}
