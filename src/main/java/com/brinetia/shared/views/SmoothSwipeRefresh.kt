/*
 * Lets children of a swipe-to-refresh layout take sideways drags: once a gesture moves
 * horizontally past the touch slop, the layout stops intercepting until the next press.
 */
package com.brinetia.shared.views

import android.content.Context
import android.support.v4.widget.SwipeRefreshLayout
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

open class SmoothSwipeRefresh(context: Context, attrs: AttributeSet) : SwipeRefreshLayout(context, attrs) {
    private var mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mPrevX : Float = 0.toFloat()
    private var mStayHor : Boolean = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Reads x from a copy that is recycled at once, which gives the same value as
                // event.x.
                mPrevX = MotionEvent.obtain(event).let { copy -> copy.x.also { copy.recycle() } }
                mStayHor = false
            }
            MotionEvent.ACTION_MOVE -> {
                val evX = event.x
                val xDiff = Math.abs(evX - mPrevX)
                // Once latched, every later move in the gesture goes to the children, even if it
                // turns vertical.
                if (mStayHor) {
                    return false
                } else if (xDiff > mTouchSlop) {
                    mStayHor = true
                    return false
                }
            }
        }

        return super.onInterceptTouchEvent(event)
    }
}
