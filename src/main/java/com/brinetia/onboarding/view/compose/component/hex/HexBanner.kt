/*
 * Draws a rounded 72dp-high banner row holding an optional remote image, a notice text built from
 * a string resource and the name, and a unit icon with the points count. A URL check computed up
 * front decides both whether the image is drawn and how much start padding the text gets.
 */
package com.brinetia.onboarding.view.compose.component.hex

import android.util.Patterns
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.onboarding.R
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.style.secondaryBackground
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.text.H5Text
import com.brinetia.ui.view.text.SmallEmphasisText
import com.skydoves.landscapist.coil.CoilImage

@Composable
fun HexBanner(
    name: String?, imageUrl: String?, points: Int, modifier: Modifier = Modifier
) {
    // This is true only for a non-empty string that matches the platform web URL pattern, so null
    // or an empty string skips the image request entirely.
    val isUrl = imageUrl.isNullOrEmpty().not() && Patterns.WEB_URL.matcher(imageUrl ?: "").matches()
    Row(
        modifier = modifier
            .widthIn(max = 387.dp)
            .fillMaxWidth()
            .height(72.dp)
            .clip(RoundedCornerShape((16.dp)))
            .background(MaterialTheme.colors.secondaryBackground),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image sits in a 56dp box with 8dp padding on each side, so 8 + 56 + 8 = 72dp fills
        // the full row height.
        if (isUrl) CoilImage(
            imageModel = { imageUrl }, modifier = Modifier
                .padding(8.dp)
                .size(56.dp)
                .clip(RoundedCornerShape((6.dp)))
        )
        // The weight(1f) modifier gives the text all width left over and pushes the points group
        // to the end. Start padding grows to 16dp when no image is drawn, so the text keeps an
        // inset from the rounded edge.
        SmallEmphasisText(
            text = getAnnotatedString(
                R.string.onboarding_hex_notice, name ?: ""
            ),
            modifier = Modifier
                .padding(start = if (isUrl) 8.dp else 16.dp, end = 8.dp)
                .weight(1f)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = R.drawable.onboarding_icon_unit),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp, end = 1.dp)
                    .width(20.dp),
                contentScale = ContentScale.FillWidth
            )
            // Points are shown as plain digits with no grouping, so 400 becomes "400".
            H5Text(
                text = AnnotatedString(text = points.toString()),
                modifier = Modifier.padding(end = 20.dp)
            )
        }
    }
}

@Preview(name = "HexBanner")
@Composable
private fun HexBannerPreview() {
    UiTheme {
        // The empty imageUrl makes the URL check false, so the preview shows the layout without an
        // image and with 16dp text padding.
        HexBanner(
            name = "Zenflow",
            imageUrl = "",
            points = 400
        )
    }
}
