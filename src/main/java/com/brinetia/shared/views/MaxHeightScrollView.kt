/*
 * Caps a ScrollView's height at the maxHeight attribute by tightening the height spec before the
 * normal measure.
 */
package com.brinetia.shared.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

import com.brinetia.shared.R

import kotlin.jvm.JvmOverloads

class MaxHeightScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * With no attribute, or a value of 0, this stays at 0 or below and the view measures as a
     * plain ScrollView.
     */
    private var maxHeight: Int = -1

    init {
        val array = context.theme.obtainStyledAttributes(
                attrs, R.styleable.MaxHeightScrollView, 0, 0)

        try {
            maxHeight = array.getDimension(R.styleable.MaxHeightScrollView_maxHeight, 0f).toInt()
        } finally {
            array.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec

        if(maxHeight <= 0){
            super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)

            return
        }

        val tallSize = MeasureSpec.getSize(newHeightMeasureSpec)

        // With maxHeight 300 px: AT_MOST 500 becomes AT_MOST 300, UNSPECIFIED becomes AT_MOST 300,
        // and EXACTLY 500 becomes EXACTLY 300; a smaller size from the parent is kept.
        when (MeasureSpec.getMode(newHeightMeasureSpec)) {
            MeasureSpec.AT_MOST -> newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(tallSize, maxHeight), MeasureSpec.AT_MOST)
            MeasureSpec.UNSPECIFIED -> newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            MeasureSpec.EXACTLY -> newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(tallSize, maxHeight), MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

}
