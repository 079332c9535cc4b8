package com.brinetia.brinetia.ledger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.pagination.PaginatedAdapter
import com.brinetia.brinetia.pagination.PaginatedItem
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.LoaderView

/**
 * Fragment containing a paginated RecyclerView with ledger items.
 *
 * @param T the type of ledger item.
 */
abstract class LedgerFragment<T : PaginatedItem> : Fragment() {
    /**
     * currentlyFetching stops overlapping requests. finishedFetching becomes true after an empty
     * page and ends all further paging.
     */
    private var currentlyFetching = false
    private var finishedFetching = false
    private var recyclerView: PaginatedRecycler? = null
    private var pageAdapter: PaginatedAdapter<T>? = null

    protected val adapter: PaginatedAdapter<T>?
        get() = pageAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler(view)
    }

    private fun initRecycler(view: View) {
        val context = context ?: return
        recyclerView = view.findViewById(R.id.recycler_view)
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val newAdapter = initAdapter()
        if (newAdapter != null) {
            pageAdapter = newAdapter
            recyclerView?.adapter = pageAdapter
            recyclerView?.layoutManager = linearLayoutManager
            // The adapter is cleared before the first fetch so a recreated view starts empty.
            clearAdapter()
            recyclerView?.allowFetchOnTouch = true
            recyclerView?.getMoreItems = setGetMoreItems@{
                // An empty page counts as the end of the history. A failure only resets
                // currentlyFetching, so the same page is tried again on the next scroll or touch.
                val onSuccess: (List<T>) -> Unit = {
                    logAnalyticsOnPage(it.size)
                    adapter?.removeLoader()
                    addItems(it)
                    currentlyFetching = false
                    if (it.isEmpty()) {
                        finishedFetching = true
                    }
                }
                val onFailure: (String, String, Int) -> Unit = { errDomain, errMessage, errorCode ->
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errDomain, errMessage, errorCode)
                    adapter?.removeLoader()
                    currentlyFetching = false
                }
                // The check runs inside the callback because the recycler may ask for more on
                // every scroll or touch while a request is still pending.
                if (!currentlyFetching && !finishedFetching) {
                    currentlyFetching = true
                    // The oldest shown timestamp is the cursor for the next, older page. The
                    // loader row is added after the request starts, and both callbacks remove it.
                    fetchItems(getOldestItemTimestamp(), onSuccess, onFailure)
                    addLoader()
                }
            }

            // This guards the first load. It is false only when the flags survived from an earlier
            // view of the same fragment instance.
            if (!currentlyFetching && !finishedFetching) {
                val loaderView : LoaderView = view.findViewById(R.id.loader)
                loaderView.show()
                val onSuccess: (List<T>) -> Unit = {
                    logAnalyticsOnFirstFetch(it.size)
                    addItems(it)
                    loaderView.cancel()
                    currentlyFetching = false
                    if (it.isEmpty()) {
                        // An empty first page marks the end and swaps the list for the empty
                        // holder, with text supplied by the subclass.
                        finishedFetching = true
                        // display empty ledger text
                        recyclerView?.visibility = View.INVISIBLE
                        (view.findViewById<ConstraintLayout>(R.id.empty_holder)).visibility = View.VISIBLE
                        (view.findViewById<TextView>(R.id.empty_text)).text = getEmptyText()
                    }
                }
                val onFailure: (String, String, Int) -> Unit = { errDomain, errMessage, errorCode ->
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errDomain, errMessage, errorCode)
                    loaderView.cancel()
                    currentlyFetching = false
                }
                // A start time of 0 means no items are shown yet, so the first page is requested.
                // currentlyFetching is set after the call, so a callback that runs synchronously
                // has its reset to false overwritten, leaving the flag true.
                fetchItems(0, onSuccess, onFailure)
                currentlyFetching = true
            }
        }
    }

    /**
     * Clears contents of adapter
     */
    abstract fun clearAdapter()

    /**
     * Gets initial adapter to send to recycler view
     *
     * @return the pagination adapter
     */
    abstract fun initAdapter(): PaginatedAdapter<T>?

    /**
     * Inserts new items
     *
     * @param itemList items to insert
     */
    abstract fun addItems(itemList: List<T>)

    /**
     * Gets items
     *
     * @param startTime oldest item currently shown or 0 if no items shown
     * @param onSuccess the function to call on success
     * @param onFailure the function to call on failure
     */
    abstract fun fetchItems(
        startTime: Long,
        onSuccess: (List<T>) -> Unit,
        onFailure: (String, String, Int) -> Unit
    )

    /**
     * Gets the oldest item time currently shown
     *
     * @return the oldest item time currently shown
     */
    abstract fun getOldestItemTimestamp(): Long

    /**
     * Adds a loader item to the list
     */
    abstract fun addLoader()

    /**
     * Logs analytics when adding new items
     *
     * @param numItemsToAdd number of new items to add
     */
    abstract fun logAnalyticsOnPage(numItemsToAdd: Int)

    /**
     * Logs analytics on first fetch
     *
     * @param numItemsToAdd number of new items to add
     */
    abstract fun logAnalyticsOnFirstFetch(numItemsToAdd: Int)

    /**
     * Gets the text to be displayed if there are no items
     *
     * @return a character sequence to set to empty_text TextView
     */
    abstract fun getEmptyText(): CharSequence?
}
