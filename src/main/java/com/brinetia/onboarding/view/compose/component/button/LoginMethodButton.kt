/*
 * Renders a full-width login button for one provider by turning a LoginButtonColors entry into
 * normal and elevated ButtonColors for PressableButton, filled with an icon and label from a
 * private row-scoped helper. The checked flag is shown as the button's loading state, and the
 * preview wraps a sample in UiTheme.
 */
package com.brinetia.onboarding.view.compose.component.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.brinetia.onboarding.R
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.text.ButtonText

@Composable
fun LoginMethodButton(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    icon: Painter,
    loginButtonColors: LoginButtonColors,
    onClick: () -> Unit,
    checked: Boolean = false
) {
    // Both color sets use textColor as content color and differ only in background, so the label
    // color stays the same across the two sets.
    val buttonColors = ButtonDefaults
        .buttonColors(
            backgroundColor = loginButtonColors.backgroundColor,
            contentColor = loginButtonColors.textColor,
        )
    val elevatedButtonColors = ButtonDefaults
        .buttonColors(
            backgroundColor = loginButtonColors.elevatedBackgroundColor,
            contentColor = loginButtonColors.textColor,
        )
    // Padding comes before fillMaxWidth and height in this chain, so on a 360dp-wide parent the
    // button is 312dp wide and 50dp tall and takes 66dp of height with its bottom gap.
    PressableButton(
        modifier = modifier
            .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
            .fillMaxWidth()
            .height(50.dp),
        colors = buttonColors,
        elevatedColors = elevatedButtonColors,
        loading = checked,
        onClick = { onClick() },
        content = { ButtonContentPlaceholder(icon, text, loginButtonColors) }
    )
}

@Composable
private fun RowScope.ButtonContentPlaceholder(
    icon: Painter,
    text: AnnotatedString,
    loginButtonColors: LoginButtonColors
) {
    // No content description because the text beside the icon already labels the button; the icon
    // is 18dp wide with a 12dp gap before the text.
    Image(
        painter = icon,
        contentDescription = null,
        modifier = Modifier
            .padding(end = 12.dp)
            .width(18.dp)
    )
    ButtonText(text = text, color = loginButtonColors.textColor)
}

@Composable
fun LoginMethodButtonPreview() {
    UiTheme {
        LoginMethodButton(
            text = getAnnotatedString(R.string.onboarding_signup_google),
            icon = painterResource(id = R.drawable.onboarding_icon_kakao),
            loginButtonColors = LoginButtonColors.KAKAO,
            onClick = {}
        )
    }
}
