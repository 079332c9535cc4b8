/*
 * Lists the user's purchases in a RecyclerView, either straight from the cached
 * PurchaseManager.purchases or through a fresh fetch. An empty-state image and text appear when
 * the list ends up empty. A loader covers the first fetch, pull-to-refresh repeats it, and the
 * title switches to a wallet variant behind the my_rewards_revamp feature's wallet_rebrand flag.
 * loadPurchases owns the fetch and resets both progress indicators when it finishes.
 */
package com.brinetia.brinetia.view.activity.purchase

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.model.singleton.reward.PurchaseManager
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import kotlinx.coroutines.launch
import unnamed.CoroutineContexts
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import androidx.annotation.Keep
import com.brinetia.brinetia.recycler.adapter.reward.PurchaseAdapter
import com.brinetia.brinetia.extension.getAttrColor

@Keep
class PurchasesActivity : BaseActivity() {
    /**
     * Nullable views assigned in onCreate; the coroutine in loadPurchases reaches them only
     * through safe calls.
     */
    var emptyPurchasesImage: View? = null
    var emptyPurchasesText: TextView? = null
    var swipeContainer: SwipeRefreshLayout? = null
    var loader: LoaderView? = null
    val adapter = PurchaseAdapter()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_purchases)
        val recycler: RecyclerView = this.findViewById(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(recycler.getContext())
        recycler.setAdapter(this.adapter)
        this.emptyPurchasesImage = this.findViewById(R.id.empty_purchases_image)
        this.emptyPurchasesText = this.findViewById(R.id.empty_purchases_text)
        this.loader = this.findViewById(R.id.loader)

        val existingRewards = PurchaseManager.purchases
        // Cached purchases are reused only when all three hold: the list is non-empty, no refresh
        // is flagged, and now is within FETCH_COOLDOWN of the last fetch (PurchaseManager.shouldFetch).
        val shouldShowCachedData = !PurchaseManager().shouldFetch()

        // A fetch shows the loader first. Cached data is shown at once, with the empty state
        // toggled by the size of the cached list.
        if (!shouldShowCachedData) {
            this.loader?.scheduleShow()
            loadPurchases()
        } else {
            this.emptyPurchasesImage?.visibility =
                if (existingRewards.isEmpty()) View.VISIBLE else View.GONE
            this.emptyPurchasesText?.visibility =
                if (existingRewards.isEmpty()) View.VISIBLE else View.GONE
            this.adapter.setItems(existingRewards)
        }

        this.findViewById<View>(R.id.back_button).setOnClickListener { finish() }

        val rewardsRevampConfig = FeatureManager.getFeature("my_rewards_revamp")
        // The rebrand needs both the feature enabled and its wallet_rebrand param true; a missing
        // param counts as false.
        val isWalletRebrand = rewardsRevampConfig.enabled &&
                rewardsRevampConfig.getBooleanParam("wallet_rebrand", false)

        val actionTitleId =
            if (isWalletRebrand) R.string.title_activity_purchases_wallet
            else R.string.title_activity_purchases

        this.findViewById<TextView>(R.id.action_title).setText(actionTitleId)

        val swipeLayout = this.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        if (swipeLayout != null) {
            swipeLayout.setOnRefreshListener { loadPurchases() }
            swipeLayout.setColorSchemeColors(
                this.getAttrColor(R.attr.colorAccent)
            )
        }
        // Kept so loadPurchases can stop the refresh spinner; it stays null when the layout has no
        // swipe container.
        swipeContainer = swipeLayout
    }

    fun loadPurchases() {
        // Clearing first means the old list never shows during a refresh, and the empty views stay
        // hidden until the outcome is known.
        adapter.setItems(emptyList())

        this.emptyPurchasesImage?.visibility = View.GONE
        this.emptyPurchasesText?.visibility = View.GONE

        lifecycleScope.launch(CoroutineContexts.main) {
            val result = PurchaseManager().fetchPurchases()

            // A non-empty result reloads the adapter from PurchaseManager.purchases, not from
            // result itself. An empty result leaves the list cleared, so the itemCount of 0 below
            // brings up the empty state.
            if (result.isNotEmpty()) {
                adapter.setItems(PurchaseManager.purchases)
            }

            if (adapter.itemCount == 0) {
                emptyPurchasesImage?.visibility = View.VISIBLE
                emptyPurchasesText?.visibility = View.VISIBLE
            }

            // Both run whatever the result, which ends the initial loader and a pull-to-refresh
            // alike.
            loader?.hide()
            swipeContainer?.isRefreshing = false
        }
    }

    companion object {
        const val NONE = 0
    }
}
