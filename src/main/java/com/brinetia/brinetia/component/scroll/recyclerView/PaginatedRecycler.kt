/*
 * A RecyclerView that calls getMoreItems as the user nears the end of its list. Two paths can do
 * this: onScrolled, with a ten-item margin, and onInterceptTouchEvent, with a two-item margin.
 * Both paths share lastFetchTimeMillis, so getMoreItems runs at most once per second, and nothing
 * happens while it is null.
 */
package com.brinetia.brinetia.component.scroll.recyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.Keep
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter

@Keep
open class PaginatedRecycler(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    private var lastFetchTimeMillis: Long = 0L
    var allowFetchOnTouch = false
    var getMoreItems: (() -> Unit)? = null

    final override fun onScrolled(dx: Int, dy: Int) {
        getMoreItems ?: return
        val currentTimeMillis = System.currentTimeMillis()

        if (currentTimeMillis - lastFetchTimeMillis < 1000L) {
            return
        }

        val adapterReference = adapter
        if (adapterReference != null) {
            val lm = layoutManager as? LinearLayoutManager
            // A layout manager that is not a LinearLayoutManager gives 0 for both values, so the
            // firstVisibleItemPos > 0 test fails and no fetch happens.
            val firstVisibleItemPos = lm?.findFirstCompletelyVisibleItemPosition() ?: 0
            val totalVisibleItems = lm?.findLastCompletelyVisibleItemPosition() ?: 0
            val pagingAdapter = adapterReference as? PaginatedAdapter<*>

            // Runs on every scroll that passes the throttle, whether or not a fetch follows.
            pagingAdapter?.manageMemory(firstVisibleItemPos)
            // E.g. with 50 items, a last fully visible position of 41 (over 40) and a first of 35
            // fetches. A list still fully showing item 0 never fetches here.
            if (totalVisibleItems > adapterReference.itemCount - 10 && firstVisibleItemPos > 0) {
                lastFetchTimeMillis = currentTimeMillis
                getMoreItems?.invoke()
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        getMoreItems ?: return super.onInterceptTouchEvent(ev)

        // Only ACTION_MOVE events are checked, unless allowFetchOnTouch lets every event be
        // checked.
        if (ev?.action != MotionEvent.ACTION_MOVE && !allowFetchOnTouch) {
            return super.onInterceptTouchEvent(ev)
        }

        val currentTimeMillis = System.currentTimeMillis()

        if (currentTimeMillis - lastFetchTimeMillis < 1000L) {
            return super.onInterceptTouchEvent(ev)
        }

        val lm = layoutManager as? LinearLayoutManager
        val totalVisibleItems = lm?.findLastCompletelyVisibleItemPosition() ?: 0

        adapter?.let {
            // E.g. with 20 items, a last fully visible position of 19 fetches. Super's result is
            // returned either way, so a fetch never changes interception.
            if (totalVisibleItems > it.itemCount - 2) {
                lastFetchTimeMillis = currentTimeMillis
                getMoreItems?.invoke()
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    companion object {}

}
