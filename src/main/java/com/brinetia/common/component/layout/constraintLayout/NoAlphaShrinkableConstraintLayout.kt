package com.brinetia.common.component.layout.constraintLayout

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import kotlin.math.roundToInt

/**
 * Has the same behavior as [ShrinkableConstraintLayout], but applies a color filter to its
 * image view instead of changing the alpha
 */
open class NoAlphaShrinkableConstraintLayout(
    context: Context,
    attrs: AttributeSet
) : ShrinkableConstraintLayout(context, attrs) {

    override fun updateDimAlpha(percentage: Float) {
        val maxAlpha = 255
        // Twice the final scale, 1.94, is the value where the filter reaches black.
        val minAlpha = 2 * FINAL_SCALE

        // Linear map of percentage: at 1 the value is 255*(2-1.94)/(0.06) = 255, at 0.94 it is 0.
        val alpha = (maxAlpha * (percentage + 1 - minAlpha)) / (2 - minAlpha)
        val alphaInt = alpha.roundToInt()
        // A grey multiplied over the image darkens it evenly while leaving alpha at 255.
        val color = Color.argb(255, alphaInt, alphaInt, alphaInt)
        val filter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
        mImageView.colorFilter = filter
    }

    companion object {
        const val FINAL_SCALE = 0.97f
    }
}
