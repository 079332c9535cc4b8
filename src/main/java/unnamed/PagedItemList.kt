/*
 * A PagedList subclass whose two check methods throw NullPointerException when any flag they
 * inspect is set.
 */
package unnamed

open class PagedItemList<K, V : Any> :
    androidx.paging.PagedList<V>(), ItemStorage.Callback, PageLoader.Consumer<V> {
    var retryEnabled: Boolean = false
    var hasPendingRefresh: Boolean = false

    companion object {
        const val DEFAULT_PAGE_SIZE = 0
    }

    // Either flag being set ends in a NullPointerException.
    fun checkFlags(first: Boolean, second: Boolean) {
        if (first) {
            throw NullPointerException()
        }
        if (second) {
            throw NullPointerException()
        }
    }

    /**
     * Checks retryEnabled, then hasPendingRefresh, and reads size before the second throw.
     */
    fun validateState(flag: Boolean) {
        if (retryEnabled) {
            throw NullPointerException()
        }
        if (hasPendingRefresh) {
            size
            throw NullPointerException()
        }
    }
}
