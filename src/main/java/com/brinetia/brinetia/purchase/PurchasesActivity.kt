/*
 * Shows the user's purchases in a vertical list, either from PurchaseManager's stored list or
 * after a network fetch. onCreate binds the views, then asks PurchaseManager.shouldFetch() whether
 * to show the loader and fetch, or to render the stored purchases directly. Both the initial fetch
 * and pull-to-refresh go through fetchPurchases, whose callback refills the adapter and, on
 * finishing, hides the loader and the refresh spinner.
 */
package com.brinetia.brinetia.purchase

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.views.LoaderView

class PurchasesActivity : BrinetiaActivity() {

    /**
     * The adapter is created with the activity, so the recycler can be given it as soon as the
     * layout is inflated.
     */
    private var purchaseAdapter = PurchaseAdapter()

    //Views
    private var recycler: RecyclerView? = null
    private var emptyView: View? = null
    private var emptyText: TextView? = null
    private var loaderView: LoaderView? = null
    /**
     * Stays null until initRefreshController runs, which happens after the first fetch has already
     * been started, so every use goes through a safe call.
     */
    private var swipeContainer: SwipeRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchases)

        recycler = findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = purchaseAdapter
        }

        emptyView = findViewById(R.id.empty_purchases_image)
        emptyText = findViewById(R.id.empty_purchases_text)
        loaderView = findViewById(R.id.loader)

        // Only the fetch path shows the loader; the local path renders at once, and the
        // empty-state views appear only when the stored list is empty.
        if(PurchaseManager.shouldFetch()) {
            loaderView?.show()
            fetchPurchases()
        } else{
            showLocalPurchases()
        }

        setupActionBar()
        initRefreshController()
    }

    /** Pull to Refresh functionality */
    private fun initRefreshController() {
        swipeContainer = findViewById<SwipeRefreshLayout>(R.id.swipe_container)?.apply {
            setOnRefreshListener {
                fetchPurchases()
            }
            setColorSchemeColors((this@PurchasesActivity).getAttrColor(R.attr.colorAccent))
        }
    }

    private fun setupActionBar() {
        findViewById<View>(R.id.back_button).setOnClickListener {
            finish()
        }

        val title = findViewById<TextView>(R.id.action_title)
        title.setText(R.string.title_activity_purchases)
    }

    private fun showLocalPurchases() {
        val purchases = PurchaseManager.purchases
        emptyView?.visibility = if (purchases.isEmpty()) View.VISIBLE else View.GONE
        emptyText?.visibility = if (purchases.isEmpty()) View.VISIBLE else View.GONE

        purchaseAdapter.setItems(purchases)
    }

    fun fetchPurchases() {
        // Clearing the list and hiding the empty state first keeps stale rows and a stale empty
        // message off screen while the request runs.
        purchaseAdapter.setItems(emptyList())

        emptyView?.visibility = View.GONE
        emptyText?.visibility = View.GONE

        PurchaseManager.fetchPurchases(this, object : BrinetiaCallback(this) {
            override fun onSuccess(purch: ArrayList<*>?) {
                // The rows come from PurchaseManager.purchases, not from the callback's purch
                // argument.
                val purchases = PurchaseManager.purchases
                purchaseAdapter.setItems(purchases)

                // The count is checked after setItems, so an empty result shows the empty image
                // and text.
                if (purchaseAdapter.getItemCount() == 0) {
                    emptyView?.visibility = View.VISIBLE
                    emptyText?.visibility = View.VISIBLE
                }
                super.onSuccess(purch)
            }

            // Runs on completion so both the first-load loader and the pull-to-refresh spinner are
            // cleared.
            override fun onFinal() {
                loaderView?.cancel()
                swipeContainer?.isRefreshing = false
            }
        })
    }

    companion object {
        const val EXTRA_MESSAGE = "com.brinetia.brinetia.PURCHASE_DETAILS"
    }
}
