/*
 * Keeps a progress bar from looking empty by compressing progress below scaleFactor × max upward
 * so it starts at minRatio × max, while higher values pass through unchanged. The floor ratio
 * comes from a styled attribute read once at construction.
 */
package com.brinetia.brinetia.component.drawable.progressBar

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.brinetia.brinetia.ResourceIds
import androidx.annotation.Keep
import kotlin.math.round

@Keep
class EndowedProgressBar(
    context: Context,
    set: AttributeSet?
) : ProgressBar(context, set) {

    private var minRatio = 0.03333334f
    private var scaleFactor = .1f

    init {
        val t = context.theme.obtainStyledAttributes(
            set, ResourceIds.StyleableAttrs.thirdAttrs,
            0, 0
        )
        try {
            minRatio = minOf(t.getFloat(0, 0.03333334f), 1f)
            // Blends the base 0.1 toward the floor, so the default ratio 1/30 gives 0.13 and, with
            // max 100, only progress under 13 is remapped.
            scaleFactor = scaleFactor * (1 - minRatio) + minRatio
        } finally {
            t.recycle()
        }
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        var progressMut: Int = progress
        val floatProgress = progress.toFloat()

        // Only progress below scaleFactor × max is remapped, onto minValue..scaleFactor × max. With
        // max 100, progress 0 becomes round(3.33) = 3, so the bar never looks empty.
        if (floatProgress < scaleFactor * max) {
            progressMut = round(
                (floatProgress * (scaleFactor - minRatio) / scaleFactor) + minValue
            ).toInt()
        }

        super.setProgress(progressMut)
    }

    val minValue: Float
        get() = minRatio * max
}
