/*
 * Adds an inner-shadow modifier that hands drawing to InnerShadowDrawer through drawWithContent,
 * plus two helpers the drawer calls. One turns a RoundedCornerShape's four corner sizes into pixel
 * radii for a given size; the other fills a rounded-rectangle path with a paint. The drawer
 * resolves corners separately for its outer and inset rectangles, so percentage corners scale to
 * each rectangle's own size.
 */
@file:JvmName("InnerShadowKt")

package com.brinetia.ui.extension

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * offsetY comes before offsetX here, so named arguments avoid swapping them.
 */
fun Modifier.innerShadow(
    color: Color,
    cornerRadii: RoundedCornerShape,
    spread: Dp,
    blurRadius: Dp,
    offsetY: Dp,
    offsetX: Dp,
    blendMode: BlendMode,
): Modifier = drawWithContent(InnerShadowDrawer(
    color = color,
    blendMode = blendMode,
    cornerRadii = cornerRadii,
    spread = spread,
    offsetX = offsetX,
    offsetY = offsetY,
    blurRadius = blurRadius,
))

internal fun resolveCornerRadii(
    cornerRadii: RoundedCornerShape,
    density: Density,
    size: Size
): CornerPixels {
    // Percentage corner sizes resolve against the size passed in, so the same shape gives smaller
    // radii for a smaller inset rectangle.
    val topStart = cornerRadii.topStart.toPx(size, density)
    val topEnd = cornerRadii.topEnd.toPx(size, density)
    val bottomStart = cornerRadii.bottomStart.toPx(size, density)
    val bottomEnd = cornerRadii.bottomEnd.toPx(size, density)

    // Each corner uses its one pixel value for both x and y, giving circular rather than
    // elliptical corners.
    return CornerPixels(
        CornerRadius(topStart, topStart),
        CornerRadius(topEnd, topEnd),
        CornerRadius(bottomStart, bottomStart),
        CornerRadius(bottomEnd, bottomEnd),
    )
}

internal fun drawRoundedShadow(
    canvas: Canvas,
    offset: Offset,
    size: Size,
    cornerRadii: CornerPixels,
    paint: Paint,
) {
    val path = Path()
    val backgroundRect = Rect(offset, size)
    // RoundRect takes corners clockwise from top-left, so bottomEnd is passed before bottomStart.
    path.addRoundRect(
        RoundRect(
            backgroundRect,
            cornerRadii.topStart,
            cornerRadii.topEnd,
            cornerRadii.bottomEnd,
            cornerRadii.bottomStart,
        )
    )
    // The path is filled with the caller's paint as is, so any blend mode, xfermode or mask filter
    // set on it applies here.
    canvas.drawPath(path, paint)
}
