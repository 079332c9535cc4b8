/*
 * Shows an account-error dialog with a title, a divider, a description with a support link and a
 * try-again action. showAccountNotFoundDialog wraps showAccountNotFoundContent in a keyed base
 * dialog. The content can also be rendered alone, as the preview does. The caller decides what
 * support does, and the content only hands it the composition's context.
 */
package com.brinetia.onboarding.view.compose.screen.login

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.brinetia.brinetia.R
import com.brinetia.ui.text.LinkText
import com.brinetia.ui.text.StringResolver
import com.brinetia.ui.view.dialog.DialogComposables
import com.brinetia.ui.view.text.ActionText
import com.brinetia.ui.view.text.InfoDialogTitleRow

import unnamed.AppTheme
import unnamed.divider

@Composable
fun showAccountNotFoundDialog(
    onDismiss: () -> Unit,
    onSupport: (Context) -> Unit,
) {
    // The content gets the dismiss lambda that BaseDialog supplies rather than onDismiss itself,
    // so the try-again action goes through the wrapper's dismissal.
    DialogComposables.BaseDialog(
        key = "AccountNotFoundDialog",
        onDismiss = onDismiss
    ) { dismiss ->
        showAccountNotFoundContent(
            onDismiss = dismiss,
            onSupport = onSupport
        )
    }
}

@Composable
fun showAccountNotFoundContent(
    onDismiss: () -> Unit,
    onSupport: (Context) -> Unit,
) {
    // Read once during composition, so the later link click uses the context captured here rather
    // than looking one up inside the callback.
    val context = LocalContext.current
    // Clip comes before background so the painted background gets rounded corners, and padding
    // comes last so the content sits inset inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.colors.dialogBackground)
            .padding(horizontal = 24.dp, vertical = 28.dp)
    ) {
        InfoDialogTitleRow(
            title = StringResolver.stringResource(R.string.onboarding_account_error_title),
        )
        // A full-width 1dp strip acts as the divider, placed 8dp below the title.
        Spacer(
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppTheme.colors.divider)
        )
        val descriptionText = StringResolver.stringResource(R.string.onboarding_account_error_description)
        // A click on the support link hands the current context to the caller.
        val descriptionTextLayoutResult = LinkText.rememberTextLayout(descriptionText) { onSupport(context) }

        // onClick is the value returned by LinkText.rememberTextLayout, which carries the support
        // callback set up above.
        ClickableText(
            descriptionText,
            modifier = Modifier.padding(top = 16.dp),
            style = AppTheme.typography.body,
            onClick = descriptionTextLayoutResult
        )

        // Aligned to the column's end. Clickable comes after padding, so the padded margin is not
        // part of the touch target.
        ActionText(
            text = StringResolver.stringResource(R.string.onboarding_account_error_try_again),
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 36.dp, end = 8.dp)
                .clickable { onDismiss() },
            color = AppTheme.colors.accent
        )
    }
}
