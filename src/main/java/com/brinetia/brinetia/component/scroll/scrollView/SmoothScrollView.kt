package com.brinetia.brinetia.component.scroll.scrollView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ScrollView
import androidx.annotation.Keep

/**
 * ScrollView that allows parent scrolls on horizontal scrolls
 */
@Keep
class SmoothScrollView (context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    object TouchState {
        const val DRAG = 1
    }
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    var scrollType = 0
    private var downX = 0f
    private var isScrolling = false

    /**
     * Intercepts touch event and determines scrolling semantics
     *
     * @param ev      the touch event being handled
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        // intercept every touch while dragging
        if (scrollType == TouchState.DRAG) {
            // While scrollType is DRAG the horizontal check is skipped and the ScrollView decides
            // alone.
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                isScrolling = false
                // Only X is recorded, so vertical movement never counts toward the horizontal
                // test.
                downX = ev.x
            }

            MotionEvent.ACTION_MOVE -> {
                val curX = ev.x
                val diffX = Math.abs(curX - downX)

                // return so that the parent can scroll
                if (isScrolling) {
                    // Once a sideways move is detected, later moves stay with the parent until the
                    // next ACTION_DOWN resets the flag.
                    return false

                }

                // in this condition, the user is scrolling horizontally
                if (diffX > touchSlop) {
                    // With a slop of 16 px, a 20 px sideways move releases the gesture to the
                    // parent instead of intercepting it.
                    isScrolling = true
                    return false

                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        ev.action
        return super.onTouchEvent(ev)
    }
}
