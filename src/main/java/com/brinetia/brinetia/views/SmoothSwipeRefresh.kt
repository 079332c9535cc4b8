package com.brinetia.brinetia.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

open class SmoothSwipeRefresh(context: Context, attrs: AttributeSet) : SwipeRefreshLayout(context, attrs) {

    private var mPrevX: Float = 0F
    private var mStayHor = false

    private var mTouchSlop: Int = 0

    init {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {

            /*  "down" event fires always before "move" events.
                Set a default value, to allow the parent to intercept event by default  */
            MotionEvent.ACTION_DOWN -> {
                // Records where the gesture starts, so later moves are measured against this X
                // position.
                mPrevX = event.x
                mStayHor = false
            }

            MotionEvent.ACTION_MOVE -> {
                val eventX = event.x
                val xDiff = Math.abs(eventX - mPrevX)
                // Once a gesture has been judged horizontal, the refresh layout stops intercepting
                // it until the next down event.
                if (mStayHor) return false
                // Check if this is a horizontal scrolling
                if (xDiff > mTouchSlop) {
                    mStayHor = true
                    return false
                }
            }
        }

        return super.onInterceptTouchEvent(event)
    }
}
