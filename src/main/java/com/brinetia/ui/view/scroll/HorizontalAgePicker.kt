/*
 * Shows a horizontally draggable age picker: a row of up to five numbers centred on the current
 * age, with the neighbours shrinking and fading. Dragging moves an Animatable offset, and the
 * shown age is the stored age minus the number of whole item widths dragged. On release, fling
 * snaps the offset to a whole step, commits the new age to state, reports it, and resets the
 * offset to zero. Label sizes each number from its slot and the leftover sub-step offset, so
 * numbers grow or shrink smoothly as they slide.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brinetia.ui.style.UiTheme
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt

@Composable
fun  HorizontalAgePicker(
    onAgeChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
    minAge: Int = 13,
    initialAge: Int = 30,
    textStyle: TextStyle = MaterialTheme.typography.h1,
    textColor: Color = MaterialTheme.colors.primary
) {
    val coroutineScope = rememberCoroutineScope()
    val range = minAge..99
    val initialAgeState = remember { mutableStateOf(initialAge) }

    // Width of one number slot, taken as 1.5 times the font size's numeric value read as dp. For
    // example, 40sp gives 60dp.
    val itemWidth = (textStyle.fontSize.value * 3).dp / 2
    val itemWidthPx = with(LocalDensity.current) { itemWidth.toPx() }

    val offsetX = remember { Animatable(0f) }
    val state = rememberDraggableState {
        // Each drag delta is added to the offset. snapTo is a suspend call, so it runs in the
        // composition's scope.
        coroutineScope.launch { offsetX.snapTo(offsetX.value + it) }
    }

    val baseAge = getAge(initialAgeState)
    // Dragging left (negative offset) raises the age. The offset is bounded so the age stays in
    // range: with base 30, minAge 13 and a 60px slot, the bounds are -4140..1020.
    val bound = remember(baseAge, offsetX) {
        -(range.last - baseAge) * itemWidthPx..-(range.first - baseAge) * itemWidthPx
    }

    // Runs on every recomposition, so the bounds follow the committed age; Animatable then clamps
    // both drags and flings to them.
    offsetX.updateBounds(bound.start, bound.endInclusive)

    // Sub-step remainder, whose sign follows the offset. With offset -130 and a 60px slot, rest is
    // -10 and baseValue is 30 - (-2) = 32.
    val rest = offsetX.value % itemWidthPx
    val baseValue = computeAgeFromOffset(baseAge, offsetX.value, itemWidthPx)

    Row(
        modifier = modifier
            .wrapContentSize()
            .draggable(
                state = state,
                orientation = Orientation.Horizontal,
                onDragStopped = {
                    coroutineScope.launch {
                        // The decay target is rounded to a whole slot, so the fling ends on a
                        // number. Hitting a bound ends it early, at the clamped value.
                        val result = fling(
                            offsetX,
                            velocity = it,
                            slowDownRate = exponentialDecay(),
                            adjustTarget = { snapToStep(this, itemWidthPx) }
                        )

                        // The age is committed before the offset is zeroed. The new base then
                        // already includes the dragged steps, so the shown number does not jump
                        // back.
                        finishAnimation(
                            initialAgeState,
                            computeAgeFromOffset(getAge(initialAgeState), result.endState.value, itemWidthPx),
                        )
                        onAgeChanged(getAge(initialAgeState))
                        offsetX.snapTo(0f)
                    }
                },
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The whole strip is shifted by only the remainder; whole steps are expressed by baseValue
        // changing instead.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterVertically)
                .offset { IntOffset(rest.roundToInt(), 0) },
            contentAlignment = Alignment.TopStart
        ) {
            ProvideTextStyle(textStyle) {
                (-2..2).forEach { i ->
                    val value = baseValue + i
                    // The centre label always shows. Side labels are hidden when their value would
                    // fall outside minAge..99.
                    if (i == 0 || i < 0 && value >= range.first || i > 0 && value <= range.last)
                        Label(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .offset(x = itemWidth * i, y = 0.dp)
                                .pointerInput(Unit) {
                                    // A tap moves straight to the tapped neighbour's age (current
                                    // age plus its slot index) without animating.
                                    detectTapGestures(
                                        onTap = {
                                            var offset = i
                                            when (getAge(initialAgeState)) {
                                                range.first -> offset += 2
                                                range.first + 1 -> offset += 1
                                            }
                                            val targetAge = getAge(initialAgeState) + i
                                            finishAnimation(initialAgeState, targetAge)
                                            onAgeChanged(targetAge)
                                        }
                                    )
                                },
                            offsetIndex = i,
                            offset = rest,
                            chipWidth = itemWidthPx,
                            text = (baseValue + i).toString(),
                            textColor = textColor
                        )
                }
            }
        }
    }
}

@Composable
private fun HorizontalAgePickerPreview() {
    val initAge = remember { mutableStateOf(26) }
    UiTheme {
        Box(
            modifier = Modifier
                .padding(
                    top = 10.dp
                )
                .size(width = 200.dp, height = 70.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(MaterialTheme.colors.background),
            contentAlignment = Alignment.Center
        ) {
            HorizontalAgePicker(
                onAgeChanged = {
                    setAge(initAge, it)
                },
                initialAge = 26
            )
        }
    }
}

private fun setAge(age: MutableState<Int>, value: Int) {
    age.value = value
}

private fun getAge(age: MutableState<Int>): Int {
    return age.value
}

/**
 * Only assigns the state; no animation is run.
 */
private fun finishAnimation(age: MutableState<Int>, value: Int) {
    age.value = value
}

@Composable
private fun Label(
    modifier: Modifier,
    offsetIndex: Int,
    offset: Float,
    chipWidth: Float,
    text: String,
    scaleAmount: Double = 0.7,
    textColor: Color,
) {
    // The slot this label is moving toward: one further right for a positive offset, one further
    // left for a negative one.
    val baseOffset = when {
        offset > 0f -> offsetIndex + 1
        offset < 0f -> offsetIndex - 1
        else -> offsetIndex
    }

    val baseTextStyle = LocalTextStyle.current
    // Each slot away from centre scales the font by scaleAmount, so with 0.7 slot ±1 is 70% and
    // slot ±2 is 49% of the full size.
    val baseFontSize =
        if (baseOffset != 0) baseTextStyle.fontSize * scaleAmount.pow(abs(baseOffset)) else baseTextStyle.fontSize
    val offsetFontSize =
        if (offsetIndex != 0) baseTextStyle.fontSize * scaleAmount.pow(abs(offsetIndex)) else baseTextStyle.fontSize
    val heightStep = baseFontSize.value - offsetFontSize.value
    // Font size is interpolated from this slot's size toward the target slot's size by the
    // fraction of a step dragged. With 40sp, slot 1, offset +30 and chip 60: 28 + (19.6 - 28) *
    // 0.5 = 23.8.
    val height = offsetFontSize.value + heightStep * (abs(offset) / chipWidth)
    // Opacity is the squared ratio to the full size, so 23.8 of 40 gives about 0.35, and smaller
    // numbers fade faster than they shrink.
    val alphaStep = (height / baseTextStyle.fontSize.value).toDouble().pow(2.0).toFloat()

    Text(
        text = text,
        modifier = modifier.alpha(alphaStep),
        color = if (offsetIndex == 0) textColor else baseTextStyle.color,
        fontSize = height.sp
    )
}

/**
 * Without adjustTarget this is a plain decay animation. With it, the decay's natural end point is
 * computed first, changed, and then reached by animateTo, starting from the fling velocity.
 */
internal suspend fun fling(
    anim: Animatable<Float, AnimationVector1D>,
    velocity: Float,
    slowDownRate: DecayAnimationSpec<Float>,
    adjustTarget: (Float.() -> Float)?,
    block: (Animatable<Float, AnimationVector1D>.() -> Unit)? = null,
): AnimationResult<Float, AnimationVector1D> {
    val targetValue = slowDownRate.calculateTargetValue(anim.value, velocity)
    val adjustedTarget = adjustTarget?.invoke(targetValue)
    return if (adjustedTarget != null) {
        anim.animateTo(
            adjustedTarget,
            initialVelocity = velocity,
            block = block,
        )
    } else {
        anim.animateDecay(
            initialVelocity = velocity,
            animationSpec = slowDownRate,
            block = block,
        )
    }
}

// Rounds the value to the nearest whole multiple of chipWidth.
internal fun snapToStep(value: Float, chipWidth: Float): Float {
    // The remainder keeps the sign of value, so for negative values only -chipWidth or 0 can be
    // nearest.
    val mod = value % chipWidth
    val offset = listOf(-chipWidth, 0f, chipWidth).minByOrNull { abs(it - mod) } ?: 0f
    // Nearest adjustment plus the whole steps truncated toward zero. With chip 60: -130 gives mod
    // -10, so 0 + -120; -100 gives mod -40, so -60 + -60 = -120.
    return offset + chipWidth * (value / chipWidth).toInt()
}

internal fun computeAgeFromOffset(age: Int, offset: Float, chipWidth: Float): Int {
    // Division truncates toward zero, so the age changes only after a full step is crossed. With
    // chip 60, an offset of -119 gives age + 1.
    return age - (offset / chipWidth).toInt()
}
