package com.brinetia.ui.extension

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import unnamed.bkc
import unnamed.d23
import unnamed.lv
import unnamed.nhf
import unnamed.qk2
import unnamed.qte
import unnamed.ute

/**
 * Draws an inset shadow along the edges inside the target bounds.
 *
 * Uses the classic inversion trick:
 *  1. Fill the full shape with the shadow color using the given blend mode.
 *  2. Subtract an inset copy of the shape (smaller, offset inward) using DST_OUT.
 *  3. A blur radius on the subtracted shape softens the inner edge.
 */
internal class InnerShadowDrawer(
    private val color: Long,
    private val blendMode: Int,
    private val cornerRadii: nhf,
    private val spread: Float,
    private val offsetX: Float,
    private val offsetY: Float,
    private val blurRadius: Float,
) : (d23) -> Unit {

    override fun invoke(draw: d23) {
        // The mode and filter set below go on this same underlying paint object, so they take
        // effect in the second drawRoundedShadow call.
        draw.i0()
        with(draw) {
            val outerRect = ute.a(bkc.b, d())
            val paint = lv().apply {
                f(color)
                a_7.isAntiAlias = true
                m(blendMode)
            }

            val canvas = y0().b()

            // Step 1: draw the full rounded shadow shape
            canvas.s(outerRect, paint)
            drawRoundedShadow(
                canvas = canvas,
                offset = outerRect.d(),
                size = outerRect.c(),
                cornerRadii = resolveCornerRadii(cornerRadii, this, outerRect.c()),
                paint = paint,
            )

            // Step 2: subtract an inset copy using DST_OUT
            val paintDstOut = paint.a_7
            paintDstOut.isAntiAlias = true
            // DST_OUT erases what was already drawn wherever the inset shape lands, leaving only
            // the band between the two shapes.
            paintDstOut.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

            // Apply blur to the subtracted shape to soften the inner edge
            val effectiveBlur = r0(blurRadius)
            // Only a positive radius reaches BlurMaskFilter. Zero or less draws the inset shape
            // with a hard edge.
            if (effectiveBlur > 0f) {
                paintDstOut.maskFilter = android.graphics.BlurMaskFilter(r0(blurRadius), BlurMaskFilter.Blur.NORMAL)
            }

            val pxSpread = r0(spread)
            val pxOffsetX = r0(offsetX)
            val pxOffsetY = r0(offsetY)

            // The first two edges move inward by half the spread plus any positive offset. The
            // last two move by half the spread plus any negative offset. Edges 0 and 100 with
            // spread 8 and offset 4 give 8 and 96.
            val insetRect = qte(
                outerRect.a_4 + pxSpread / 2 + if (pxOffsetX > 0) pxOffsetX else 0f,
                outerRect.b + pxSpread / 2 + if (pxOffsetY > 0) pxOffsetY else 0f,
                outerRect.c - pxSpread / 2 + if (pxOffsetX < 0) pxOffsetX else 0f,
                outerRect.d - pxSpread / 2 + if (pxOffsetY < 0) pxOffsetY else 0f,
            )

            paint.f(qk2.b)
            drawRoundedShadow(
                canvas = canvas,
                offset = insetRect.d(),
                size = insetRect.c(),
                cornerRadii = resolveCornerRadii(cornerRadii, this, insetRect.c()),
                paint = paint,
            )

            // Clears the blend, blur and antialias settings on the underlying paint once both
            // shapes are drawn.
            paintDstOut.isAntiAlias = false
            paintDstOut.xfermode = null
            paintDstOut.maskFilter = null
        }
    }
}
