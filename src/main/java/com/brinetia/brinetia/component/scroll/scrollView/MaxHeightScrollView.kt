/*
 * Caps how tall the scroll view measures: a dimension read from styled attributes sets maxHeight,
 * and onMeasure clamps the parent's height spec to it before delegating to ScrollView.
 */
package com.brinetia.brinetia.component.scroll.scrollView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import com.brinetia.brinetia.ResourceIds
import androidx.annotation.Keep

/**
 * A scroll view that limits max height
 */
@Keep
class MaxHeightScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs, 0) {
    /**
     * The max height of the scrollView
     */
    var maxHeight = -1

    init {

        // attribute configurations
        context.theme.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.fourthAttrs, 0, 0).apply {
            try {
                // Index 0 holds the limit; when the attribute is absent it reads 0, which turns
                // the cap off. Fractional pixels are truncated.
                maxHeight = getDimension(0, 0f).toInt()
            } finally {
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (maxHeight <= 0) {
            // no max height, measure as always
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        // For example, AT_MOST 900 with maxHeight 600 becomes AT_MOST 600, while AT_MOST 400 stays
        // 400; EXACTLY keeps its mode but is clamped the same way.
        val adjustedHeightMeasureSpec = when (heightMode) {
            View.MeasureSpec.UNSPECIFIED -> {
                // With no bound from the parent, the cap becomes the upper bound, so content may
                // still measure shorter.
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
            }
            View.MeasureSpec.AT_MOST ->
                View.MeasureSpec.makeMeasureSpec(if (heightSize > maxHeight) maxHeight else heightSize, View.MeasureSpec.AT_MOST)
            View.MeasureSpec.EXACTLY ->
                View.MeasureSpec.makeMeasureSpec(if (heightSize > maxHeight) maxHeight else heightSize, View.MeasureSpec.EXACTLY)
            else ->
                heightMeasureSpec
        }

        super.onMeasure(widthMeasureSpec, adjustedHeightMeasureSpec)
    }
}
