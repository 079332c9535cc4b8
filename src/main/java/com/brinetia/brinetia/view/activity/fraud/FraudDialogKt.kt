package com.brinetia.brinetia.view.activity.fraud

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.runtime.currentComposer

@Composable
fun FraudDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Dismissing by back press or outside tap calls onDismiss, the same callback the dialog
    // content receives.
    Dialog(onDismissRequest = onDismiss) {
        VpnDialogContent(0, onDismiss, onConfirm)(currentComposer, 0)
    }
}
