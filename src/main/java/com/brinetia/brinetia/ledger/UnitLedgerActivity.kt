/*
 * Shows the user's unit transaction ledger as a paginated list. onCreate wires the list to the
 * adapter and installs a getMoreItems callback, then loadLedger makes the first request with
 * timestamp 0. Each later page is requested from the oldest loaded transaction's fetch timestamp,
 * with a loader row shown at the end of the list while the request is pending. Both paths share
 * two flags: currentlyFetching holds off a new request while one is pending, and finishedFetching
 * stops all requests after a page comes back empty.
 */
package com.brinetia.brinetia.ledger

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.utils.UnitAwareActivity
import com.brinetia.brinetia.views.LoaderView

/**
 * Activity showing the user's ledger of transactions, fetched page by page.
 */
class UnitLedgerActivity : BrinetiaActivity(), UnitAwareActivity {

    private var background: ViewGroup? = null
    private var recyclerView: PaginatedRecycler? = null
    private var loaderView: LoaderView? = null
    /**
     * True from the start of a request until its success or failure callback runs; loadLedger and
     * getMoreItems both check it.
     */
    private var currentlyFetching: Boolean = false
    private val ledgerAdapter: UnitLedgerAdapter = UnitLedgerAdapter(this, false)

    /**
     * First-fetch callbacks built in loadLedger and cleared in onPause; fetchLedger has already
     * received them by value, so clearing these fields does not remove them from a request in
     * flight.
     */
    private var onSuccess: ((List<UnitTransaction>) -> Unit)? = null
    private var onFailure: ((String, String, Int) -> Unit)? = null

    /**
     * Set once a fetch returns an empty list; after that neither loadLedger nor getMoreItems
     * fetches again for the life of this activity.
     */
    private var finishedFetching = false

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate (savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unit_ledger)
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)

        findViewById<View>(R.id.x_button)!!.setOnClickListener { onBackPressed() }

        recyclerView = findViewById(R.id.scroll_view)

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = ledgerAdapter
        recyclerView?.layoutManager = layoutManager
        recyclerView?.allowFetchOnTouch = true

        recyclerView?.getMoreItems = setGetMoreItems@{
            // The list may ask for more items repeatedly while scrolling, so this guard lets a new
            // page start only when nothing is pending and the end has not been reached.
            if (!currentlyFetching && !finishedFetching) {
                currentlyFetching = true
                val onSuccessGetMore: (List<UnitTransaction>) -> Unit = { transactions ->
                    val bundle = Bundle()
                    bundle.putInt("NUM_TRANSACTIONS", transactions.size)
                    Analytics.logEvent("LEDGER_PAGE_SUCCESS", bundle)
                    ledgerAdapter.let {
                        ledgerAdapter.removeLoader()
                        ledgerAdapter.addTransactions(transactions)
                        currentlyFetching = false
                        // An empty page means there are no older transactions; addTransactions has
                        // already appended the final-sentence row for it.
                        if (transactions.isEmpty()) {
                            finishedFetching = true
                        }
                    }
                }

                // A failure leaves finishedFetching unchanged, so a later scroll retries the same
                // page.
                val onFailureGetMore: (String, String, Int) -> Unit = { title: String, message: String, code: Int ->
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(this, title, message, code)
                    ledgerAdapter.let {
                        ledgerAdapter.removeLoader()
                        currentlyFetching = false
                    }
                }

                // Pages continue from the oldest loaded transaction's fetch timestamp; with no
                // such transaction loaded this falls back to 0, the same value the first fetch
                // uses.
                val timeStamp = ledgerAdapter.oldestTransaction?.timeStampForFetch ?: 0L
                UnitLedgerManager.fetchLedger(this, timeStamp, onSuccessGetMore, onFailureGetMore)
                // The placeholder is an anonymous UnitTransaction whose isLoader returns true,
                // which the adapter's getItemViewType maps to a loader row.
                ledgerAdapter.addLoader(object : UnitTransaction(0) {
                    override fun isLoader(): Boolean {
                        return true
                    }
                })
            }
        }
        loaderView = findViewById(R.id.loader)

        background = findViewById(R.id.empty)

        loadLedger()
    }

    override fun onDestroy () {
        super.onDestroy()
        ledgerAdapter.clearItems()
    }

    override fun onPause() {
        super.onPause()

        onSuccess = null
        onFailure = null
    }

    override fun onResume() {
        super.onResume()
        ScreenUtils.updateUnitsView(this, UserManager.localUser())
    }

    override fun onUpdateUnits(units: Int) = super.onUpdateUnits(units)

    override fun onUpdateGems(gems: Int) = super.onUpdateGems(gems)


    /**
     * Clears the adapter, shows the full-screen loader and fetches the newest page from timestamp
     * 0.
     */
    private fun loadLedger() {
        if (!currentlyFetching && !finishedFetching) {
            loaderView?.show()
            ledgerAdapter.clearItems()

            onSuccess = {
                val bundle = Bundle()
                bundle.putInt("NUM_TRANSACTIONS", it.size)
                Analytics.logEvent("LEDGER_FIRST_FETCH_SUCCESS", bundle)
                ledgerAdapter.addTransactions(it)
                loaderView?.cancel()
                currentlyFetching = false
                if (it.isEmpty()) {
                    // An empty first page swaps the list for the empty-state background; INVISIBLE
                    // hides the list but keeps its place in the layout.
                    finishedFetching = true
                    background?.visibility = View.VISIBLE
                    recyclerView?.visibility = View.INVISIBLE

                    // The emoji version of the empty message is used only on API 24 and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        background?.findViewById<TextView>(R.id.empty_text)?.text =
                                getString(R.string.empty_ledger_message_emoji)
                    }
                }
            }

            onFailure = { title: String, message: String, responseCode: Int ->
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this@UnitLedgerActivity, title, message, responseCode)
                loaderView?.cancel()
                currentlyFetching = false
            }

            // Both callback fields were assigned just above, so the non-null assertions hold here.
            UnitLedgerManager.fetchLedger(this, 0L, onSuccess!!, onFailure!!)
            currentlyFetching = true
        }
    }
}
