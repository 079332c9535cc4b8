/*
 * Compose UI for the top of one mixlist item. ItemContainer looks at the item's state and shows
 * either a header row or a unit row, then places the caller's content below it. The header stacks
 * three layers in one Box: a looping Lottie background, a row with a title and a clickable
 * subtitle and action icon, and a 32dp icon drawn last so it sits on top. The unit row shows an
 * optional icon and a label, then pushes any trailing content to the far end. Both header texts
 * use the white color defined at the bottom.
 */
package com.brinetia.mixlist.features.mixlist.presentation.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.brinetia.brinetia.R
import com.brinetia.ui.text.StringResolver
import com.brinetia.ui.view.text.LabelText
import com.brinetia.ui.view.text.StyledText
import com.brinetia.ui.view.text.SubtitleText
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The row type is chosen by the runtime type of itemState. onAction reaches only the header row,
 * and trailingContent reaches only unit rows. Children are spaced 8dp apart.
 */
@Composable
internal fun ItemContainer(
    itemState: MixlistItemState?,
    containerModifier: Modifier = Modifier,
    trailingContent: @Composable (RowScope.() -> Unit)? = null,
    onAction: ((MixlistHeaderState) -> Unit)? = null,
    content: @Composable (ColumnScope.() -> Unit)
) {
    Column(
        modifier = containerModifier
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ){
        when (itemState) {
            is MixlistHeaderState -> {
                MixlistHeader(itemState, onAction)
            }
            is UnitState -> {
                UnitInfo(unit = itemState, trailingContent = trailingContent)
            }
            else -> {
                UnitInfo(unit = null, trailingContent = trailingContent)
            }
        }
        content()
    }
}

/**
 * Box children draw in order, so the animation ends up behind the row, and the icon drawn last
 * lands on top. The row starts 16 + 24 = 40dp inside the padded Box, which leaves 8dp past the
 * 32dp icon aligned at CenterStart.
 */
@Composable
fun MixlistHeader(
    header: MixlistHeaderState,
    onAction: ((MixlistHeaderState) -> Unit)?
) {
    Box(
        modifier = Modifier
            .padding(start = 24.dp)
            .height(32.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.CenterStart
    ){
        // Animated background drawn behind the header row
        GemBoostHeader()

        Row(
            modifier = Modifier
                .padding(start = 16.dp)
                .height(26.dp)
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StyledText(
                text = StringResolver.get(header.title),
                textColor = headerTextColor
            )
            Spacer(
                modifier = Modifier.weight(1f, fill = true)
            )
            // The whole subtitle-and-icon group is the click target. If onAction is null, it stays
            // clickable but a tap does nothing.
            Row(
                modifier = Modifier
                    .clickable(onClick = { onAction?.invoke(header) }),
                verticalAlignment = Alignment.CenterVertically
            ){
                // The subtitle is optional, while the action icon is always placed.
                header.subtitle?.let {
                    SubtitleText(
                        text = StringResolver.get(it),
                        modifier = Modifier.padding(end = 4.dp),
                        textColor = headerTextColor
                    )
                }
                CoilImage(
                    imageModel = { header.actionIconUrl },
                    modifier = Modifier.Companion
                        .requiredSize(20.dp),
                    imageOptions = ImageOptions(contentScale = ContentScale.Crop)
                )
            }
        }
        CoilImage(
            imageModel = { header.iconUrl },
            modifier = Modifier.Companion
                .requiredSize(32.dp),
            imageOptions = ImageOptions(contentScale = ContentScale.Crop)
        )
    }
}

@Composable
fun GemBoostHeader() {
    Box(
        modifier = Modifier
            .height(26.dp)
            .padding(start = 16.dp)
            .fillMaxSize()
    ) {
        // rememberLottieComposition yields null until the raw resource is parsed, so no animation
        // is drawn until loading finishes.
        val instantAppsComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.mixlist_gemboost_header)).value
        LottieAnimation(
            composition = instantAppsComposition,
            modifier = Modifier.matchParentSize(),
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.None,
        )
    }
}

/**
 * With a null unit, no icon or label appears. The weighted Spacer still pushes trailingContent to
 * the end edge.
 */
@Composable
fun UnitInfo(unit: UnitState?, trailingContent: @Composable (RowScope.() -> Unit)?){
    Row(
        modifier = Modifier
            .padding(start = 24.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        unit?.let {
            // The icon is shown only when iconUrl is non-null. previewPlaceholder is the image
            // used in Compose previews.
            it.iconUrl?.let {
                CoilImage(
                    imageModel = { unit.iconUrl },
                    modifier = Modifier
                        .requiredSize(16.dp),
                    imageOptions = ImageOptions(contentScale = ContentScale.Crop),
                    previewPlaceholder = R.drawable.mixlist_icon_unit
                )
            }
            LabelText(
                text = StringResolver.get(unit.title),
                modifier = Modifier.Companion.padding(start = 4.dp)
            )
        }
        Spacer(
            modifier = Modifier.weight(1f, fill = true)
        )
        // Invoking trailingContent with this Row as its receiver lets it use RowScope modifiers
        // such as weight.
        trailingContent?.invoke(this)
    }
}

val zeroOffset = 0
/**
 * Shared by the header title and subtitle so both stay the same color over the animated
 * background.
 */
val headerTextColor = Color.White
