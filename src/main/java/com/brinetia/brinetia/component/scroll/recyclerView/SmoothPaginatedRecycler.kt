/*
 * A PaginatedRecycler that, once a drag passes the touch slop, leaves horizontal drags to its
 * children and intercepts vertical ones. The first direction past the slop holds until the next
 * ACTION_DOWN. Lifting a touch it handles cancels the Shrinkable, scrollType 1 turns the direction
 * test off, and smoothScrollBy does nothing.
 */
package com.brinetia.brinetia.component.scroll.recyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs
import androidx.annotation.Keep
import com.brinetia.brinetia.component.controller.interfaces.Shrinkable

@Keep
open class SmoothPaginatedRecycler(context: Context, attrs: AttributeSet): PaginatedRecycler(context, attrs) {

    private var shrinkView: Shrinkable? = null
    var lastTouchX = 0f
    var lastTouchY = 0f
    var scrollType = 0

    private var verticalLocked = false
    private var horizontalLocked = false

    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop


    init {
        setScrollingTouchSlop(TOUCH_SLOP_PAGING)
    }

    final override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // With scrollType 1, RecyclerView's own interception decides alone.
        if (scrollType == 1) return super.onInterceptTouchEvent(ev)

        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    lastTouchX = ev.x
                    lastTouchY = ev.y
                    horizontalLocked = false
                    verticalLocked = false
                }
                // Stops any running fling, so the new touch catches the list.
                stopScroll()
            }
            MotionEvent.ACTION_MOVE -> {
                if (ev.action == MotionEvent.ACTION_MOVE) {
                    val dx = abs(ev.x - lastTouchX)
                    val dy = abs(ev.y - lastTouchY)

                    if (horizontalLocked) return false
                    if (verticalLocked) return true

                    // dx and dy measure total travel from the down point. E.g. with touchSlop 16,
                    // dx 5 and dy 30 intercepts, and the gesture stays vertical.
                    if (dx > touchSlop && dx > dy) {
                        horizontalLocked = true
                        return false
                    } else if (dy > touchSlop && dy > dx) {
                        verticalLocked = true
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    final override fun onTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_UP) {
            // Only an ACTION_UP that reaches this view's own onTouchEvent cancels it. Nothing
            // happens until setShrinkView is called.
            shrinkView?.forceCancel()
        }
        return super.onTouchEvent(e)
    }

    final override fun smoothScrollBy(dx: Int, dy: Int) {}

    fun setShrinkView(shrinkView: Shrinkable) {
        this.shrinkView = shrinkView
    }

    companion object {}
}
