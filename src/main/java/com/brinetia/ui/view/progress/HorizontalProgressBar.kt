/*
 * Draws a horizontal progress bar as two stacked rounded surfaces in a start-aligned box: a
 * full-size track in the progress background color, then a fill whose width is a fraction of the
 * box. Width changes of the fill are animated with the given spec, one second by default, and the
 * fill shows either a solid color or a gradient, optionally topped by a looping Lottie animation.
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

@Composable
fun HorizontalProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    minWidthFraction: Float = 0.05f,
    cornerRadius: Dp = 10.dp,
    color: Color,
    animationComposition: LottieComposition? = null,
    gradientColors: List<Color> = listOf(),
    gradientAngle: Float = 0f,
    animationSpec: FiniteAnimationSpec<IntSize> = tween(
        durationMillis = secondsInMillis(1).toInt(),
    )
) {
    // Keeps a visible stub at low progress: progress 0.01 with the default minWidthFraction 0.05
    // gives 0.05.
    val animatedProgress = max(progress, minWidthFraction)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        // Composed first so the fill is drawn on top of this track.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(cornerRadius)),
            color = BrinetiaColors.PROGRESS_BACKGROUND
        ) { }
        // Clip comes first so the gradient and Lottie content get rounded corners, and
        // animateContentSize precedes the size modifiers so it animates their result; with any
        // gradientColors the surface color turns transparent, leaving the look to applyGradient.
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(cornerRadius))
                .animateContentSize(animationSpec)
                .fillMaxHeight()
                .fillMaxWidth(animatedProgress)
                .applyGradient(gradientColors, gradientAngle),
            color = if (gradientColors.isEmpty()) color else Color.Transparent
        ) {
            // Plays only when a composition is given, scaled to the bar height and looping without
            // end.
            if (animationComposition != null) {
                LottieAnimation(
                    composition = animationComposition,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillHeight,
                    iterations = LottieConstants.IterateForever
                )
            }
        }
    }
}
