/*
 * A base fragment for a paged list. On view creation it inflates a recycler layout and takes an
 * adapter from the subclass. It then fetches the first page from start time 0 while a loader view
 * is shown. Later pages come through the recycler's getMoreItems callback, which passes
 * getOldestItemTimestamp. The loading and empty flags are shared by both paths, so only one
 * request runs at a time and paging stops after an empty page. A failure shows an error dialog and
 * clears loading, so a later request can try again.
 */
package com.brinetia.brinetia.view.fragment.ledger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.interfaces.pagination.PaginatedItem
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog

abstract class LedgerFragment<T: PaginatedItem> : Fragment() {

    /**
     * This is true while a request is in flight. Both fetch paths check it before starting, and
     * every success or failure callback clears it.
     */
    private var loading = false
    /**
     * This is set when any fetch returns an empty list and is never reset. After that,
     * getMoreItems does nothing for the life of this fragment instance.
     */
    private var empty = false

    private var recycler: PaginatedRecycler? = null
    protected var adapter: PaginatedAdapter<T>? = null

    // --- ABSTRACT -----------------------------------------------------------------------------

    abstract fun initAdapter(): PaginatedAdapter<T>?
    abstract fun fetchItems(startTime: Long, onSuccess: (List<T>) -> Unit, onFailure: (domain: String, message: String, code: Int) -> Unit)
    abstract fun addItems(itemList: List<T>)
    abstract fun addLoader()
    abstract fun clearAdapter()
    abstract fun getEmptyText(): CharSequence?
    abstract fun getOldestItemTimestamp(): Long
    abstract fun logAnalyticsOnPage(numItemsToAdd: Int)
    abstract fun logAnalyticsOnFirstFetch(numItemsToAdd: Int)

    // --- VIEWS ----------------------------------------------------------------------------------

    private fun initViews(view: View) {
        // Without a context, nothing is wired and no fetch starts.
        val context = context?: return

        recycler = view.findViewById(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )

        // If the subclass returns a null adapter, this returns early. The recycler then has no
        // adapter, no layout manager and no paging callback.
        adapter = initAdapter() ?: return
        recycler?.adapter = adapter
        recycler?.layoutManager = layoutManager
        clearAdapter()


        recycler?.allowFetchOnTouch = true

        // pagination with loading recycler
        recycler?.getMoreItems = {
            if (!loading && !empty) {
                loading = true
                fetchItems(
                    getOldestItemTimestamp(),
                    { items ->
                        logAnalyticsOnPage(items.size)
                        adapter?.removeLoader()
                        addItems(items)
                        loading = false
                        if (items.isEmpty()) empty = true
                    },
                    { domain, error, code ->
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(
                            context, domain, error, code
                        )
                        adapter?.removeLoader()
                        loading = false
                    }
                )
                // The loader row is added after the request starts. Either callback removes it
                // with removeLoader.
                addLoader()
            }
        }

        // The flags belong to the fragment, not its view. If the view is recreated after a fetch
        // came back empty, the first fetch is skipped and the recycler starts without it.
        if (!loading && !empty) {
            // first fetch with loader view
            val loader = view.findViewById<LoaderView>(R.id.loader)
            loader.scheduleShow()

            fetchItems(
                0,
                { items ->
                    logAnalyticsOnFirstFetch(items.size)
                    addItems(items)
                    loader.hide()

                    loading = false

                    // Only an empty first page swaps the recycler for the empty holder and the
                    // text from getEmptyText. An empty later page only stops paging.
                    if (items.isEmpty()) {
                        // show no transactions view
                        empty = true
                        recycler?.visibility = View.INVISIBLE
                        view.findViewById<ConstraintLayout>(R.id.empty_holder).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.empty_text).text = getEmptyText()
                    }
                },
                { domain, error, code ->
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(
                        context, domain, error, code
                    )
                    loader.hide()
                    loading = false
                }
            )
            // This marks the first request as in flight, so getMoreItems does nothing until a
            // callback clears the flag.
            loading = true
        }
    }

    // --- LIFECYCLE ------------------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout must contain recycler_view, loader, empty_holder and empty_text, because
        // initViews looks up each of them.
        return inflater.inflate(R.layout.fragment_recycler_view, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs once the view exists, so the findViewById lookups in initViews can find their
        // targets.
        initViews(view)
    }
}
