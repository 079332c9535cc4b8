/*
 * Builds the face verification consent screen in Compose. FaceActivityContent uses a
 * ConstraintLayout to put FaceVerificationContent above PrivacyPolicyContent, which is pinned to
 * the bottom. FaceVerificationContent shows a scan icon, a title, a camera note and three icon
 * rows. The nullable String State passed down decides the footer: when it is null, an enabled
 * agree button calls onAgree. When it is non-null, a disabled button shows that string inside its
 * title. Tapping a link in the policy text opens the terms or privacy page through
 * NavigationManager intents, and the decline button calls onDecline in both states.
 */
package com.brinetia.brinetia.view.activity.fraud

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.brinetia.common.extension.isNull
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.view.composable.ImageRecipe
import com.brinetia.brinetia.view.composable.ImageWithCircleBackground
import com.brinetia.brinetia.view.composable.ImageWithCircleBackgroundAndDescription
import com.brinetia.ui.style.secondaryBackground
import com.brinetia.ui.style.tertiaryOnBackground
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.text.onAnnotatedStringClick
import com.brinetia.ui.view.button.GhostNegativeButton
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.text.H3Text
import com.brinetia.ui.view.text.H5Text

/**
 * Uses an anonymous State whose value is always null, so the footer shows the enabled agree
 * button, and passes callbacks that do nothing.
 */
@Composable
fun FaceActivityContentPreview() {
    FaceActivityContent(
        object : State<String?> {
            override val value: String?
                get() = null
        },
        {}, {}
    )
}

@Composable
internal fun PrivacyPolicyContent(
    modifier: Modifier,
    state: State<String?>,
    onAgree: () -> Unit,
    onDecline: () -> Unit
) {
    // The Context is read during composition because the click lambda below runs later, outside
    // composition, where LocalContext.current cannot be read.
    val localContext = LocalContext.current
    // The same AnnotatedString instance goes to both ClickableText and onAnnotatedStringClick, so
    // the click offset is resolved against the text that is actually drawn.
    val annotatedString = getAnnotatedString(R.string.face_privacy_policy_full)
    Box(
        modifier = modifier.background(color = MaterialTheme.colors.secondaryBackground),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            ClickableText(
                text = annotatedString,
                modifier = Modifier.padding(horizontal = 32.dp),
                style = MaterialTheme.typography.subtitle1.copy(
                    color = MaterialTheme.colors.tertiaryOnBackground,
                    textAlign = TextAlign.Center
                ),
                onClick = onAnnotatedStringClick(annotatedString) {
                    // Only the values "terms" and "privacy" start an activity; the when has no
                    // else branch, so any other value does nothing.
                    when (it) {
                        "terms" -> localContext.startActivity(
                            NavigationManager.getTermsWebsiteIntent(
                                localContext
                            )
                        )

                        "privacy" -> localContext.startActivity(
                            NavigationManager.getPrivacyWebsiteIntent(
                                localContext
                            )
                        )
                    }
                }
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Reading state.value here makes this composable recompose when the value changes, so
            // the buttons swap automatically between null and non-null.
            if (state.value.isNull())
                // Passing onAgree is what makes this button work; the blocked variant relies on
                // ActionButton's default no-op onClick and is also disabled.
                ActionButton(
                    text = stringResource(R.string.agree_continue_button),
                    onClick = onAgree
                )
            else
                ActionButton(
                    text = stringResource(R.string.blocked_button_title, state.value!!),
                    enabled = false
                )

            // The decline button is shown in both branches, so the user can back out even while
            // the agree action is blocked.
            GhostNegativeButton(
                text = AnnotatedString(stringResource(R.string.privacy_policy_dialog_negative)),
                onClick = onDecline
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
internal fun FaceActivityContent(
    state: State<String?>,
    onAgree: () -> Unit,
    onDecline: () -> Unit
) {
    Surface(
        color = MaterialTheme.colors.background
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxHeight()
        ) {
            // Only two references are needed: the verification column and the policy footer.
            val (title, footer) = createRefs()

            FaceVerificationContent(
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(parent.top, margin = 16.dp)
                        // Linking the bottom to the footer's top, with the top linked to the
                        // parent, centres the column in the space above the footer and keeps a
                        // 24dp gap.
                        bottom.linkTo(footer.top, margin = 24.dp)
                        start.linkTo(parent.start, margin = 24.dp)
                        end.linkTo(parent.end, margin = 24.dp)
                    }
                    .wrapContentWidth()
                    .padding(horizontal = 24.dp)
            )

            PrivacyPolicyContent(
                modifier = Modifier
                    .constrainAs(footer) {
                        // The footer is constrained only at the bottom, so its own height sets
                        // where the upper column's space ends.
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, margin = 10.dp)
                        end.linkTo(parent.end, margin = 10.dp)
                    },
                state = state,
                onAgree = onAgree,
                onDecline = onDecline
            )
        }
    }
}

/**
 * Because padding comes before height, the 50dp height applies to the button itself. With the 12dp
 * vertical padding, the total slot is 74dp tall.
 */
@Composable
private fun ActionButton(text: String, enabled: Boolean = true, onClick: () -> Unit = {}) {
    PressableButton(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 12.dp)
            .height(50.dp),
        text = AnnotatedString(text),
        enabled = enabled,
        onClick = { onClick() }
    )
}

/**
 * Draws a row with an 18dp icon on a greyF6 circle and a text resource as its description.
 */
@Composable
private fun IconWithDescription(iconRes: Int, textRes: Int) {
    ImageWithCircleBackgroundAndDescription(
        color = colorResource(R.color.greyF6),
        imageRecipe = ImageRecipe(id = iconRes, size = 18.dp),
        descriptionRes = textRes
    )
}

@Composable
internal fun FaceVerificationContent(modifier: Modifier) {
    // The caller's modifier is applied here so the ConstraintLayout constraints and padding act on
    // this column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Scan icon
        ImageWithCircleBackground(
            color = colorResource(R.color.greyF6),
            imageRecipe = ImageRecipe(id = R.drawable.icon_face_scan, size = 64.dp)
        )

        // Face Verification Title
        H3Text(
            AnnotatedString(stringResource(R.string.verify_human_title)),
            color = MaterialTheme.colors.onBackground
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Camera permission text
        H5Text(AnnotatedString(stringResource(R.string.face_enable_camera)))

        Spacer(modifier = Modifier.height(24.dp))

        // The three rows are separated by 16dp spacers; the last row has no trailing spacer, so
        // the parent's 24dp margin sets the gap to the footer.
        IconWithDescription(R.drawable.icon_robot, R.string.face_robot)
        Spacer(modifier = Modifier.height(16.dp))

        IconWithDescription(R.drawable.icon_monkey, R.string.face_anonymous)
        Spacer(modifier = Modifier.height(16.dp))

        IconWithDescription(R.drawable.icon_lock, R.string.face_no_share)
    }
}
