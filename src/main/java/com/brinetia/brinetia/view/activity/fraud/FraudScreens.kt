/*
 * Compose pieces for the fraud flow: a privacy-policy panel and a face-verification intro.
 * PrivacyScreenSurface puts PrivacyPolicyContent on a background-colored surface. That content
 * shows linked policy text, then one FraudActionButton whose label and enabled state depend on
 * PrivacyState.value, then a text button wired to onAction. FraudActionButton wraps a plain click
 * callback in the suspending handler that ButtonWithText takes.
 */
package com.brinetia.brinetia.view.activity.fraud

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.composable.IconImage
import com.brinetia.brinetia.view.composable.IconWithText
import com.brinetia.ui.text.annotatedStringResource
import com.brinetia.ui.text.linkClickHandler
import com.brinetia.ui.view.button.ButtonWithText
import com.brinetia.ui.view.button.TextButtonComposables
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.text.TitleText
import unnamed.IconSpec
import unnamed.PrivacyState
import unnamed.backgroundSecondary
import unnamed.defaultButtonStyle
import unnamed.textSecondary

@Composable
fun PrivacyScreenSurface(
    state: PrivacyState,
    onDismiss: () -> Unit,
    onAction: () -> Unit
) {
    Surface(
        color = MaterialTheme.colors.background
    ) {
        PrivacyPolicyContent(Modifier, state, onDismiss, onAction)
    }
}

/**
 * Pads the button 24dp horizontally and 12dp vertically and fixes its height at 50dp. With no
 * arguments but text, it is enabled and its click does nothing.
 */
@Composable
fun FraudActionButton(text: String, enabled: Boolean = true, onClick: () -> Unit = {}) {
    val buttonModifier = Modifier
        .padding(horizontal = 24.dp, vertical = 12.dp)
        .height(50.dp)
    val buttonText = AnnotatedString(text)
    val buttonStyle = defaultButtonStyle()
    // The button expects a suspending click action
    val onClickAction = remember(onClick) { suspend { onClick() } }
    ButtonWithText(
        onClick = onClickAction,
        modifier = buttonModifier,
        text = buttonText,
        style = buttonStyle,
        enabled = enabled
    )
}

/**
 * Takes a drawable ID and a string ID and shows them as an icon-with-text row, with the icon spec
 * size fixed at 18.
 */
@Composable
fun FaceFeatureItem(
    icon: Int,
    text: Int
) {
    IconWithText(
        androidx.compose.ui.res.resources(),
        IconSpec(icon, 18),
        text
    )
}

@Composable
fun PrivacyPolicyContent(
    modifier: Modifier,
    state: PrivacyState,
    onDismiss: () -> Unit,
    onAction: () -> Unit
) {
    val context = LocalContext.current
    val formattedPrivacyText = annotatedStringResource(R.string.face_privacy_policy_full)

    Box(modifier = modifier.background(MaterialTheme.colors.backgroundSecondary)) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(16.dp))
            // The handler is built from the same annotated string that is displayed, so link tap
            // positions match the rendered text.
            val onTextClick = linkClickHandler(formattedPrivacyText, PrivacyLinkHandler(context))
            ClickableText(
                text = formattedPrivacyText,
                modifier = Modifier.padding(horizontal = 32.dp),
                style = MaterialTheme.typography.body1.copy(
                    color = MaterialTheme.colors.textSecondary,
                    textAlign = TextAlign.Center
                ),
                onClick = onTextClick
            )
            Spacer(Modifier.height(8.dp))
            // A null value lets the user go on: the button reads agree-and-continue and calls
            // onDismiss. A non-null value is formatted into the blocked title, and the button is
            // disabled with the default no-op click.
            if (state.value == null) {
                FraudActionButton(
                    text = stringResource(R.string.agree_continue_button),
                    onClick = onDismiss
                )
            } else {
                FraudActionButton(
                    text = stringResource(R.string.blocked_button_title, state.value!!),
                    enabled = false
                )
            }
            // Calls onAction in both branches, so it stays clickable even when the main button is
            // disabled.
            TextButtonComposables.PrimaryTextButton(
                text = AnnotatedString(stringResource(R.string.privacy_policy_dialog_negative)),
                callback = onAction
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Static layout with no callbacks: a face-scan icon at size 64, a title, the camera text, then
 * three icon rows 16dp apart.
 */
@Composable
fun FaceVerificationIntro(modifier: Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconImage(
            androidx.compose.ui.res.resources(),
            IconSpec(R.drawable.icon_face_scan, 64)
        )
        TitleText(
            text = AnnotatedString(stringResource(R.string.verify_human_title)),
            color = MaterialTheme.colors.onBackground
        )
        Spacer(Modifier.height(24.dp))
        BodyText(
            text = AnnotatedString(stringResource(R.string.face_enable_camera))
        )
        Spacer(Modifier.height(24.dp))
        FaceFeatureItem(R.drawable.icon_robot, R.string.face_robot)
        Spacer(Modifier.height(16.dp))
        FaceFeatureItem(R.drawable.icon_monkey, R.string.face_anonymous)
        Spacer(Modifier.height(16.dp))
        FaceFeatureItem(R.drawable.icon_lock, R.string.face_no_share)
    }
}
