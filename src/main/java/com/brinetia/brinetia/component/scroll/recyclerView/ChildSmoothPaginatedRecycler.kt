/*
 * A PaginatedRecycler that, at each gesture, locks on the first direction to pass the touch slop.
 * It intercepts horizontal drags for itself and leaves vertical ones to its children, and the lock
 * holds until the next ACTION_DOWN. Its smoothScrollBy does nothing.
 */
package com.brinetia.brinetia.component.scroll.recyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs
import androidx.annotation.Keep

@Keep
class ChildSmoothPaginatedRecycler(context: Context, attrs: AttributeSet): PaginatedRecycler(context, attrs) {
    
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var verticalLocked = false
    private var horizontalLocked = false
    /**
     * Used only by the direction test below; the slop set in init governs RecyclerView's own drag
     * start.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    
    init {
        setScrollingTouchSlop(TOUCH_SLOP_PAGING)
    }
    
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The start point stays fixed for the gesture, so dx and dy measure total travel
                // from the down point.
                with(MotionEvent.obtain(ev)) {
                    lastTouchX = x
                    lastTouchY = y
                    recycle()
                }
                horizontalLocked = false
                verticalLocked = false
                // Stops any fling still running, so a new touch holds the list in place.
                stopScroll()
            }
            
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - lastTouchX)
                val dy = abs(ev.y - lastTouchY)
                
                if (horizontalLocked) return true
                if (verticalLocked) return false
                
                // E.g. with touchSlop 16, dx 20 and dy 5 locks horizontal, while dx 10 and dy 10
                // locks neither and falls through to super.
                if (dx > touchSlop && dx > dy) {
                    horizontalLocked = true
                    return true
                } else if (dy > touchSlop && dy > dx) {
                    verticalLocked = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun smoothScrollBy(dx: Int, dy: Int) {}
    
}
