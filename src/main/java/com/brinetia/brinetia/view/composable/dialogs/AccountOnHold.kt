/*
 * Shows the account-on-hold dialog, a SimpleDialog with a title, one positive button and a
 * clickable policy text as its body. A preview function fills it with fixed strings.
 */
package com.brinetia.brinetia.view.composable.dialogs

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.ui.dialog.SimpleDialog
import com.brinetia.ui.text.onAnnotatedStringClick

@Composable
fun AccountOnHoldDialogContent(
    title: AnnotatedString,
    positiveButtonTitle:AnnotatedString,
    privacyPolicyFull: AnnotatedString,
    onClickPositiveButton: () -> Unit = {},
    onClickSecondaryButton: () -> Unit = {}
) {
    SimpleDialog(
        title = title,
        positiveText = positiveButtonTitle,
        onPositiveClick = onClickPositiveButton
    ) {
        // Taps on the body go through onAnnotatedStringClick with the same privacyPolicyFull. Only
        // the action "terms" calls onClickSecondaryButton, and any other action does nothing, so a
        // link in that text reacts only if it reports "terms".
        ClickableText(
            text = privacyPolicyFull,
            style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground),
            onClick = onAnnotatedStringClick(privacyPolicyFull) { action ->
                when(action) {
                    "terms" -> onClickSecondaryButton()
                }
            }
        )
    }

}

@Composable
fun AccountOnHoldDialogContentPreview() {
    // Both callbacks are passed by position as no-op lambdas, filling the last two parameters.
    AccountOnHoldDialogContent(
        title = AnnotatedString("Dialog title"),
        positiveButtonTitle = AnnotatedString("Ok"),
        privacyPolicyFull = AnnotatedString("Some text with privacy policy link"),
        {},
        {}
    )
}
