package com.brinetia.ui.view.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.view.drawable.Dot
import kotlin.math.max

/**
 * A [Composable] which displays progress with a set number of dots along the horizontal progress bar.
 * The dots, from left to right, are based on the given [dotCount].
 *
 * @param [progress] Normalized progress value, expects a float value between [1f, 0f]
 * @param [modifier] An optional modifier to attach to this widget
 * @param [width] The progress bar width
 * @param [height] The progress bar and dot height
 * @param [minProgress] The minimum visible progress value
 * @param [dotCount] The number of evenly-spaced dots on the progress bar
 * @param [dotSpacing] Padding around each dot, will affect the gap between dots
 * @param [color] The color of the progress bar, defaults to [MaterialTheme.colors.secondary]
 *
 */
@Composable
fun DottedProgressBar(
    progress: Float,
    width: Dp,
    height: Dp,
    modifier: Modifier = Modifier,
    minProgress: Float = 0.05f,
    dotCount: Int = 5,
    dotSpacing: Dp = 2.dp,
    color: Color = MaterialTheme.colors.secondary
) {
    // Clamps only the lower end, so the bar and the first dot always show. Values above 1f pass
    // through unchanged.
    val adjustedProgress = max(progress, minProgress)
    val progressBarModifier = Modifier.size(width, height)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        HorizontalProgressBar(
            progress = adjustedProgress,
            color = color,
            modifier = progressBarModifier,
            minWidthFraction = minProgress,
        )
        // Drawn after the bar so the dots paint over it. SpaceBetween puts the first and last dots
        // at the ends, which is what isDotFilled assumes.
        Row(
            modifier = progressBarModifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            repeat(dotCount) { index ->
                Dot(
                    modifier = Modifier
                        .size(height)
                        .padding(dotSpacing),
                    color = dotColor(index, dotCount, width, adjustedProgress)
                )
            }
        }
    }
}

@Preview
@Composable
private fun DottedProgressBarPreview() = UiTheme {
    DottedProgressBar(
        progress = 0.28f,
        width = 212.dp,
        height = 8.dp,
    )
}

@Composable
private fun dotColor(
    index: Int,
    dotCount: Int,
    width: Dp,
    progress: Float
): Color {
    // Converts the fraction to a filled length on the same scale as width, e.g. 0.28 * 212 =
    // 59.36dp filled.
    return if (isDotFilled(index, (progress * width.value).dp, width, dotCount)) {
        DotColors.filled()
    } else {
        DotColors.unfilled()
    }
}

private fun isDotFilled(
    index: Int,
    filledWidth: Dp,
    width: Dp,
    dotCount: Int
): Boolean {
    // Gap between dot centres when the first dot sits at 0 and the last at width. A single dot
    // sits at 0, so its spacing is zero.
    val space = if (dotCount > 1) width / (dotCount - 1).toFloat() else 0.dp
    // With 5 dots over 212dp the dots sit at 0, 53, 106, 159 and 212dp.
    val dotProgressLocation = space * index

    // Inclusive, so the first dot is always filled, and the last one fills only once progress
    // reaches 1f.
    return dotProgressLocation <= filledWidth
}
