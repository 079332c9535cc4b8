/*
 * Draws a vertical bar with evenly spaced segment markers and an optional label image.
 * SegmentedProgressWithLabel reads width as the fill fraction, progress as the bar's total height
 * and height as its horizontal size, and passes the floored fraction to LottieProgressBar. A
 * Column of spacers and markers sits on top of the bar, and each marker takes the filled color
 * once the fill reaches it.
 */
package com.brinetia.ui.view.progress

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.ui.layout.ContentScale
import unnamed.iic
import androidx.compose.animation.core.Easing
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment

/**
 * The marker's horizontal size is height plus 3 dp and its vertical size is the width argument;
 * the caller passes segmentGap, so each marker is one gap tall.
 */
@Composable
fun drawSegment(width: Dp, height: Dp, color: Color){
    Surface(
        modifier = Modifier
            .size(3.dp + height, width)
            .clip(RoundedCornerShape(6.dp)),
        color = color
    ) {}
}
@Composable
fun SegmentedProgressWithLabel(
    width: Float,
    height: Dp,
    progress: Dp,
    secondaryProgressRatio: Float = 0.05f,
    labelText: Int? = null,
    labelSize: Dp = 22.dp,
    labelOffsetFunction: (LayoutCoordinates) -> Unit = {},
    segments: Int = 3,
    segmentGap: Dp = 4.dp,
    backgroundColor: Color = MaterialTheme.a(currentComposer).j(),
    secondaryColors: List<Color> = listOf(),
    secondaryOpacity: Float = 0f,
    secondaryEasing: Easing = FastOutSlowInEasing
){
    // With the default floor, width 0 still gives 0.05.
    val localPrimaryProgressRatio = max(width, secondaryProgressRatio)
    // The leading spacer plus segments times (marker plus spacer) adds up to progress. For
    // example, 200 dp with 3 segments and a 4 dp gap gives (200 - 12) / 4 = 47 dp, and 47 + 3 × 51
    // = 200.
    val segmentWidth = (progress - (segments * segmentGap)) / (segments + 1)
    // height of the filled part of the bar
    val filledHeight = progress * localPrimaryProgressRatio

    Box(Modifier
        .height(progress), contentAlignment = Alignment.a.h) {
        LottieProgressBar(
            progress = localPrimaryProgressRatio,
            modifier = Modifier.size(height, progress),
            secondaryProgressRatio = secondaryProgressRatio,
            gradient = backgroundColor,
            secondaryColors = secondaryColors,
            secondaryOpacity = secondaryOpacity,
            secondaryEasing = secondaryEasing
        )
        Column {
            Spacer(Modifier.height(segmentWidth))

            for(i in 0 until segments){

                // a segment counts as filled once the bar reaches its position
                val progressColor = if(segmentWidth * (segments - i) <= filledHeight){
                    ProgressColors.filledColor
                } else {
                    ProgressColors.emptyColor
                }

                drawSegment(width = segmentGap, height = height, color = progressColor)

                Spacer(Modifier
                    .height(segmentWidth))
            }
        }

        if(labelText != null){
            Column {
                // Alpha hides the label when the raw width is 0 or below, even though the bar
                // still shows the floored fraction. Both lambdas are remembered by their inputs,
                // and the layout callback passes the label's coordinates to labelOffsetFunction.
                Image(
                    painter = painterResource(labelText),
                    contentDescription = null,
                    modifier = Modifier
                        .size(labelSize)
                        .graphicsLayer(remember<GraphicsLayerScope.() -> Unit>(width) {
                            { alpha = if (width > 0f) 1f else 0f }
                        })
                        .onGloballyPositioned(remember<(LayoutCoordinates) -> Unit>(labelOffsetFunction) {
                            { labelOffsetFunction(it) }
                        }),
                    contentScale = ContentScale.a.a_7
                )
                // keeps the label just above the filled part of the bar
                Spacer(Modifier
                    .animateContentSize(tween(iic.d(1).toInt(), easing = secondaryEasing))
                    .height(filledHeight - 5.dp))
            }
        }

    }
}
