/*
 * RecyclerView that calls getMoreItems when the user nears the end of the list. Both drag moves
 * and scrolls check the visible positions and share one timestamp, so requests come at most once
 * per MIN_TIME milliseconds. Scrolling also lets a PaginatedAdapter trim its tail.
 */
package com.brinetia.shared.pagination

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent

open class PaginatedRecycler(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    companion object {
        const val MIN_TIME = 500L
        const val ITEM_REFRESH = 30
    }

    var getMoreItems: (() -> Unit)? = null

    private var mLastGet: Long = 0

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e != null) {
            if (e.action == MotionEvent.ACTION_MOVE) {
                val current = System.currentTimeMillis()
                // Within 500 ms of the last request, or with no adapter, the move gets default
                // handling with no check.
                if (current - mLastGet < MIN_TIME || adapter == null) {
                    return super.onInterceptTouchEvent(e)
                }
                val layoutManager = layoutManager as? LinearLayoutManager
                // Without a LinearLayoutManager the position is 0, which triggers only when the
                // list has fewer than two items.
                val lastCompleteVisibleItemPosition = layoutManager?.findLastCompletelyVisibleItemPosition()?:0
                // This fires only when the last item is fully visible; with 40 items it needs
                // position 39.
                if (lastCompleteVisibleItemPosition > adapter.itemCount - 2) {
                    mLastGet = current
                    getMoreItems?.invoke()
                }
                return super.onInterceptTouchEvent(e)
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val current = System.currentTimeMillis()
        if (current - mLastGet < MIN_TIME || adapter == null) {
            return
        }
        val layoutManager = layoutManager as? LinearLayoutManager
        val firstCompleteVisibleItemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition()?:0
        val lastCompleteVisibleItemPosition = layoutManager?.findLastCompletelyVisibleItemPosition()?:0

        (adapter as? PaginatedAdapter<*>)?.manageMemory(firstCompleteVisibleItemPosition)
        // With 100 items, a last visible position of 71 or more triggers a load, but not while the
        // first item is still fully visible.
        if (lastCompleteVisibleItemPosition > adapter.itemCount - ITEM_REFRESH && firstCompleteVisibleItemPosition > 0) {
            mLastGet = current
            getMoreItems?.invoke()
        }

    }
}
