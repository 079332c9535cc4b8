/*
 * Extends ShrinkableConstraintLayout so that an alpha change shades mImageView with a multiply
 * color filter instead of making it transparent.
 */
package unnamed

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.brinetia.common.component.layout.constraintLayout.ShrinkableConstraintLayout
import kotlin.math.roundToInt

open class ShadedConstraintLayout protected constructor(
) : ShrinkableConstraintLayout(null, null) {

    final override fun applyAlpha(alpha: Float) {
        // Maps the value onto a gray level used to multiply the image colors
        val grayValue = ((alpha + 1.0f - 1.94f) * 255 / 0.059999943f).roundToInt()

        // Example: alpha 0.94 gives (0.94 + 1 - 1.94) * 255 / 0.06 = 0, which is black. Alpha 1.0
        // gives about 255, which is white, so only values from 0.94 to 1.0 map into the 0 to 255
        // range.
        val filter = PorterDuffColorFilter(
            Color.argb(
                255,
                grayValue,
                grayValue,
                grayValue
            ), PorterDuff.Mode.MULTIPLY
        )

        mImageView.colorFilter = filter
    }

    class Holder {

    }

}
