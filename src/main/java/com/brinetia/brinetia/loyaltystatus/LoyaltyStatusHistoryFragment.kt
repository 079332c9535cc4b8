/*
 * Shows a paged history of loyalty gems under a header built from the current status. On resume it
 * fetches the status, and initRecycler then reuses or creates the adapter and loads the first page
 * with cursor 0 behind a full-screen loader. It also installs a getMoreItems callback that
 * requests older pages, using the oldest loaded item's timestamp as the cursor. currentlyFetching
 * stops a second request from starting while one runs, and finishedFetching stops paging once a
 * page comes back empty; onResume resets only the latter.
 */
package com.brinetia.brinetia.loyaltystatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.gamedetails.loyaltyunits.LoyaltyUnitsManager
import com.brinetia.brinetia.ledger.GemsLedgerAmountItem
import com.brinetia.brinetia.ledger.GemsLedgerItem
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.LoaderView

class LoyaltyStatusHistoryFragment : Fragment()
{
    private var recyclerView: PaginatedRecycler? = null
    private var loaderView: LoaderView? = null
    /**
     * Set while a page request is running; both the first load and getMoreItems check it.
     */
    private var currentlyFetching = false
    /**
     * Set when a page returns no gems; it blocks further paging until the next onResume.
     */
    private var finishedFetching = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View?
    {
        return inflater.inflate(R.layout.fragment_loyalty_status_history, container, false) as ViewGroup
    }

    override fun onResume() {
        super.onResume()

        // Clears the end-of-list flag so a resume reloads the list. currentlyFetching is left as
        // it is, so a resume during a running request does not start a second first load.
        finishedFetching = false

        fetchLoyaltyStatus()
    }

    private fun fetchLoyaltyStatus() {

        val ctx = context ?: return
        val rootView = view ?: return

        LoyaltyStatusManager.getLoyaltyStatus(
            ctx,
            { status -> if (status != null) {
                initRecycler(rootView, status)
            } },
            { _, _, _ -> initRecycler(rootView, LoyaltyStatus(null)) }
        )
    }

    private fun initRecycler(view: View, status: LoyaltyStatus) {
        val context = view.context

        recyclerView = view.findViewById(R.id.content_view)

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Keeps the existing adapter when the view already has one, so its items stay until
        // clearItems below.
        val loyaltyHistoryAdapter = (recyclerView?.adapter as? LoyaltyStatusHistoryAdapter) ?: LoyaltyStatusHistoryAdapter(context)
        recyclerView?.adapter = loyaltyHistoryAdapter
        recyclerView?.layoutManager = linearLayoutManager
        // Assigned on every initRecycler call, replacing any earlier callback that captured an
        // older adapter and status.
        recyclerView?.getMoreItems = setGetMoreItems@{
            if (!currentlyFetching && !finishedFetching) {
                currentlyFetching = true

                // The ts of the oldest loaded amount item is the cursor for the next page; with no
                // such item it falls back to 0.
                val oldestItemTimestamp = loyaltyHistoryAdapter.oldestGemsLedgerAmountItem?.ts ?: 0

                LoyaltyUnitsManager.fetchGlobalLoyalty(context, oldestItemTimestamp.toLong(),
                    { gems, statuses ->
                        Analytics.logEvent("LOYALTY_HISTORY_FETCH_SUCCESS", Bundle().apply {
                            putInt("NUM_LOYALTY_GEMS", gems.size)
                        })

                        // Removes the placeholder before appending new rows so it does not stay in
                        // the middle of the list.
                        loyaltyHistoryAdapter.removeLoader()
                        loyaltyHistoryAdapter.addLoyaltyHistoryItems(gems, statuses)

                        currentlyFetching = false
                        // An empty page means there is no older history: a page of 20 gems keeps
                        // paging on, while a page of 0 gems ends it.
                        if (gems.isEmpty()) {
                            finishedFetching = true
                        }
                    },
                    { errorDomain, errorMessage, errorCode ->
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errorCode)

                        loyaltyHistoryAdapter.removeLoader()
                        currentlyFetching = false
                })

                // Placeholder item shown at the end of the list while the next page loads
                loyaltyHistoryAdapter.addLoader(object : GemsLedgerItem(0) {
                    // Marks this GemsLedgerItem(0) as the loading row rather than a real history
                    // entry.
                    override fun isLoader(): Boolean {
                        return true
                    }
                })
            }
        }

        // Reloads only when nothing is in flight and the end was not reached; because onResume
        // clears finishedFetching, this normally runs on every resume.
        if (!currentlyFetching && !finishedFetching) {
            loyaltyHistoryAdapter.clearItems()
            // The header is added right after clearing so it stays the first row.
            loyaltyHistoryAdapter.addHeaderItem(LoyaltyHistoryHeaderItem(context, status))

            loaderView = view.findViewById(R.id.loader)
            loaderView?.show()

            // Passes 0 as the cursor for the first page, whereas getMoreItems passes the oldest
            // loaded timestamp.
            LoyaltyUnitsManager.fetchGlobalLoyalty(context, 0,
                { gems, statuses ->

                    Analytics.logEvent("LOYALTY_HISTORY_FIRST_FETCH_SUCCESS", Bundle().apply {
                        putInt("NUM_LOYALTY_GEMS", gems.size)
                    })

                    loyaltyHistoryAdapter.addLoyaltyHistoryItems(gems, statuses)

                    loaderView?.cancel()

                    currentlyFetching = false
                    if (gems.isEmpty()) {
                        finishedFetching = true
                    }
                },
                { errorDomain, errorMessage, errorCode ->
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errorCode)

                    loaderView?.cancel()

                    currentlyFetching = false
            })

            // Marks the first load as running so getMoreItems does not request a page before it
            // returns.
            currentlyFetching = true
        }
    }

}
