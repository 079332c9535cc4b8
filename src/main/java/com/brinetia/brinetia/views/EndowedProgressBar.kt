/*
 * A progress bar that never looks empty: progress below a threshold is remapped into a band that
 * starts at a minimum share of max. init reads that share from the EndowedProgressBar styleable
 * and derives the threshold once per construction. setProgress applies the mapping before handing
 * the value to ProgressBar.
 */
package com.brinetia.brinetia.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.brinetia.brinetia.R

class EndowedProgressBar : ProgressBar {
    /**
     * Minimum share of max shown for zero progress, 3.3%.
     */
    private val defaultMinPercentage = 0.033f
    private var minPercentage = defaultMinPercentage
    private var acceleratePercentage = 0.1f

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Load attributes
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.EndowedProgressBar, 0, 0
        )

        try {
            // The first styleable attribute is the minimum share, capped at 1.
            minPercentage = Math.min(a.getFloat(0, defaultMinPercentage), 1f)
            // The threshold is 0.1 of the space above the minimum: with the default it becomes
            // 0.033 + 0.967 × 0.1 = 0.1297.
            acceleratePercentage =
                minPercentage + (1f - minPercentage) * acceleratePercentage
        } finally {
            a.recycle()
        }
    }

    /**
     * Computed from max at each read; with max 100 and the default share it is 3.3.
     */
    val minValue: Float
        get() = minPercentage * max

    @Synchronized
    override fun setProgress(progress: Int) {
        val minProgressValue = minValue
        var newProgress = progress
        // Progress below acceleratePercentage × max is scaled into the band starting at minValue,
        // so even zero shows a sliver. With max 100 and progress 0, the bar shows round(3.3) = 3.
        if (progress.toFloat() < acceleratePercentage * max) {
            // The mapping is linear and reaches the threshold value at the boundary, so the bar
            // never jumps. With max 100, progress 10 gives round(3.3 + 10 × 0.0967 / 0.1297) = 11,
            // while progress 13 is above 12.97 and passes unchanged.
            newProgress = Math.round(minProgressValue + progress.toFloat() * (acceleratePercentage - minPercentage) / acceleratePercentage)
        }
        super.setProgress(newProgress)
    }

}
