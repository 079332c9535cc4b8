package com.brinetia.brinetia.api.singleton

import android.content.Context

/**
 * Abstract singletons managing items supporting server-side pagination should
 * inherit this class
 */
abstract class PaginatedManager {

    /**
     * Timestamps are epoch milliseconds; 0 for lastSuccessAt means no clear fetch has succeeded
     * since the last reset.
     */
    private var fetchStartedAt: Long = 0
    private var lastSuccessAt: Long = 0
    private var pagingComplete = false
    private var fetchInProgress = false

    /**
     * Returns if the paging process has finished refreshing.
     * If returns false, then we are beyond the last page or fetchItems was invoked
     * with clear param.
     */
    fun canCompletePagination(paginationStart: Long): Boolean =
        paginationStart > fetchStartedAt && lastSuccessAt > 0L &&
                paginationStart > lastSuccessAt && !pagingComplete

    /**
     * Next pages are only allowed after a successful clear fetch, and never while one is already
     * running.
     */
    fun canStartPagination(): Boolean = lastSuccessAt > 0L && !pagingComplete && !fetchInProgress

    /**
     * Attempts to fetch manager data from the server
     *
     * @param context [Context] from which the data is requested
     * @param clear True when fetching has not been paginated
     * @param onPageSuccess Callback fired when data for new page has finished updating
     * @param onPageFailure Callback fired when an error occurs fetching the next page
     */
    open fun fetchItems(
        context: Context,
        clear: Boolean,
        onPageSuccess: (() -> Unit)? = null,
        onPageFailure: ((errorDomain: String, errorMessage: String, statusCode: Int) -> Unit)? = null
    ): Boolean {
        // A clear fetch resets paging state, including fetchInProgress, and it always
        // returns true.
        if (clear) {
            fetchStartedAt = System.currentTimeMillis()
            pagingComplete = false
            fetchInProgress = false
            lastSuccessAt = 0L
        } else if (!canStartPagination()) {
            // False tells the caller not to send a request at all.
            return false
        } else {
            fetchInProgress = true
        }
        return true
    }

    /**
     * Should be invoked for successful fetches headed by a call to
     * [fetchItems]
     */
    fun onFetchSuccess(clear: Boolean) {
        // Clear fetches set the success time; page fetches only release the in-progress flag.
        if (!clear) {
            fetchInProgress = false
        } else {
            lastSuccessAt = System.currentTimeMillis()
        }
    }

    fun setPagingComplete() {
        pagingComplete = true
    }
}
