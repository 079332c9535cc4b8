/*
 * Draws a vertical progress bar whose fill grows upward from the bottom of a rounded background.
 * The fill height is the progress clamped to a minimum fraction, and size changes are animated.
 * The fill is painted with either a solid color or a gradient. An optional Lottie animation can
 * loop inside the fill, and the fill's clip keeps it within the rounded corners.
 */
package com.brinetia.ui.view.progress

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.ui.extension.applyGradient
import com.brinetia.ui.style.BrinetiaColors
import kotlin.math.max

/**
 * @param lottieComposition when provided, is rendered as a looping lottie animation inside the fill bar
 */
@Composable
fun VerticalProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    minFraction: Float = 0.05f, // fraction of the parent view
    cornerRadius: Dp = 10.dp,
    solidColor: Color,
    lottieComposition: LottieComposition? = null,
    gradient: List<Color> = emptyList(),
    rotationAngle: Float = 0f,
    sizeAnimationSpec: FiniteAnimationSpec<IntSize> = tween(durationMillis = secondsInMillis(1).toInt()),
) {
    // When any gradient colors are given, the surface color becomes transparent and the fill's
    // look is left to applyGradient; with an empty list, solidColor is used.
    val fillColor = if (gradient.isNotEmpty()) Color.Transparent else solidColor

    // Keeps a visible sliver even at zero progress: progress 0.02f with the default minFraction
    // 0.05f gives 0.05f (5% of the height), while 0.6f stays 0.6f.
    val fillFraction = max(progress, minFraction)
    // BottomCenter anchors the fill bar to the bottom so it grows upward, while the background
    // surface fills the whole box behind it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // BACKGROUND
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(cornerRadius)),
            color = BrinetiaColors.PROGRESS_BACKGROUND
        ) {

        }

        // MAIN FILL BAR
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(cornerRadius))
                .animateContentSize(animationSpec = sizeAnimationSpec)
                .fillMaxHeight(fillFraction)
                .fillMaxWidth()
                .applyGradient(gradient, rotationAngle),
            color = fillColor
        ) {
            // Only rendered when a composition is supplied; it loops indefinitely and fills the
            // bar.
            lottieComposition?.let {
                // FillWidth scales the animation to the bar's width, and the surrounding surface's
                // clip trims it to the current fill height and rounded corners.
                LottieAnimation(
                    composition = it,
                    modifier = Modifier.fillMaxSize(),
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}
