/*
 * Overrides dimView to darken mImageView by multiplying it with an opaque grey derived from
 * percentage.
 */
package com.brinetia.brinetia.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet

open class NoAlphaShrinkableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ShrinkableConstraintLayout(context, attrs) {

    override fun dimView(percentage: Float) {
        // The grey level is (percentage − 0.94) / 0.06 of 255: percentage 1 gives 255, leaving the
        // image unchanged, and 0.97 gives about 128.
        val percentAdjusted = percentage + 1f - 1.94f
        val shiftAdjusted = 0.059999943f
        val rgbValue = Math.round(
            255 * percentAdjusted / shiftAdjusted)
        val color = Color.argb(255, rgbValue, rgbValue, rgbValue)
        val colorFilter = PorterDuffColorFilter(color,
            PorterDuff.Mode.MULTIPLY)

        mImageView.setColorFilter(colorFilter)
    }
}
