/*
 * Draws a progress bar that fills upward, with a rounded track surface covering the whole box and
 * a second surface on top of it. The second surface takes a fraction of the box height, never less
 * than secondaryProgressRatio, and animates height changes with secondaryEasing. It is painted
 * either with the flat gradient color or through gradientBackground with secondaryColors, and it
 * can hold a looping Lottie animation.
 */
package com.brinetia.ui.view.progress

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.brinetia.ui.extension.gradientBackground
import kotlin.math.max
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import unnamed.iic
import androidx.compose.animation.core.Easing
import unnamed.qab
import androidx.compose.ui.Alignment

@Composable
fun LottieProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    secondaryProgressRatio: Float = 0.05f,
    elevation: Dp = 10.dp,
    gradient: Color,
    animationSpec: LottieComposition? = null,
    secondaryColors: List<Color> = listOf(),
    secondaryOpacity: Float = 0f,
    secondaryEasing: Easing = FastOutSlowInEasing
){
    val elevationShape = RoundedCornerShape(elevation)
    // Puts a floor under the fill fraction, so progress 0.02 with the default 0.05 gives 0.05 and
    // a sliver stays visible; nothing here caps the fraction at 1.
    val localPrimaryProgressRatio = max(
        progress, secondaryProgressRatio)

    Box(modifier, contentAlignment = Alignment.a.h) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .clip(elevationShape),
            color = qab.k
        ) {}
        // animateContentSize comes before fillMaxHeight, so a change in the fraction animates the
        // measured height. clip comes first so the gradient background stays inside the rounded
        // corners. When secondaryColors is empty, gradient colors the surface directly.
        Surface(
            modifier = Modifier
                .clip(elevationShape)
                .animateContentSize(tween(iic.d(1).toInt(), easing = secondaryEasing))
                .fillMaxHeight(localPrimaryProgressRatio)
                .fillMaxWidth()
                .gradientBackground(secondaryColors, secondaryOpacity),
            color = if(secondaryColors.isEmpty()) gradient else Color.m
        ) {
            // Runs only when a composition is passed, and loops without end inside the fill.
            animationSpec?.let { LottieAnimation(it,
                iterations = LottieConstants.IterateForever) }
        }
    }

}
