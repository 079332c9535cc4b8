package com.brinetia.ui.extension

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

/**
 * Draws an inset shadow along the edges inside the target bounds.
 *
 * Uses the classic inversion trick:
 *  1. Fill the full shape with the shadow color using the given blend mode.
 *  2. Subtract an inset copy of the shape (smaller, offset inward) using DST_OUT.
 *  3. A blur radius on the subtracted shape softens the inner edge.
 */
internal class InnerShadowDrawer(
    private val color: Color,
    private val blendMode: BlendMode,
    private val cornerRadii: RoundedCornerShape,
    private val spread: Dp,
    private val offsetX: Dp,
    private val offsetY: Dp,
    private val blurRadius: Dp,
) : (ContentDrawScope) -> Unit {

    override fun invoke(draw: ContentDrawScope) {
        // The mode and filter set below go on this same underlying paint object, so they take
        // effect in the second drawRoundedShadow call.
        draw.drawContent()
        with(draw) {
            val outerRect = Rect(Offset.Zero, size)
            val paint = Paint().apply {
                color = this@InnerShadowDrawer.color
                asFrameworkPaint().isAntiAlias = true
                blendMode = this@InnerShadowDrawer.blendMode
            }

            val canvas = drawContext.canvas

            // Step 1: draw the full rounded shadow shape
            canvas.saveLayer(outerRect, paint)
            drawRoundedShadow(
                canvas = canvas,
                offset = outerRect.topLeft,
                size = outerRect.size,
                cornerRadii = resolveCornerRadii(cornerRadii, this, outerRect.size),
                paint = paint,
            )

            // Step 2: subtract an inset copy using DST_OUT
            val paintDstOut = paint.asFrameworkPaint()
            paintDstOut.isAntiAlias = true
            // DST_OUT erases what was already drawn wherever the inset shape lands, leaving only
            // the band between the two shapes.
            paintDstOut.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

            // Apply blur to the subtracted shape to soften the inner edge
            val effectiveBlur = blurRadius.toPx()
            // Only a positive radius reaches BlurMaskFilter. Zero or less draws the inset shape
            // with a hard edge.
            if (effectiveBlur > 0f) {
                paintDstOut.maskFilter = android.graphics.BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
            }

            val pxSpread = spread.toPx()
            val pxOffsetX = offsetX.toPx()
            val pxOffsetY = offsetY.toPx()

            // The first two edges move inward by half the spread plus any positive offset. The
            // last two move by half the spread plus any negative offset. Edges 0 and 100 with
            // spread 8 and offset 4 give 8 and 96.
            val insetRect = Rect(
                outerRect.left + pxSpread / 2 + if (pxOffsetX > 0) pxOffsetX else 0f,
                outerRect.top + pxSpread / 2 + if (pxOffsetY > 0) pxOffsetY else 0f,
                outerRect.right - pxSpread / 2 + if (pxOffsetX < 0) pxOffsetX else 0f,
                outerRect.bottom - pxSpread / 2 + if (pxOffsetY < 0) pxOffsetY else 0f,
            )

            paint.color = Color.Black
            drawRoundedShadow(
                canvas = canvas,
                offset = insetRect.topLeft,
                size = insetRect.size,
                cornerRadii = resolveCornerRadii(cornerRadii, this, insetRect.size),
                paint = paint,
            )

            // Clears the blend, blur and antialias settings on the underlying paint once both
            // shapes are drawn.
            paintDstOut.isAntiAlias = false
            paintDstOut.xfermode = null
            paintDstOut.maskFilter = null
            canvas.restore()
        }
    }
}
