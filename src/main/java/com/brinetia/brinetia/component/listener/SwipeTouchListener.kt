/*
 * Turns touch events on a view into three callbacks: a horizontal fling becomes onSwipeRight or
 * onSwipeLeft, and a single tap becomes onTap. onTouch feeds each event to a GestureDetector,
 * which calls the private SwipeGestureListener.
 */
package com.brinetia.brinetia.component.listener

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import androidx.annotation.Keep

@Keep
class SwipeTouchListener(
    context: Context,
    onSwipeRight: () -> Unit,
    onSwipeLeft:() -> Unit,
    onTap: () -> Unit
): View.OnTouchListener {

    private val detector = GestureDetector(
        context,
        SwipeGestureListener(
            context,
            onSwipeRight,
            onSwipeLeft,
            onTap
        )
    )

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return detector.onTouchEvent(event)
    }

    private class SwipeGestureListener(
        context: Context,
        val onSwipeRight: () -> Unit,
        val onSwipeLeft:() -> Unit,
        val onTap: () -> Unit,
    ): GestureDetector.SimpleOnGestureListener() {

        private val touchSlop: Int
        private val minFlingVelocity: Int

        init {
            val configuration = ViewConfiguration.get(context)
            // The paging touch slop, not the plain touch slop, is the least horizontal travel that
            // a swipe must cover.
            touchSlop = configuration.scaledPagingTouchSlop
            minFlingVelocity = configuration.scaledMinimumFlingVelocity
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            val deltaX = e2.x - e1.x
            val deltaY = e2.y - e1.y

            // A fling counts only if horizontal travel is at least the vertical travel and at
            // least touchSlop, and horizontal speed is at least minFlingVelocity. E.g. with
            // touchSlop 32 and minFlingVelocity 50, deltaX -120, deltaY 30 and velocityX -900 pass
            // all three and call onSwipeLeft. Returning false leaves the fling unhandled.
            if (!(abs(deltaX) < abs(deltaY)
                    || abs(deltaX) < touchSlop
                    || abs(velocityX) < minFlingVelocity)) {
                if (deltaX > 0) onSwipeRight()
                else onSwipeLeft()
                return true
            }
            return false
        }

        /**
         * Returning true claims the gesture at ACTION_DOWN, so onTouch returns true and the view
         * keeps getting the later events that flings and taps need.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onTap()
            return true
        }

    }
}
