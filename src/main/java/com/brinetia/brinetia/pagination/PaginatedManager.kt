/*
 * Tracks paging state so that only one page request runs at a time and none runs after paging
 * ends. A clear fetch stamps mLastFetch and resets the state. Its success stamps mLastResponse,
 * which must be set before any page may start. A page fetch sets mPageRequesting until
 * onFetchSuccess(false) clears it.
 */
package com.brinetia.brinetia.pagination

import android.content.Context

abstract class PaginatedManager {

    private var mLastFetch: Long = 0
    private var mLastResponse: Long = 0
    private var mPageRequesting: Boolean = false
    private var mPaginationComplete: Boolean = false

    fun canStartPagination(): Boolean = mLastResponse > 0 && !mPaginationComplete && !mPageRequesting
    /**
     * True only for a start time later than both the last clear fetch and its response. For
     * example, a start at 2000 passes when mLastFetch is 1000 and mLastResponse is 1500.
     */
    fun canCompletePagination(paginationStart: Long) =
        paginationStart > mLastFetch && mLastResponse > 0 && paginationStart > mLastResponse && !mPaginationComplete

    open fun fetchItems(
        context: Context,
        clear: Boolean,
        successHandler: (() -> Unit)? = null,
        errorHandler: ((errorType: String, errorMessage: String, errorCode: Int) -> Unit)? = null): Boolean {

        // A clear resets paging state, including mPageRequesting, so a page request that failed
        // no longer blocks new pages.
        if (clear) {
            mLastFetch = System.currentTimeMillis()
            mLastResponse = 0
            mPaginationComplete = false
            mPageRequesting = false
        } else {
            if (!canStartPagination()) return false
            mPageRequesting = true
        }

        return true
    }

    fun onFetchSuccess(clear: Boolean) {
        if (clear) mLastResponse = System.currentTimeMillis()
        else mPageRequesting = false
    }

    fun setPagingComplete() {
        mPaginationComplete = true
    }

}
