package com.brinetia.mixlist.features.mixlist.presentation

import androidx.compose.runtime.Composable
import com.brinetia.ui.dialog.ActionDialog

@Composable
fun showErrorDialog(event: MixlistDialogState, onRetry: () -> Unit) {
    if (event is MixlistDialogState.Visible) {
        val modal = event.modal
        // Every dialog action calls the same callback, so confirming, dismissing and the secondary
        // action all just dismiss the dialog; a missing details text is shown as empty.
        ActionDialog(
            modal.title,
            modal.icon,
            modal.details ?: "",
            modal.description,
            onRetry,
            onRetry,
            onRetry,
            modal.secondaryLabel,
            modal.primaryLabel
        )
    }
}
