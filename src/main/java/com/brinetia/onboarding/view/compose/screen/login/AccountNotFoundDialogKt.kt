/*
 * Builds the dialog shown when sign-in finds no account, with a title, a divider, a description
 * with a tappable support link and a try-again action. AccountNotFoundDialog hosts the content in
 * BrinetiaDialog and passes it the dismiss callback BrinetiaDialog provides. The support link
 * hands its URL to onSupport, and the try-again action calls that dismiss callback.
 */
package com.brinetia.onboarding.view.compose.screen.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.onboarding.R
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.style.secondaryBackground
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.text.onAnnotatedStringClick
import com.brinetia.ui.view.dialog.BrinetiaDialog
import com.brinetia.ui.view.text.ButtonText
import com.brinetia.ui.view.text.H4Text

/**
 * Visible is fixed to true, so the caller shows or hides the dialog by composing it or not. The
 * content gets BrinetiaDialog's dismiss lambda rather than onDismiss itself, so closing goes
 * through the dialog host.
 */
@Composable
fun AccountNotFoundDialog(
    onDismiss: () -> Unit,
    onSupport: (url: String) -> Unit
) {
    // type identifies this dialog to BrinetiaDialog; keep it stable if anything keys off it.
    BrinetiaDialog (
        type = "AccountNotFoundDialog",
        visible = true,
        onDismiss = onDismiss,
        content = { dismiss ->
            AccountNotFoundContent(dismiss, onSupport)
        }
    )
}

/**
 * Uses no-op callbacks, so tapping the link or the button in the preview has no effect.
 */
@Preview
@Composable
fun AccountNotFoundDialogPreview() {
    UiTheme {
        AccountNotFoundDialog({ }, { })
    }
}

@Composable
private fun AccountNotFoundContent(
    onDismiss: () -> Unit,
    onSupport: (url: String) -> Unit,
) {
    // The context is read during composition and captured by the click lambda, so the support URL
    // string is only resolved when the link is tapped.
    val context = LocalContext.current
    // Clip comes before background so the fill keeps the rounded corners, and padding comes after
    // background so the padded area is filled too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colors.background)
            .padding(horizontal = 24.dp, vertical = 28.dp)
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Title
        H4Text(getAnnotatedString(R.string.onboarding_account_error_title))

        // Separator
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colors.secondaryBackground)
        )

        // Error description with account support (clickable part)
        val description = getAnnotatedString(R.string.onboarding_account_error_description)
        // The tag from the tapped annotation is checked, and only "support" calls onSupport; any
        // other tag is ignored.
        ClickableText(
            text = description,
            modifier = Modifier
                .padding(top = 16.dp),
            style = MaterialTheme.typography.body1,
            onClick = onAnnotatedStringClick(description) { tag ->
                if(tag == "support") onSupport(context.getString(R.string.onboarding_account_error_support_page))
            }
        )

        // Action
        ButtonText(
            text = getAnnotatedString(R.string.onboarding_account_error_try_again),
            modifier = Modifier
                .align(Alignment.End)
                .padding(
                    top = 36.dp,
                    end = 8.dp
                )
                .clickable { onDismiss() },
            color = MaterialTheme.colors.primary
        )
    }
}
