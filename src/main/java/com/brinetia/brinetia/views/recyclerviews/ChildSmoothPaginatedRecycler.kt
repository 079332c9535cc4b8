/*
 * Overrides a paginated recycler's touch interception so that, after each finger-down, the first
 * drag past the system touch slop picks a direction that holds until the next down. Horizontal
 * drags are taken by this view and vertical ones are left to its children. Smooth scrolling by
 * offset is turned off.
 */
package com.brinetia.brinetia.views.recyclerviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import com.brinetia.brinetia.pagination.PaginatedRecycler

import kotlin.math.abs

class ChildSmoothPaginatedRecycler: PaginatedRecycler {

    private var mTouchSlop = 0
    private var mPrevX = 0f
    private var mPrevY = 0f
    private var stayHor: Boolean = false
    private var stayVert: Boolean = false

    /**
     * mTouchSlop drives the direction test below, while the recycler's own scrolling slop is set
     * to the paging value.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context,attrs){
        val vc: ViewConfiguration = ViewConfiguration.get(context)
        mTouchSlop = vc.scaledTouchSlop
        setScrollingTouchSlop(TOUCH_SLOP_PAGING)
    }

    override fun smoothScrollBy(dx: Int, dy: Int) {
        //Cancel the possibility for recycler to animate
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if(e?.action == MotionEvent.ACTION_DOWN) {
            val event = MotionEvent.obtain(e)
            mPrevX = event.x
            mPrevY = event.y
            event.recycle()
            stayHor = false
            stayVert = false
            stopScroll()
        } else if(e?.action == MotionEvent.ACTION_MOVE) {
            val newX: Float = e.x
            val newY: Float = e.y
            // Distances are measured from the down point, because mPrevX and mPrevY are not
            // updated on moves; with a slop of 8, dx 12 and dy 5 lock horizontal.
            val dx = abs(newX - mPrevX)
            val dy = abs(newY - mPrevY)

            if(stayHor) return true
            if(stayVert) return false
            if (dx > mTouchSlop && dx > dy) {
                stayHor = true
                return true
            } else if (dy > mTouchSlop && dy > dx) {
                stayVert = true
                return false
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
