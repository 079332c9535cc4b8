/*
 * Shows a dismissible card with a game's unit count, an optional remote icon and the game name in
 * a localized message. ClosableHexNotice decides whether anything appears and owns the closed
 * state, then lays a cancel icon over the card that HexNoticeBody draws. Dismissal stays inside
 * the composable and is not reported to any caller.
 */
package com.brinetia.onboarding.view.compose.component.hex

import android.util.Patterns
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.brinetia.brinetia.R
import com.brinetia.ui.text.stringResource
import com.brinetia.ui.view.text.StyledText
import com.brinetia.ui.view.text.TextWithLineHeight
import com.skydoves.landscapist.coil.CoilImage
import unnamed.HexData
import unnamed.appColors
import unnamed.cardBackground

@Composable
fun ClosableHexNotice(
    hexData: HexData?,
    modifier: Modifier = Modifier,
) {
    // The flag is kept with remember, not saved state, so a dismissed notice comes back if this
    // call leaves the composition and later returns.
    val isClosed = remember { mutableStateOf(false) }
    // Nothing is drawn when the notice is closed, when hexData is null, or when units is zero or
    // negative. With 400 units the notice shows, and with 0 it is hidden.
    if (!isClosed.value && hexData != null && hexData.units > 0) {
        // Tapping anywhere on the notice dismisses it
        Box(
            modifier =
                modifier
                    .fillMaxWidth()
                    .clickable { isClosed.value = true },
        ) {
            HexNoticeBody(hexData)
            // The cancel icon has no click handler of its own, so taps on it reach the Box. It is
            // aligned to the top end, then moved 4dp left and 8dp down, while the card is inset
            // 12dp at the side and 16dp at the top. As a result the icon overhangs the card's top
            // right corner.
            Image(
                painter = painterResource(R.drawable.onboarding_icon_cancel),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(28.dp)
                        .align(Alignment.TopEnd)
                        .offset((-4).dp, 8.dp),
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}

@Composable
fun HexNoticeBody(hexData: HexData) {
    val hexUrl = hexData.iconUrl
    // The image is only shown for a non-empty, well-formed web URL
    val hasImage = !hexUrl.isNullOrEmpty() && Patterns.WEB_URL.matcher(hexUrl).matches()
    // Padding is applied before clip and background, so the rounded card is inset 12dp at the
    // sides and 16dp at the top, with no inset at the bottom.
    Row(
        modifier =
            Modifier
                .padding(start = 12.dp, top = 16.dp, end = 12.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(appColors().cardBackground),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (hasImage) {
            CoilImage(
                imageModel = { hexUrl },
                modifier =
                    Modifier
                        .padding(8.dp)
                        .size(56.dp)
                        .clip(RoundedCornerShape(6.dp)),
            )
        }
        // The start padding keeps a 16dp gap in both cases: 8dp here plus the image's own 8dp
        // padding, or 16dp from the card edge when there is no image. weight(1f) gives the text
        // all the leftover width, which keeps the units at the end. A null gameName is formatted
        // as an empty string.
        TextWithLineHeight(
            text = stringResource(R.string.onboarding_hex_notice, hexData.gameName ?: ""),
            modifier =
                Modifier
                    .padding(
                        start = if (hasImage) 8.dp else 16.dp,
                        top = 20.dp,
                        end = 8.dp,
                        bottom = 20.dp,
                    )
                    .weight(1f),
            maxLines = 4,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // FillWidth with only a width set scales the icon's height to keep its aspect ratio at
            // 20dp wide.
            Image(
                painter = painterResource(R.drawable.onboarding_icon_unit),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(start = 4.dp, end = 1.dp)
                        .width(20.dp),
                contentScale = ContentScale.FillWidth,
            )
            StyledText(
                AnnotatedString(hexData.units.toString()),
                Modifier.padding(end = 20.dp),
            )
        }
    }
}
