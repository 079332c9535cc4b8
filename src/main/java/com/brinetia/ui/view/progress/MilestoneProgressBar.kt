/*
 * Draws a vertical progress bar with evenly spaced horizontal milestone dividers over it and an
 * optional icon that rides on top of the fill. MilestoneProgressBar clamps the progress and
 * computes the fill height and the divider gap once. It then feeds these values to
 * VerticalProgressBar, to isMilestoneReached for each divider's color, and to the icon's spacer.
 * All three layers share one bottom-aligned Box of height barHeight, so they are measured from the
 * same frame.
 */
package com.brinetia.ui.view.progress

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.ui.style.UiTheme
import kotlin.math.max

@Composable
fun MilestoneProgressBar(
    progress: Float,
    barWidth: Dp,
    barHeight: Dp,
    minProgress: Float = 0.05f,
    @DrawableRes iconRes: Int? = null,
    iconWidth: Dp = 22.dp,
    onIconPositioned: (LayoutCoordinates) -> Unit = {},
    milestoneCount: Int = 3,
    dividerWidth: Dp = 4.dp,
    fillColor: Color = MaterialTheme.colors.secondary,
    milestones: List<Color> = emptyList(),
    offset: Float = 0f,
    animationSpec: FiniteAnimationSpec<IntSize> = tween(1.secondsInMillis().toInt())
) {
    // Progress below minProgress is raised to it, so the fill, the dividers and the icon never
    // collapse to zero height. Values above 1 are not capped here.
    val maxProgress = max(progress, minProgress)
    // Fill height in Dp: barHeight 100.dp at progress 0.4 gives 40.dp.
    val maxHeight = barHeight * maxProgress
    // With the defaults (3 milestones, 4.dp dividers) and barHeight 100.dp, the gap is (100 - 12)
    // / 4 = 22.dp.
    val dividerSpacing = calculateSpacing(
        barHeight = barHeight,
        dividerWidth = dividerWidth,
        milestoneCount = milestoneCount
    )
    Box(
        modifier = Modifier.height(barHeight),
        contentAlignment = Alignment.BottomCenter
    ) {
        VerticalProgressBar(
            progress = maxProgress,
            modifier = Modifier.size(
                width = barWidth,
                height = barHeight
            ),
            minProgress = minProgress,
            fillColor = fillColor,
            milestones = milestones,
            offset = offset,
            animationSpec = animationSpec
        )
        // Milestone divider
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The column starts with a gap and follows each divider with another, so
            // milestoneCount dividers and milestoneCount + 1 gaps exactly span barHeight.
            Spacer(modifier = Modifier.height(dividerSpacing))
            for (i in 0 until milestoneCount) {
                // Dividers are emitted top to bottom, so index 0 is the highest and the last index
                // is reached first.
                MilestoneDivider(
                    width = dividerWidth,
                    height = barWidth,
                    color = if (isMilestoneReached(
                            itemIndex = i,
                            height = maxHeight,
                            dividerSpacing = dividerSpacing,
                            milestoneCount = milestoneCount
                        )
                    ) {
                        MilestoneColors.plusColors.reachedColor()
                    } else {
                        MilestoneColors.plusColors.defaultColor()
                    }
                )
                Spacer(modifier = Modifier.height(dividerSpacing))
            }
        }
        // Icon
        if (iconRes != null) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .width(iconWidth)
                        .graphicsLayer {
                            // Nudges the icon by the raw progress, not the clamped value: 2.dp
                            // down at 0, no shift at 0.5, 2.dp up at 1.
                            translationY = (2 - (progress * 4)).dp.toPx()
                        }
                        .onGloballyPositioned {
                            // Hands the icon's layout coordinates to the caller each time it is
                            // positioned.
                            onIconPositioned(it)
                        },
                    contentScale = ContentScale.FillWidth
                )
                // Because the Box aligns to the bottom, this spacer lifts the icon to 5.dp below
                // the top of the fill. animateContentSize animates its height changes with
                // animationSpec.
                Spacer(
                    modifier = Modifier
                        .animateContentSize(animationSpec)
                        .height(maxHeight - 5.dp)
                )
            }
        }
    }
}

@Composable
private fun MilestoneDivider(width: Dp, height: Dp, color: Color) {
    // Drawn as a horizontal pill with 6.dp rounded corners. The height argument plus 3.dp becomes
    // its width, and the width argument becomes its thickness.
    Surface(
        modifier = Modifier
            .size(height + 3.dp, width)
            .clip(RoundedCornerShape(6.dp)),
        color = color
    ) {}
}

/**
 * With milestoneCount 0 this returns the whole barHeight.
 */
private fun calculateSpacing(barHeight: Dp, dividerWidth: Dp, milestoneCount: Int) =
    (barHeight - (dividerWidth * milestoneCount)) / (milestoneCount + 1)

/**
 * Compares only the gaps below a divider with the fill and ignores divider thickness. With a 22.dp
 * gap and 3 milestones, index 2 is reached at 22.dp of fill, index 1 at 44.dp and index 0 at
 * 66.dp.
 */
private fun isMilestoneReached(
    itemIndex: Int,
    height: Dp,
    dividerSpacing: Dp,
    milestoneCount: Int
) = dividerSpacing.times((milestoneCount - itemIndex).toFloat()) <= height

@Composable
private fun preview() {
    UiTheme {
    }
}
