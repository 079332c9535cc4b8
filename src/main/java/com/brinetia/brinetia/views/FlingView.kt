/*
 * A ConstraintLayout that reports an upward swipe by running onFlingUp. onInterceptTouchEvent
 * records where the touch went down and takes the gesture from children once it has moved far
 * enough upward. onTouchEvent repeats the check on release, fires the callback and clears the
 * start point.
 */
package com.brinetia.brinetia.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.utils.ScreenUtils

class FlingView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    companion object {
        private const val DEFAULT_MIN_DISTANCE = 50
    }

    var minimumDistance = 0

    private var flingY = 0f

    var onFlingUp : (() -> Unit) ?= null

    init {
        // ScreenUtils.getPixels turns the default 50 into the starting threshold; the field is
        // public and may be changed later.
        minimumDistance = ScreenUtils.getPixels(context, DEFAULT_MIN_DISTANCE)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> flingY = e.y
            // A start of 0 counts as no recorded gesture, which is also the value left after a
            // fling is handled.
            MotionEvent.ACTION_UP -> if (flingY - e.y > minimumDistance && flingY > 0) {
                return true
            }
            else -> if (flingY - (e?.y ?: 0f) > minimumDistance && flingY > 0) {
                return true
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> flingY = event.y
            // Only release fires the callback; the y value falls as the finger moves up.
            MotionEvent.ACTION_UP -> if (flingY - event.y > minimumDistance && flingY > 0) {
                onFlingUp?.invoke()
                flingY = 0f
            }
        }
        return super.onTouchEvent(event)
    }
}
