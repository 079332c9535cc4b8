/*
 * Calls getMoreItems when the user nears the end of a linear list, at most once per second,
 * because the touch and scroll paths share mLastGet. On touch it fires only when the last row is
 * fully visible. Scrolling fires earlier, within ten rows of the end, but only once the first
 * fully visible row is past index 0. Scrolling also lets a PaginatedAdapter trim its list.
 */
package com.brinetia.brinetia.pagination

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class PaginatedRecycler(context: Context, attrs: AttributeSet): RecyclerView(context, attrs)  {

    companion object {
        const val ITEM_REFRESH = 10
        const val MIN_TIME = 1000L
        const val EMPTY = 2
    }

    private var mLastGet: Long = 0
    var getMoreItems: (() -> Unit)? = null
    var allowFetchOnTouch: Boolean = false

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (getMoreItems == null) return super.onInterceptTouchEvent(e)
        // This runs on a move, or on any touch when allowFetchOnTouch is set. The event always
        // goes on to the default handling.
        if (e?.action == MotionEvent.ACTION_MOVE || allowFetchOnTouch) {
            val now = System.currentTimeMillis()
            if (now - mLastGet < MIN_TIME) return super.onInterceptTouchEvent(e)
            val manager = (layoutManager as? LinearLayoutManager)
            val lastItem = manager?.findLastCompletelyVisibleItemPosition() ?: 0
            val currentAdapter = adapter ?: return super.onInterceptTouchEvent(e)
            // With EMPTY at 2, this holds only when the last fully visible index is the final
            // item, for example 49 of 50.
            if (lastItem > currentAdapter.itemCount - EMPTY) {
                mLastGet = now
                getMoreItems?.invoke()
            }
        }

        return super.onInterceptTouchEvent(e)
    }

    override fun onScrolled(dx: Int, dy: Int) = kotlin.run {
        super.onScrolled(dx, dy)

        if (getMoreItems == null) return@run
        val now = System.currentTimeMillis()
        if (now - mLastGet < MIN_TIME) return@run
        val currentAdapter = adapter ?: return@run
        val firstItem = (layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0
        val lastItem = (layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: 0

        if (currentAdapter is PaginatedAdapter<*>) {
            currentAdapter.manageMemory(firstItem)
        }

        // With 100 items, a last fully visible index of 91 or more triggers a fetch, as long as
        // the first fully visible index is above 0.
        if (lastItem > currentAdapter.itemCount - ITEM_REFRESH && firstItem > 0) {
            mLastGet = now
            getMoreItems?.invoke()
        }
    }

}
