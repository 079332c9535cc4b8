/*
 * Shows a modal dialog whose title, message and single button text all come from string resources.
 * The message embeds the support link text, and only a tap that resolves to the "support" tag
 * reaches onConfirm.
 */
package com.brinetia.brinetia.view.activity.fraud

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.res.stringResource
import com.brinetia.brinetia.R
import com.brinetia.ui.dialog.DialogContentWithButtons
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.text.onAnnotatedStringClick

@Composable
fun FraudDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // A dismiss request from outside the content calls onDismiss, the same callback the button
    // uses.
    Dialog(onDismissRequest = onDismiss) {
        // Title and "got it" button, which dismisses; the message's "support" link calls onConfirm.
        DialogContentWithButtons(getAnnotatedString(R.string.vpn_dialog_title), getAnnotatedString(R.string.got_it_caps), onDismiss) {
            val message = getAnnotatedString(R.string.vpn_dialog_message, stringResource(R.string.dialog_support_link_text))
            ClickableText(
                message,
                style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground),
                onClick = onAnnotatedStringClick(message) { if (it == "support") onConfirm() }
            )
        }
    }
}
