/*
 * Shows the privacy policy text inside an ActionDialog that receives the title, the positive
 * button title and firstAction, while tapping the policy text itself runs secondAction; both
 * actions default to no-ops.
 */
package com.brinetia.brinetia.view.composable.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.ui.dialog.ActionDialog
import com.brinetia.ui.view.text.StyledText

@Composable
fun ShowPrivacyDialog(
    title: AnnotatedString,
    positiveButtonTitle: AnnotatedString,
    privacyPolicyFull: AnnotatedString,
    firstAction: () -> Unit = {},
    secondAction: () -> Unit = {}
) =
    ActionDialog(title, positiveButtonTitle, firstAction) {
        StyledText(
            text = privacyPolicyFull,
            modifier = Modifier.clickable(onClick = secondAction)
        )
    }
