package com.brinetia.onboarding.view.compose.component.list

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.brinetia.onboarding.R
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.text.H5Text

/**
 * Displays an explanation bullet point with an icon, title, and description.
 *
 * @param iconRes Resource ID of the icon image.
 * @param title Annotated string representing the bullet point title.
 * @param description Annotated string representing the bullet point description.
 * @param modifier Modifier that can be applied to this composable.
 */
@Composable
fun ExplanationBullet(
    @DrawableRes iconRes: Int,
    title: AnnotatedString,
    description: AnnotatedString,
    modifier: Modifier = Modifier
) {
    // The row always fills the caller's width, so a long description wraps inside the remaining
    // space beside the icon rather than widening the row.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier
                .padding(end = 16.dp)
                .size(40.dp),
            painter = painterResource(iconRes),
            contentDescription = null
        )
        // Title and description are stacked top-aligned and left-aligned, while the whole column
        // is centred vertically against the icon.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            H5Text(title)
            BodyText(description)
        }
    }
}

/**
 * Preview composable for the ExplanationBullet component.
 * Demonstrates the usage of the ExplanationBullet component with sample data.
 */
@Composable
fun ExplanationBulletPreview() {
    UiTheme {
        ExplanationBullet(
            R.drawable.onboarding_icon_units_surprised,
            AnnotatedString("Appear on Top"),
            AnnotatedString("Shows your reward progress with really long text in the second line")
        )
    }
}
