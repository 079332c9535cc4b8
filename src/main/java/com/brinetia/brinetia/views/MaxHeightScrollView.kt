/*
 * A ScrollView whose height is capped by a maxHeight dimension read from the MaxHeightScrollView
 * styleable. onMeasure rewrites the parent's height spec before normal measuring, and a missing or
 * zero attribute leaves measuring unchanged.
 */
package com.brinetia.brinetia.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.brinetia.brinetia.R

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ScrollView(context, attrs, defStyleAttr) {
    /**
     * Stays -1 until init runs; any value of 0 or below turns the cap off.
     */
    private var maxHeight = -1

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MaxHeightScrollView,
            0, 0
        )
        try {
            // getDimension resolves the value to pixels, and toInt drops the fraction.
            maxHeight = a.getDimension(0, 0f).toInt()
        } finally {
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeight = heightMeasureSpec
        if (maxHeight > 0) {
            val size = MeasureSpec.getSize(heightMeasureSpec)
            when (MeasureSpec.getMode(heightMeasureSpec)) {
                // With no limit from the parent the cap becomes an AT_MOST bound, so content
                // shorter than maxHeight still wraps.
                MeasureSpec.UNSPECIFIED -> newHeight = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                // The smaller size wins and the mode is kept: a parent offering 800 with maxHeight
                // 300 gives 300, and a parent offering 200 keeps 200.
                MeasureSpec.AT_MOST -> newHeight = MeasureSpec.makeMeasureSpec(
                    size.coerceAtMost(maxHeight),
                    MeasureSpec.AT_MOST
                )
                MeasureSpec.EXACTLY -> newHeight = MeasureSpec.makeMeasureSpec(
                    size.coerceAtMost(maxHeight),
                    MeasureSpec.EXACTLY
                )
            }
        }
        super.onMeasure(widthMeasureSpec, newHeight)
    }
}
