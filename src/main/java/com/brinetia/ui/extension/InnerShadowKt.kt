package com.brinetia.ui.extension

import androidx.compose.ui.draw.drawWithContent
import unnamed.jy1
import unnamed.lv
import unnamed.nhf
import unnamed.p73
import unnamed.rhb
import unnamed.rx3
import unnamed.ute
import unnamed.vgf
import unnamed.wv

/**
 * offsetY comes before offsetX here. The drawer is built with named arguments so the two cannot be
 * swapped.
 */
fun rhb.innerShadow(
    color: Long,
    cornerRadii: nhf,
    spread: Float,
    blurRadius: Float,
    offsetY: Float,
    offsetX: Float,
    blendMode: Int,
): rhb = drawWithContent(InnerShadowDrawer(
    color = color,
    blendMode = blendMode,
    cornerRadii = cornerRadii,
    spread = spread,
    offsetX = offsetX,
    offsetY = offsetY,
    blurRadius = blurRadius,
))

/**
 * Each corner uses one value for both axes, so corners are circular, never elliptical. Bottom
 * start comes from d and bottom end from c.
 */
fun resolveCornerRadii(
    cornerRadii: nhf,
    density: rx3,
    size: Long
): CornerPixels {
    val topStart = cornerRadii.a.a(size, density)
    val topEnd = cornerRadii.b.a(size, density)
    val bottomStart = cornerRadii.d.a(size, density)
    val bottomEnd = cornerRadii.c.a(size, density)

    return CornerPixels(
        p73.a(topStart, topStart),
        p73.a(topEnd, topEnd),
        p73.a(bottomStart, bottomStart),
        p73.a(bottomEnd, bottomEnd),
    )
}

fun drawRoundedShadow(
    canvas: jy1,
    offset: Long,
    size: Long,
    cornerRadii: CornerPixels,
    paint: lv,
) {
    // A new path is built on every call, so nothing carries over between draws.
    val path = wv.a()
    val backgroundRect = ute.a(offset, size)
    path.k(
        vgf.a(
            backgroundRect,
            cornerRadii.topStart,
            cornerRadii.topEnd,
            cornerRadii.bottomStart,
            cornerRadii.bottomEnd,
        )
    )
    canvas.u(path, paint)
}
