/*
 * Draws a horizontal, draggable picker of ages from a minimum up to 99, with the selected age in
 * the middle and its neighbours shrinking and fading with distance. AgeScroller keeps the selected
 * age as state and the drag distance in an Animatable. While a drag runs, that offset shifts the
 * items. When it stops, a fling is settled onto a whole item, folded into the selected age,
 * reported through onAgeChanged and reset to zero. Tapping an age selects it directly, and
 * ScrollDecoration draws each label, blending its size and alpha between its slot and the slot it
 * moves toward.
 */
@file:JvmName("AgeScrollerKt")

package com.brinetia.ui.view.scroll

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt

@Composable
fun AgeScroller(
    onAgeChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
    minAge: Int = 13,
    initialAge: Int = 30,
    textStyle: TextStyle = MaterialTheme.typography.h1,
    color: Color = MaterialTheme.colors.primary,
) {
    val scope = rememberCoroutineScope()
    // The upper end is fixed at 99, so a minAge above 99 gives an empty range and no items are
    // drawn.
    val ageRange = IntRange(minAge, 99)
    // The selected age changes only when a drag settles or an item is tapped, never during the
    // drag itself.
    var index by remember {
        mutableIntStateOf(initialAge)
    }
    // The font size value in sp is reused as a width in dp, so a slot is one and a half times the
    // font size: 96 gives 144 dp.
    val itemWidth = textStyle.fontSize.value * 3 / 2
    val density = LocalDensity.current
    val pixelsPerItem = with(density) { itemWidth.dp.toPx() }
    // A positive offset means the content was dragged right, which brings lower ages toward the
    // center.
    val dragOffset = remember {
        Animatable(0f)
    }
    // The offset may only move as far as the first and the last age of the range
    val bounds = remember(index, ageRange) {
        -(ageRange.last - index) * pixelsPerItem..-(minAge - index) * pixelsPerItem
    }
    dragOffset.updateBounds(bounds.start, bounds.endInclusive)
    // The remainder keeps the sign of the offset: a drag of 1.4 items to the right leaves 0.4
    // items, and to the left leaves -0.4.
    val offsetInItem = dragOffset.value % pixelsPerItem
    // toInt truncates toward zero, so index 30 with an offset of 1.4 items gives center 29, and
    // the remainder shifts the items the rest of the way.
    val centerAge = index - (dragOffset.value / pixelsPerItem).toInt()
    val dragState = rememberDraggableState { value ->
        scope.launch {
            // snapTo clamps each summed delta to the bounds, so dragging stops at the first and
            // last age.
            dragOffset.snapTo(dragOffset.value + value)
        }
    }
    Row(
        modifier = modifier.wrapContentSize().draggable(
            state = dragState,
            orientation = Orientation.Horizontal,
            onDragStopped = { velocity ->
                scope.launch {
                    val decay = exponentialDecay<Float>(frictionMultiplier = 1f, absVelocityThreshold = 0.1f)
                    // Lands the fling on a whole item
                    val snapOffset: (Float) -> Float? = { target ->
                        (target / pixelsPerItem).roundToInt() * pixelsPerItem
                    }
                    // Predicts where the fling would come to rest from the current offset and
                    // release velocity, then rounds it to the nearest item, so 2.6 items becomes
                    // 3.
                    val snapped = snapOffset(decay.calculateTargetValue(dragOffset.value, velocity))
                    val result = if (snapped != null) {
                        dragOffset.animateTo(snapped, initialVelocity = velocity)
                    } else {
                        dragOffset.animateDecay(velocity, decay)
                    }
                    // An offset of 3 items to the right lowers the selected age by 3, for example
                    // from 30 to 27.
                    val delta = (result.endState.value / pixelsPerItem).toInt()
                    index -= delta
                    onAgeChanged(index)
                    // Resetting after the index moves keeps the same age centered, because
                    // centerAge then equals the new index.
                    dragOffset.snapTo(0f)
                }
            },
        ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .offset { IntOffset(offsetInItem.roundToInt(), 0) },
        ) {
            val itemModifier = Modifier.align(Alignment.Center)
            ProvideTextStyle(textStyle) {
                for (age in ageRange) {
                    // Slot relative to the center: 0 is the centered age and negative slots lie to
                    // the left.
                    val position = age - centerAge
                    ScrollDecoration(
                        modifier = itemModifier
                            .offset { IntOffset((position * pixelsPerItem).roundToInt(), 0) }
                            .width(itemWidth.dp)
                            .pointerInput(age) {
                                detectTapGestures(onTap = {
                                    index = age.coerceIn(ageRange)
                                    onAgeChanged(index)
                                })
                            },
                        index = position,
                        itemWidth = offsetInItem,
                        pixelsPerItem = pixelsPerItem,
                        low = age.toString(),
                        color = color,
                    )
                }
            }
        }
    }
}

@Composable
fun ScrollDecoration(
    modifier: Modifier,
    index: Int,
    itemWidth: Float,
    pixelsPerItem: Float,
    low: String,
    high: Double = 0.7,
    color: Color,
) {
    // The slot this item is moving towards while it is dragged
    val nextIndex = when {
        // A positive sub-item offset moves every item right, toward the next higher slot.
        itemWidth > 0.0 -> index + 1
        itemWidth < 0.0 -> index - 1
        else -> index
    }
    val nextFontSize = if (nextIndex != 0) {
        // Each slot away from the center scales the size by high, so with 0.7 a 96 sp base gives
        // 67.2 sp one slot away.
        LocalTextStyle.current.fontSize * high.pow(abs(nextIndex))
    } else {
        LocalTextStyle.current.fontSize
    }
    val currentFontSize = if (index != 0) {
        LocalTextStyle.current.fontSize * high.pow(abs(index))
    } else {
        LocalTextStyle.current.fontSize
    }
    // Halfway from slot 0 toward slot 1 with a 96 sp base, the difference is -28.8, so the blended
    // size is 96 - 14.4 = 81.6 sp.
    val sizeDifference = nextFontSize.value - currentFontSize.value
    // Font size blended between the current and the next slot by the drag progress
    val radius = abs(itemWidth) / pixelsPerItem * sizeDifference + currentFontSize.value
    // The centered item is opaque, and at 81.6 of 96 sp the alpha is about 0.72.
    val alphaModifier = modifier.alpha((radius / LocalTextStyle.current.fontSize.value).pow(2f))
    val textSize = radius.sp
    // Only the centered slot takes the given color, and the others keep the color of the provided
    // text style.
    val textColor = if (index == 0) color else LocalTextStyle.current.color
    Text(
        text = low,
        modifier = alphaModifier,
        color = textColor,
        fontSize = textSize,
    )
}
