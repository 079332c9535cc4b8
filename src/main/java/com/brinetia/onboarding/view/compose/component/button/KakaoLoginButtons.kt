/*
 * Builds a full-width social login button whose text color and its regular and elevated
 * backgrounds all come from one SocialProvider. The layout and state handling are left to
 * ButtonWithText.
 */
package com.brinetia.onboarding.view.compose.component.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.brinetia.ui.view.button.ButtonWithText
import unnamed.SocialProvider
import unnamed.elevatedButtonColors

/**
 * The enabled flag is passed to ButtonWithText as its selected flag, not as an enabled flag, and
 * it defaults to false. Each provider color goes through toULong, so Color's raw ULong constructor
 * receives the value unchanged.
 */
@Composable
fun kakaoLoginButton(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    icon: Painter,
    loginButtonColors: SocialProvider,
    onClick: () -> Unit,
    enabled: Boolean = false,
) {
    // Regular and elevated colors share the provider's text color
    val buttonColors =
        elevatedButtonColors(
            ButtonDefaults.buttonColors(
                contentColor = Color(loginButtonColors.textColor.toULong()),
                backgroundColor = Color(loginButtonColors.backgroundColor.toULong()),
            ),
            ButtonDefaults.buttonColors(
                contentColor = Color(loginButtonColors.textColor.toULong()),
                backgroundColor = Color(loginButtonColors.elevatedBackgroundColor.toULong()),
            ),
        )
    // Padding comes before height, so the 50dp height applies inside the padding and the button
    // takes 66dp vertically, including its 16dp bottom gap. The icon has no content description,
    // and the text is tinted with the provider's text color directly.
    ButtonWithText(
        onClick = { onClick() },
        modifier =
            modifier
                .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
                .fillMaxWidth()
                .height(50.dp),
        colors = buttonColors,
        selected = enabled,
        content = {
            Image(painter = icon, contentDescription = null)
            Text(text = text, color = Color(loginButtonColors.textColor.toULong()))
        },
    )
}
