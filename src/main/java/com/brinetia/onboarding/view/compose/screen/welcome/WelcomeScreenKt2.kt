/*
 * Draws the welcome bonus card as a rounded, bordered column whose top row shows the bonus image,
 * the name with points and a done icon, with a footer below when the card is active. BonusCard
 * fixes the total height from isActive and hands the middle of the row to BonusDetails and the
 * footer to BonusFooter, taking colors from appColors.
 */
package com.brinetia.onboarding.view.compose.screen.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brinetia.brinetia.R
import com.brinetia.ui.extension.imageBackground
import com.brinetia.ui.extension.topBorder
import com.brinetia.ui.text.annotatedStringResource
import com.brinetia.ui.view.text.AmountText
import com.brinetia.ui.view.text.CaptionText
import com.brinetia.ui.view.text.HighlightText
import com.brinetia.ui.view.text.LabelText
import unnamed.accentText
import unnamed.appColors
import unnamed.cardBorder
import unnamed.footerBackground
import unnamed.primaryText

/**
 * Bordered bonus card with the bonus image, name and points; when [isActive],
 * a footer row of [footerHeight] is added below the content.
 */
@Composable
fun BonusCard(
    bonusName: AnnotatedString,
    bonusImage: Painter,
    bonusPoints: Int,
    isActive: Boolean,
    contentHeight: Dp = 88.dp,
    footerHeight: Dp = 32.dp,
    modifier: Modifier = Modifier,
) {
    // One shape serves both the clip and the border, so the outline matches the rounded corners
    // the content is cut to.
    val shape = RoundedCornerShape(10.dp)
    // The height is fixed: with the defaults an active card is 88 + 32 = 120 dp and an inactive
    // one is 88 dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(if (isActive) contentHeight + footerHeight else contentHeight)
            .clip(shape)
            .border(1.dp, appColors().cardBorder, shape),
    ) {
        // The weight gives the row whatever height the footer leaves, which is contentHeight.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image takes 72 dp plus 8 dp padding on each side, cropped to fill the square
            // with smaller 6 dp corners.
            Image(
                painter = bonusImage,
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(72.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .imageBackground(RoundedCornerShape(6.dp)),
                contentScale = ContentScale.Crop,
            )

            // Its weight claims the leftover width, pushing the done icon to the end of the row.
            BonusDetails(
                bonusName = bonusName,
                bonusPoints = bonusPoints,
            )

            Image(
                painter = painterResource(R.drawable.onborading_icon_welcome_done),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 24.dp),
            )
        }

        // This matches the height rule above, so footerHeight is counted only when the footer is
        // drawn.
        if (isActive) {
            BonusFooter(height = footerHeight)
        }
    }
}

/**
 * Bonus name above the points amount with its unit icon.
 */
@Composable
fun RowScope.BonusDetails(
    bonusName: AnnotatedString,
    bonusPoints: Int,
) {
    // The weight here relies on the RowScope receiver.
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Longer names are ellipsized after two lines so they fit the fixed card height.
        LabelText(
            text = bonusName,
            color = appColors().primaryText,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // FillWidth scales the icon to 28 dp wide, with its height following the aspect ratio.
            Image(
                painter = painterResource(R.drawable.onboarding_icon_unit),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .width(28.dp),
                contentScale = ContentScale.FillWidth,
            )

            // Digits are shown without grouping, so 1000 renders as 1000.
            AmountText(AnnotatedString(bonusPoints.toString()))
        }
    }
}

/**
 * Footer row of the card with the prefix and suffix texts.
 */
@Composable
fun BonusFooter(height: Dp) {
    // The top border separates the footer from the content row above.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(height)
            .background(appColors().footerBackground)
            .topBorder(appColors().cardBorder, 1.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CaptionText(
            text = annotatedStringResource(R.string.onboarding_welcome_hex_prefix),
            color = appColors().accentText,
        )

        // A bottom padding of 2 dp lifts the suffix by 1 dp within the centered row.
        HighlightText(
            text = annotatedStringResource(R.string.onboarding_welcome_hex_suffix),
            modifier = Modifier.padding(bottom = 2.dp),
            color = appColors().secondaryText,
        )
    }
}
