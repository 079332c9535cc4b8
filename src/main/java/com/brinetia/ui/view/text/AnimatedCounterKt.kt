/*
 * Animates a change of number by building a table from step index to displayed number.
 * animateIntAsState then runs through the indexes, and AnimatedContent passes each index's number
 * to content. currentNumber holds the last settled value and targetNumber holds the index the
 * animation heads for. When a change is not split, targetNumber holds the plain value instead. The
 * table persists across changes, and any index without an entry is shown as itself.
 */
@file:JvmName("AnimatedCounterKt")

package com.brinetia.ui.view.text

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.brinetia.common.extension.secondsInMillis
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max

@Composable
fun AnimatedCounter(
    targetValue: Int,
    frameClock: TweenSpec<Int> = tween(
        durationMillis = 2.secondsInMillis().toInt(),
        delayMillis = 0,
        easing = FastOutSlowInEasing,
    ),
    content: @Composable (Int) -> Unit,
) {
    // This is the value the next change is measured from. It is updated after each non-zero
    // change, whichever branch runs.
    var currentNumber by remember { mutableStateOf(targetValue) }
    var targetNumber by remember { mutableStateOf(targetValue) }

    // Map offset of each index
    val indexMapOffset = remember { mutableStateOf(mapOf<Int, Int>()) }

    // Animation for digit index
    val animatedDigitIndex = animateIntAsState(
        targetValue = targetNumber,
        animationSpec = frameClock,
        label = "IntAnimation",
    )

    // Nothing changes here when the value is unchanged; under one second the number is set as is.
    LaunchedEffect(targetValue) {
        val target = targetValue
        // The sign keeps the steps moving in the right direction for both rising and falling
        // numbers, while downNumber is the distance.
        val deltaNumber = target - currentNumber
        val sign = if (deltaNumber >= 0) 1 else -1
        val downNumber = abs(deltaNumber)

        // Only animations lasting at least a second are split into intermediate numbers
        if (downNumber != 0 && frameClock.durationMillis >= 1.secondsInMillis()) {
            // Get duration animation
            val timeInSeconds = frameClock.durationMillis
            // This truncates to whole seconds, so 2000 ms gives 2 and 2999 ms also gives 2.
            val animationTime = TimeUnit.MILLISECONDS.toSeconds(timeInSeconds.toLong()).toInt()

            // Calculate delta in the number per frame
            var deltaInOneFrame = downNumber / animationTime
            // Splitting only happens when the number changes by more than 10 per second of
            // animation; smaller changes animate the raw value.
            if (deltaInOneFrame > 10) {
                // New table entries continue from the index the animation currently shows, so
                // earlier entries stay in place.
                var digitIndex = animatedDigitIndex.value
                val startIndex = digitIndex
                var number = currentNumber

                val indexMap = indexMapOffset.value.toMutableMap()
                val numberChar = number

                // For example, a change of 1000 over 2 s gives 500 per second, then 500 / 10 = 50,
                // already a multiple of 5. The value is clamped to 5 to 50, so the step is 50.
                deltaInOneFrame = floor((deltaInOneFrame / 10).toDouble().div(5))
                    .times(5)
                    .toInt()
                if (deltaInOneFrame < 5) deltaInOneFrame = 5
                if (deltaInOneFrame > 50) deltaInOneFrame = 50

                val stepInDigit: Int
                // Continuing the example, 1000 / 50 = 20 whole steps are added to the index.
                digitIndex += floor(downNumber.toDouble() / deltaInOneFrame).toInt()

                stepInDigit = sign * deltaInOneFrame

                // Calculate digits per frame
                indexMap[startIndex] = numberChar
                // Each new index stores the previous number plus one signed step, so index
                // startIndex + 20 holds currentNumber + 1000.
                for (index in startIndex + 1..digitIndex) {
                    number += stepInDigit
                    indexMap[index] = number
                }

                // Calculate last frame
                var delta = downNumber % deltaInOneFrame
                // Any remainder is covered by extra smaller steps. For a change of 1003 the
                // remainder 3 gives steps 50, then 25, 10, 5 and finally 1, each halved until one
                // fits, so three extra frames of 1 end exactly on the target.
                while (delta > 0) {
                    val step = calculateStep(delta, deltaInOneFrame)
                    delta -= step
                    digitIndex += 1
                    number += step * sign
                    indexMap[digitIndex] = number
                }
                // The animation now heads for the last index, whose entry equals target.
                targetNumber = digitIndex
                indexMapOffset.value = indexMap
            } else targetNumber = target
            currentNumber = target
        } else if (downNumber != 0) {
            // With a duration under one second the value is set directly, without intermediate
            // table entries.
            targetNumber = target
            currentNumber = target
        }
    }

    // The animated index is the content key. Each index is mapped back to its number before
    // content receives it.
    AnimatedContent(
        targetState = animatedDigitIndex.value,
        transitionSpec = AnimatedTextTransition(indexMapOffset),
    ) { targetState: Int ->
        content(indexMapOffset.value[targetState] ?: targetState)
    }
}

/**
 * Halves [deltaNumber] (rounded down to a multiple of 5, at least 1) until it is not greater than [maxNumber].
 */
fun calculateStep(maxNumber: Int, deltaNumber: Int): Int =
    if (deltaNumber <= maxNumber) {
        deltaNumber
    } else {
        // For example, 50 becomes 25 and 25 becomes 10. A value of 5 becomes 0, which the next
        // line raises to 1.
        val step = floor(deltaNumber / 2.0 / 5).times(5)
        calculateStep(maxNumber, max(1, step.toInt()))
    }
