package com.brinetia.ui.view.text

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

import com.brinetia.common.extension.floorToNearest
import com.brinetia.common.extension.millisInSeconds
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.common.util.localization.Translator
import com.brinetia.ui.text.getAnnotatedString

import kotlin.math.abs
import kotlin.math.floor

/**
 * [AnimatedNumber] renders a number passed in as an int with a [String] formatting resource.
 * The current value will animate into the new one using the defined [spec] and [style].
 * Additional custom inline text content can be added with [inlineContent].
 */
@ExperimentalAnimationApi
@Composable
fun AnimatedNumber(
    value: Int,
    @StringRes stringResId: Int? = null,
    spec: TweenSpec<Int> = tween(
        durationMillis = 2.secondsInMillis().toInt(),
        easing = FastOutSlowInEasing
    ),
    style: TextStyle = LocalTextStyle.current,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
) {
    AnimatedNumberCallback(value, spec) { number ->
        val fullText = stringResId?.let {
            getAnnotatedString(it, Translator.getFormattedNumber(number))
        } ?: AnnotatedString(Translator.getFormattedNumber(number))

        Text(
            fullText,
            inlineContent = inlineContent,
            style = style,
        )
    }
}

/**
 * [AnimatedNumberCallback] calls a callback with the current number of the animation.
 * It's a good option if you want to perform an action on the number.
 */
@ExperimentalAnimationApi
@Composable
fun AnimatedNumberCallback(
    value: Int,
    spec: TweenSpec<Int> = tween(
        durationMillis = 2.secondsInMillis().toInt(),
        easing = FastOutSlowInEasing
    ),
    content: @Composable (Int) -> Unit
) {
    // The last target value this effect handled. Later deltas are measured from it.
    val lastNumber = remember { mutableStateOf(value) }
    // The animation target. It holds a plain value for slow changes, or a step id once stepping is used.
    val currentNumber = remember { mutableStateOf(value) }
    // Maps step ids to the values they display. Ids that are absent are shown as themselves.
    val stepMap = remember { mutableStateOf(mapOf<Int, Int>()) }
    // Interpolates between integers, so with stepping it walks through consecutive step ids rather
    // than real values.
    val progressNumber = animateIntAsState(currentNumber.value, spec)

    // Whenever a new number is reported, animate to that number using an evenly spaced grid
    // of values based on the speed.
    LaunchedEffect(value) {
        val delta = value - lastNumber.value
        val increase = delta >= 0
        val diff = abs(delta)

        // With no change the effect exits before lastNumber is updated, so
        // the next delta is measured from the older value.
        if (diff == 0) return@LaunchedEffect

        // The change per second of duration. Above maxTransitioned the animation switches to
        // coarse steps.
        val speedPerSecond = if (spec.durationMillis < 1.secondsInMillis()) 0
        else diff / spec.durationMillis.toLong().millisInSeconds()

        val maxTransitioned = 10
        if (speedPerSecond > maxTransitioned) {
            // The in-flight animated id becomes the first step and maps to the last real value, so
            // a new change continues from what is on screen.
            val transitionSteps = progressNumber.value to lastNumber.value
            val (endingStepId, newStepMap) = getStepCount(
                transitionSteps.first,
                transitionSteps.second,
                stepMap.value,
                diff, speedPerSecond, maxTransitioned, increase
            )

            currentNumber.value = endingStepId
            stepMap.value = newStepMap
        } else if (stepMap.value.isNotEmpty()) {
            val (endingStepId, newStepMap) = getStepCount(
                progressNumber.value,
                lastNumber.value,
                stepMap.value,
                diff, speedPerSecond, maxTransitioned, increase
            )
            currentNumber.value = endingStepId
            stepMap.value = newStepMap
        } else currentNumber.value = value
        lastNumber.value = value
    }

    AnimatedContent(
        targetState = progressNumber.value,
        transitionSpec = {
            // Slide in and out vertically, up when the value increases and down when it decreases.
            if ((stepMap.value[targetState] ?: targetState) > (stepMap.value[initialState] ?: initialState)) {
                slideInVertically { height -> height } + fadeIn(spring(stiffness = 200f)) with
                        slideOutVertically { height -> -height } + fadeOut(spring(stiffness = 200f)) using
                        SizeTransform(clip = false)
            } else {
                slideInVertically { height -> -height } + fadeIn(spring(stiffness = 200f)) with
                        slideOutVertically { height -> height } + fadeOut(spring(stiffness = 200f)) using
                        SizeTransform(clip = false)
            }
        }
    ) { number ->
        val renderedNumber = stepMap.value[number] ?: number
        content.invoke(renderedNumber)
    }
}

// region: Helpers
/**
 * [getNextStepSize] finds the next number of the future step based on the current step, [stepSize],
 * and the difference from the ending number, [remainder].
 */
@VisibleForTesting
fun getNextStepSize(remainder: Int, stepSize: Int): Int {
    // The step size is roughly halved until it fits the remainder. The floor of 1 makes the
    // recursion end for any positive remainder.
    return if (stepSize > remainder) {
        getNextStepSize(
            remainder,
            (stepSize / 2.0).floorToNearest(5)
                .coerceAtLeast(1)
        )
    } else stepSize
}

/**
 * [getStepCount] determines how many steps from the current step [startingStep] it will take to
 * cover the difference [delta] in a transition using a stepping algorithm.
 * The step size is derived from [transitionRate] and [maxTransitionsPerSecond], clamped between
 * 5 and 50, and the rest of the difference is spread over progressively smaller steps.
 */
@VisibleForTesting
fun getStepCount(
    startingStep: Int,
    startingValue: Int,
    previousMap: Map<Int, Int>,
    delta: Int,
    transitionRate: Int,
    maxTransitionsPerSecond: Int,
    increase: Boolean
): Pair<Int, Map<Int, Int>> {
    val increaseValue = if (increase) 1 else -1
    // Entries from the previous map are kept, so ids still on screen from an earlier transition
    // keep resolving to their values.
    var stepMap = previousMap.toMutableMap()

    val maxNumbersPerSecond = 50

    // The step size is always between 5 and 50 regardless of the rate.
    val stepSize = (transitionRate / maxTransitionsPerSecond)
        .toDouble().floorToNearest(5)
        .coerceAtLeast(5)
        .coerceAtMost(maxNumbersPerSecond)

    var remaining = startingValue
    // Each full step adds one id after startingStep. The returned id is the animation's final
    // target.
    var stepId = startingStep + floor(delta / stepSize.toDouble()).toInt()
    // The starting id shows the starting value, so the first frame does not jump.
    stepMap[startingStep] = remaining

    // Ensure all the normal number of steps are created
    for (i in startingStep + 1..stepId) {
        remaining += stepSize * increaseValue
        stepMap[i] = remaining
    }

    // Whatever full steps could not cover is spread over smaller steps. Each one gets its own id,
    // so the last id lands exactly on startingValue plus or minus delta.
    var remainingDiff = delta % stepSize
    while (remainingDiff > 0) {
        val nextStep = getNextStepSize(remainingDiff, stepSize)
        stepId++
        remaining += (nextStep * increaseValue)
        stepMap[stepId] = remaining
        // This terminates because each nextStep is between 1 and remainingDiff.
        remainingDiff -= nextStep
    }

    return stepId to stepMap
}
// endregion
