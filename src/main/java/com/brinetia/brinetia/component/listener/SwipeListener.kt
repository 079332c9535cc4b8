/*
 * Turns a view's touch events into swipe and tap callbacks by passing each event to a
 * GestureDetector whose listener reports a single tap as a click and a qualifying fling as a left
 * or right swipe.
 */
package com.brinetia.brinetia.component.listener

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

class SwipeListener(context: Context, onLeftSwipe: () -> Unit, onRightSwipe: () -> Unit, onClick: () -> Unit) : View.OnTouchListener {
    
    private val gestureDetector = GestureDetector(context, SwipeGestureListener(context, onLeftSwipe, onRightSwipe, onClick))

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Returns the detector's result, which is true for the down event and for recognised taps
        // and swipes.
        return gestureDetector.onTouchEvent(event)
    }
    
    private class SwipeGestureListener(context: Context, private val onLeftSwipe: () -> Unit, private val onRightSwipe: () -> Unit, private val onClick: () -> Unit) : GestureDetector.SimpleOnGestureListener() {
        
        private val pagingTouchSlop: Int
        private val minimumFlingVelocity: Int
        init {
            val configuration = ViewConfiguration.get(context)
            // Density-scaled thresholds from ViewConfiguration, so the same physical swipe
            // qualifies on any screen.
            pagingTouchSlop = configuration.scaledPagingTouchSlop
            minimumFlingVelocity = configuration.scaledMinimumFlingVelocity
        }
        
        override fun onDown(e: MotionEvent?): Boolean {
            return true // Lets the gesture detector receive the rest of the gesture
        }
        
        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            onClick()
            return true
        }
        
        // Determine the direction that a user is swiping
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val yDiff = e2.y - e1.y
            val xDiff = e2.x - e1.x

            // A fling counts only if it is mostly horizontal, travelled at least the paging slop
            // and was fast enough; for example xDiff 150 and yDiff 40, with velocityX above the
            // minimum, passes all three checks.
            if (abs(xDiff) < abs(yDiff)) return false
            if (abs(xDiff) < pagingTouchSlop) return false
            if (abs(velocityX) < minimumFlingVelocity) return false

            // A positive xDiff, with the finger ending to the right of where it started, calls
            // onLeftSwipe.
            if (xDiff > 0)  onLeftSwipe()
            else            onRightSwipe()

            return true
        }
    }
}
