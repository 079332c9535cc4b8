/*
 * Replaces the base layout's fade with a gray multiply tint on the snapshot image, so a press
 * darkens mImageView instead of making the layout translucent.
 */
package com.brinetia.brinetia.component.layout.constraintLayout

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.annotation.Keep

@Keep
open class NoAlphaShrinkableConstraintLayout(context: Context, attrs: AttributeSet) : ShrinkableConstraintLayout(context, attrs) {

    final override fun applyAlpha(value: Float) {
        // Uses the base alpha mapping scaled to a color channel: value 1 gives 255 (no tint), and
        // 0.97 gives 127.5, which rounds to 128.
        val f = (value + 1 - 1.94f) * 255 / (0.059999943f)
        val colorBlackAndWhite = (Color.argb(255, Math.round(f), Math.round(f), Math.round(f)))
        val mf = PorterDuffColorFilter(colorBlackAndWhite, PorterDuff.Mode.MULTIPLY)
        mImageView.setColorFilter(mf)
    }
}
